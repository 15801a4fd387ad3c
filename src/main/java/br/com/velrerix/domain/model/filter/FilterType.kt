/*
 * Lists the filter options of the sermon series screen by media type, publish type and publish
 * date. Each option holds only the string resource that labels it.
 */
package br.com.velrerix.domain.model.filter

import br.com.velrerix.xmission.R

/**
 * nameResourceId is the string shown for each filter option.
 */
enum class FilterType(val nameResourceId: Int)
{
    /**
     * The value is a resource id, so it is turned into text through Android resources wherever the
     * option is shown.
     */
    AUDIO(R.string.dallatix_series_filter_media_type_audio),
    CATEGORY(R.string.dallatix_series_filter_category),
    DATE(R.string.dallatix_series_filter_publish_date_date_not_filled),
    LAST_MONTH(R.string.dallatix_series_filter_publish_date_last_month),
    DALLATIX(R.string.dallatix_series_filter_publish_type_dallatix),
    DALLATIX_SERIES(R.string.dallatix_series_filter_publish_type_dallatix_series),
    TEXT(R.string.dallatix_series_filter_media_type_text),
    THIS_MONTH(R.string.dallatix_series_filter_publish_date_this_month),
    /**
     * Unlike the other entries, this one reuses a string from the event filter.
     */
    THIS_WEEK(R.string.event_filter_item_this_week),
    VIDEO(R.string.dallatix_series_filter_media_type_video)
}
