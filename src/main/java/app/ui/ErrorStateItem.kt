package app.ui

import android.view.View
import android.widget.TextView
import br.com.velrerix.xmission.R
import state.StateViewBinder

/**
 * Item de estado de erro.
 *
 * Classe responsável por exibir uma mensagem de erro e lidar com a ação de clique na visualização.
 *
 * @param text Texto de erro a ser exibido.
 * @param onClick Função a ser executada ao clicar na visualização de erro.
 */
class ErrorStateItem(val text: String, val onClick: () -> Unit) : StateViewBinder {
  /**
   * The whole view acts as a retry target, not just the text.
   */
  override fun bind(view: View?) {
    view?.findViewById<TextView>(R.id.txt_error)?.text = text
    // Every bind replaces the previous click listener, so only the latest onClick runs.
    view?.setOnClickListener {
      onClick.invoke()
    }
  }
}
