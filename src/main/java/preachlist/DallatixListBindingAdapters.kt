/*
 * Binds a SmallGroupStarComponent to a row model. Each overload reads its model's exclusive flag,
 * counting a null model or a null flag as not exclusive. bindExclusive then shows or removes the
 * star and gives it the row's activity for the notice.
 */
package preachlist

import android.view.View
import androidx.fragment.app.FragmentActivity
import br.com.velrerix.presentation.dallatix.fragments.dallatix_list.DallatixListModel
import br.com.velrerix.presentation.dallatix.fragments.dallatix_series_list.DallatixSeriesListModel
import br.com.velrerix.presentation.smallgroup.widgets.star_component.SmallGroupStarComponent
import exclusive.StarComponentItem
import item.ItemModel

/**
 * Binds the exclusive-content star of sermon and series rows: shown only for exclusive content,
 * and a tap on it opens the exclusive-content notice in the row's activity.
 */
object DallatixListBindingAdapters {
    @JvmStatic
    fun bindModel(star: SmallGroupStarComponent, model: DallatixListModel?) {
        bindExclusive(star, model?.isExclusiveContent == true)
    }

    @JvmStatic
    fun bindModel(star: SmallGroupStarComponent, model: DallatixSeriesListModel?) {
        bindExclusive(star, model?.isExclusiveContent == true)
    }

    @JvmStatic
    fun bindModel(star: SmallGroupStarComponent, model: ItemModel?) {
        bindExclusive(star, model?.isExclusive == true)
    }

    private fun bindExclusive(star: SmallGroupStarComponent, exclusive: Boolean) {
        // GONE rather than INVISIBLE, so a hidden star takes no room in the row.
        star.visibility = if (exclusive) View.VISIBLE else View.GONE
        // A context that is not a FragmentActivity leaves the star without a listener, though its
        // visibility has already been set.
        val activity = star.context as? FragmentActivity ?: return
        star.setOnClickListener(object : StarComponentItem {
            override fun getActivity(): FragmentActivity = activity
        })
    }
}
