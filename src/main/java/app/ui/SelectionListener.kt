package app.ui

/**
 * Listener de seleção para componentes de UI
 *
 * Interface para tratar eventos de seleção de itens e alterações de valores em componentes de UI.
 */
interface SelectionListener {
  /**
   * Chamado quando um item é selecionado.
   *
   * @param position Posição do item selecionado.
   * @param value Valor do item selecionado.
   */
  fun onItemSelected(position: Int, value: String)

  /**
   * Chamado quando o valor de um componente é alterado.
   *
   * @param value Novo valor do componente.
   */
  fun onValueChanged(value: String)
}
