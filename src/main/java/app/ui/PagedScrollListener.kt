package app.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import br.com.velrerix.presentation.model.PagedListStateUI
import data.response.MetaUI

/**
 * Listener para rolagem de uma lista paginada.
 *
 * Classe responsável por gerenciar a lógica de paginação para uma lista de itens,
 * carregando mais itens quando a rolagem chega ao final da lista visível.
 *
 * @param layoutManager O LayoutManager responsável pelo layout da lista.
 * @param visibleThreshold O número de itens restantes para carregar mais itens antes do fim da lista visível.
 */
abstract class PagedScrollListener(layoutManager: LinearLayoutManager, private val visibleThreshold: Int) :
    RecyclerView.OnScrollListener() {
    private var lastLoadedPage: MetaUI? = null
    private var layoutManager: RecyclerView.LayoutManager = layoutManager

    /**
     * Encontra a posição máxima na array de posições.
     *
     * @param lastVisibleItemPositions Array contendo as posições dos últimos itens visíveis.
     * @return A posição máxima encontrada.
     */
    private fun findMaxPosition(lastVisibleItemPositions: IntArray): Int {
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
     * Abstrato para chamar o carregamento de mais itens.
     */
    abstract fun onLoadMore()

    /**
     * Abstrato para obter o estado da lista paginada.
     *
     * @return O estado da lista paginada.
     */
    abstract fun getPagedState(): PagedListStateUI<*>?

    /**
     * Chamado quando a rolagem ocorre. Verifica se mais itens devem ser carregados.
     *
     * @param recyclerView A RecyclerView que está sendo rolada.
     * @param dx O deslocamento horizontal.
     * @param dy O deslocamento vertical.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val pagedState = getPagedState()
        // Paging starts only from a loaded state; loading and error states are ignored.
        if (pagedState !is PagedListStateUI.Loaded<*>) return
        val pagination = pagedState.meta
        if (!pagination.hasNextPage) return

        val totalItemCount: Int = layoutManager.itemCount
        // Once the adapter holds every item the server reported, no more pages are requested.
        if (totalItemCount >= pagination.totalItems) return
        // Unknown layout managers report position 0, which rarely passes the threshold check.
        val lastVisibleItemPosition: Int = when (val layoutManager = layoutManager) {
            is StaggeredGridLayoutManager -> findMaxPosition(layoutManager.findLastVisibleItemPositions(null))
            is GridLayoutManager -> layoutManager.findLastVisibleItemPosition()
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            else -> 0
        }
        // Triggers when fewer than visibleThreshold items remain past the last visible one.
        if (lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            // Remembering the meta that triggered a load stops repeated scroll events from
            // requesting the same page twice.
            if (lastLoadedPage != pagination) {
                if (getPagedState() !is PagedListStateUI.Loading) {
                    lastLoadedPage = pagination
                    // Posted because adapter changes are not allowed while RecyclerView is
                    // dispatching scroll callbacks.
                    recyclerView.post { onLoadMore() }
                }
            }
        }
    }
}
