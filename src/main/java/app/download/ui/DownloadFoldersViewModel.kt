/*
 * Keeps the folder list and a show-more flag as LiveData for the screen. updateFolders publishes
 * the list and raises the flag when there are more than six folders, and hideShowMore lowers it.
 */
package app.download.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.velrerix.domain.model.download.DownloadFolder

class DownloadFoldersViewModel : ViewModel() {
    private val foldersData = MutableLiveData<List<DownloadFolder>>()
    private val showMoreData = MutableLiveData<Boolean>()

    val folders: LiveData<List<DownloadFolder>>
        get() = foldersData

    val showMore: LiveData<Boolean>
        get() = showMoreData

    fun hideShowMore() {
        showMoreData.value = false
    }

    fun updateFolders(data: List<DownloadFolder>) {
        foldersData.value = data
        // The flag is only ever raised here, so a later shorter list does not lower it again.
        if (data.size > 6) showMoreData.value = true
    }
}
