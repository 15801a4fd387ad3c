package br.com.velrerix.presentation.model

import data.response.MetaUI

/**
 * Defines the possible states with related data for the live transmissions paged screen.
 */
sealed class PagedListStateUI<out T> {
    /**
     * Renderizando lista carregando.
     * @property pageType tipo da página carregando
     * se é a primeira ou uma próxima página.
     */
    data class Loading(
        val message: String = "",
        val pageType: PageType = PageType.FIRST
    ) : PagedListStateUI<Nothing>()

    /**
     * Renderizando lista com os dados carregados.
     * @property data model
     * @property meta dados da página
     * @property pageType tipo da página carregada
     * se é a primeira ou uma próxima página.
     */
    data class Loaded<out T : Any>(
        val data: T,
        val meta: MetaUI,
        val pageType: PageType
    ) : PagedListStateUI<T>()

    /**
     * Renderizando lista quando não existem transmissões
     */
    data class Empty(val message: String = "") : PagedListStateUI<Nothing>()

    /**
     * Renderização em erro na lista de transmissões
     * @property pageType tipo da página com erro
     * se é a primeira ou uma próxima página.
     */
    data class Error(
        val message: String = "",
        val pageType: PageType = PageType.FIRST
    ) : PagedListStateUI<Nothing>()

    /**
     * Diferencia o tipo de carregamento, ajudando a UI definir se mostra itens anteriores
     * durante o carregamento ou se mostra já um item de footer no carregamento de uma próxima
     * página por exemplo.
     */
    enum class PageType {
        /**
         * NEXT lets the UI keep the rows already shown and show the footer, while FIRST replaces
         * the whole screen state.
         */
        FIRST, NEXT
    }
}
