package app.ui

import android.view.View
import android.widget.TextView
import br.com.velrerix.xmission.R
import state.StateViewBinder

/**
 * Item de estado vazio.
 *
 * Classe responsável por exibir um texto de estado vazio em uma visualização.
 *
 * @param text Texto a ser exibido no estado vazio.
 */
class EmptyStateItem(val text: String) : StateViewBinder {
  override fun bind(view: View?) {
    // A null view or a layout without txt_empty is skipped without error.
    view?.findViewById<TextView>(R.id.txt_empty)?.text = text
  }
}
