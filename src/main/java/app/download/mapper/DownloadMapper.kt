/*
 * Turns a network download into the domain Download, copying plain fields and normalizing the
 * rest. Extension and type strings are parsed leniently, so unknown values fall back to defaults
 * instead of throwing. Related downloads are mapped recursively with this same mapper, and
 * categories go through the injected list mapper.
 */
package app.download.mapper

import app.mapper2.Mapper
import app.mapper2.NullableListMapper
import app.mapper2.NullableListMapperImpl
import br.com.velrerix.data.network.model.download.DownloadCategoryResponse
import br.com.velrerix.data.network.model.download.DownloadResponse
import br.com.velrerix.domain.model.download.Download
import br.com.velrerix.domain.model.download.DownloadCategory
import br.com.velrerix.domain.model.download.DownloadFile
import br.com.velrerix.domain.model.download.DownloadType
import br.com.velrerix.domain.model.download.FileExtension
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import br.com.velrerix.domain.model.subscription.SubscriptionPlan
import br.com.velrerix.presentation.base.components.CustomColor
import java.util.Locale

class DownloadMapper(private val categoryMapper: NullableListMapper<DownloadCategoryResponse, DownloadCategory>) :
    Mapper<DownloadResponse, Download> {

    override fun map(input: DownloadResponse): Download {
        // Wraps this mapper so nested moreDownloads entries are converted the same way. Recursion
        // goes only as deep as the response nests, and a new wrapper is made on every call.
        val moreDownloadsMapper = NullableListMapperImpl(this)
        return Download(
            id = input.id,
            title = input.title,
            description = input.description,
            image = input.image,
            totalActions = input.totalActions,
            totalRecords = input.totalRecords,
            isExclusiveContent = input.isExclusiveContent,
            fileName = input.fileName?.let { DownloadFile(uri = it) },
            fileExtension = try {
                // Only the text after the last dot is used, uppercased, so "report.pdf" and ".pdf"
                // are both looked up as PDF. A null extension is looked up as an empty name.
                FileExtension.valueOf(
                    input.fileExtension?.substringAfterLast(".")?.uppercase(Locale.getDefault()) ?: ""
                )
            } catch (e: Throwable) {
                // Any failed lookup, whether from a null or an unmatched extension, becomes NONE
                // instead of propagating.
                FileExtension.NONE
            },
            file = input.file?.let { DownloadFile(uri = it) },
            downloadType = input.downloadType?.uppercase(Locale.getDefault())?.let {
                // An unknown downloadType, like a null type, falls back to FILE.
                runCatching { DownloadType.valueOf(it) }.getOrNull()
            } ?: DownloadType.FILE,
            mainColor = input.mainColor?.let { CustomColor(it) },
            categories = categoryMapper(input.categories),
            moreDownloads = moreDownloadsMapper(input.moreDownloads),
            subscriptionsList = input.subscriptionPlans?.map {
                // Plan fields are copied one to one. A null plan list stays null rather than
                // becoming empty.
                SubscriptionPlan(
                    downloads = it.downloads,
                    id = it.id,
                    limit = it.limit,
                    name = it.name
                )
            },
            smallGroups = input.smallGroupsNames?.map {
                // The response carries only group names, so the other three SmallGroup arguments
                // are null.
                SmallGroup(null, it, null, null)
            }
        )
    }
}
