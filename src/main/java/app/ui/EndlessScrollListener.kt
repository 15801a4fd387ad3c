package app.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import br.com.velrerix.presentation.base.adapters.PagedAdapter

/**
 * Listener para rolagem infinita.
 *
 * Classe responsável por gerenciar a lógica de paginação infinita para uma lista de itens,
 * carregando mais itens quando a rolagem chega ao final da lista visível.
 *
 * @param layoutManager O LayoutManager responsável pelo layout da lista.
 */
abstract class EndlessScrollListener(layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    private var currentPage = 0
    private var previousTotalItemCount = 0
    private var startingPage = 0
    /**
     * Fixed at 5: loading begins when the last visible item is within five of the end.
     */
    private var visibleThreshold = 5
    private var layoutManager: RecyclerView.LayoutManager = layoutManager
    /**
     * canLoad true means the listener is waiting for new items, not that a load may start.
     */
    private var canLoad = true

    /**
     * Reseta o estado da lista para o primeiro estado.
     */
    fun resetState() {
        this.currentPage = 0
        this.previousTotalItemCount = 0
        this.startingPage = 0
        this.canLoad = true
    }

    fun getCurrentPage(): Int = currentPage

    /**
     * Encontra a posição máxima na array de posições.
     *
     * @param lastVisibleItemPositions Array contendo as posições dos últimos itens visíveis.
     * @return A posição máxima encontrada.
     */
    fun findMaxPosition(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }
        return maxSize
    }

    /**
     * Define se mais itens devem ser carregados.
     *
     * @param load Define se mais itens podem ser carregados.
     */
    fun setCanLoad(load: Boolean) {
        this.canLoad = load
    }

    /**
     * Chamado quando a rolagem ocorre. Verifica se mais itens devem ser carregados.
     *
     * @param view A RecyclerView que está sendo rolada.
     * @param dx O deslocamento horizontal.
     * @param dy O deslocamento vertical.
     */
    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val adapter = view.adapter
        if (adapter != null) {
            // A visible footer, such as a loading row, suspends further paging requests.
            if ((adapter as? PagedAdapter<*>)?.hasFooter() == true || (adapter as? recycler.BaseAdapter)?.isLoading == true) return
        }

        var lastVisibleItemPosition = 0
        val totalItemCount = layoutManager.itemCount
        when (val layoutManager = layoutManager) {
            is StaggeredGridLayoutManager -> {
                lastVisibleItemPosition = findMaxPosition(layoutManager.findLastVisibleItemPositions(null))
            }
            is GridLayoutManager -> {
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            }
        }
        // A shrinking item count means the list was reset, so the page falls back to startingPage.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPage
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                canLoad = true
            }
        }
        // Growth in the item count marks the previous page as arrived, and loading becomes
        // possible again.
        if (canLoad && totalItemCount > previousTotalItemCount) {
            canLoad = false
            previousTotalItemCount = totalItemCount
        }
        // Example: with 20 items and the last visible position at 16, 16 + 5 > 20 so the next page
        // is requested.
        if (!canLoad && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++
            view.post { onLoadMore(currentPage, totalItemCount) }
            // Set before the posted load runs, so further scroll events wait for the item count to
            // grow.
            canLoad = true
        }
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int)
}
