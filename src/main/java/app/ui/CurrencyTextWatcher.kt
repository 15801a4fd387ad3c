package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import br.com.velrerix.domain.model.currency.Currency
import br.com.velrerix.domain.model.currency.Money
import java.math.BigDecimal

/**
 * TextWatcher para aplicar formatação de moeda em um campo de EditText.
 *
 * Classe responsável por formatar o valor inserido no campo de texto conforme o padrão da moeda fornecida.
 *
 * @property currentValue Valor atual do texto.
 * @property editText Campo de texto a ser formatado.
 * @property currency Moeda a ser utilizada na formatação.
 * @property maxLength Tamanho máximo do texto (opcional).
 * @property clearIfEmpty Indica se o campo deve ser limpo caso o valor seja zero.
 */
class CurrencyTextWatcher(
  private var currentValue: String = "",
  private val editText: EditText,
  private val currency: Currency,
  private val maxLength: Int? = null,
  private val clearIfEmpty: Boolean = true,
) : TextWatcher {
  /**
   * Encontra o índice do último dígito no texto.
   *
   * @param s Texto a ser analisado.
   * @return O índice após o último dígito encontrado, ou o tamanho do texto se não houver dígito.
   */
  private fun findLastDigitIndex(s: String): Int {
    // Scans backwards so the cursor lands right after the last digit, skipping any trailing
    // currency text.
    for (i in s.length - 1 downTo 0) {
      if (Money.digitsOnly(s[i].toString()).isNotEmpty()) {
        return i + 1
      }
    }
    // With no digit found the cursor goes to the end of the text.
    return s.length
  }

  override fun afterTextChanged(editable: Editable?) {}

  override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

  /**
   * Chamado quando o texto do campo é alterado.
   *
   * Realiza a formatação do texto conforme a moeda definida; textos maiores que maxLength são ignorados.
   *
   * @param p0 Texto atual do campo.
   * @param p1 Posição inicial da alteração.
   * @param p2 Número de caracteres removidos.
   * @param p3 Número de caracteres adicionados.
   */
  override fun onTextChanged(
    p0: CharSequence?,
    p1: Int,
    p2: Int,
    p3: Int,
  ) {
    // A blank field is left alone, so clearing the field never triggers formatting.
    if (p0.isNullOrBlank()) return // Exits if the sequence is null or blank
    // Text equal to what this watcher last wrote is skipped, which stops re-entrant loops.
    if (currentValue != p0) {
      if (maxLength != null) {
        // Text longer than maxLength is left unformatted rather than truncated.
        if (p0.length <= maxLength) {
          // The watcher detaches before setText, otherwise its own write would fire onTextChanged
          // again.
          editText.removeTextChangedListener(this)
          // The typed digits are the amount in cents, as the donation sheet reads its value: 18050 is
          // 180,50, and each new digit shifts the others left.
          val textDigits = amountOf(p0, currency)
          // A zero amount empties the field when clearIfEmpty is set, instead of showing a
          // formatted zero.
          if (clearIfEmpty && textDigits.isZero()) {
            currentValue = ""
            editText.setText("")
          } else {
            currentValue = textDigits.toString()
            editText.setText(currentValue)
            val position = findLastDigitIndex(currentValue)
            editText.setSelection(position)
          }
          // Re-attaches only after the selection is set, so the cursor move also goes unobserved.
          editText.addTextChangedListener(this)
        }
      } else {
        // Same formatting as the bounded branch, applied when no length limit is set.
        editText.removeTextChangedListener(this)
        val textDigits = amountOf(p0, currency)
        if (clearIfEmpty && textDigits.isZero()) {
          currentValue = ""
          editText.setText("")
        } else {
          currentValue = textDigits.toString()
          editText.setText(currentValue)
          val position = findLastDigitIndex(currentValue)
          editText.setSelection(position)
        }
        editText.addTextChangedListener(this)
      }
    }
  }

  companion object {
    /** The amount [text] shows, its digits read as cents in [currency], as this watcher formats it (empty: zero). */
    @JvmStatic
    fun amountOf(text: CharSequence, currency: Currency): Money =
      Money(BigDecimal(Money.digitsOnly(text.toString()).ifEmpty { "0" }).movePointLeft(2), currency)
  }
}
