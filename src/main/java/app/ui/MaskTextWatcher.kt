/*
 * Reformats the whole field after every edit. The text is unmasked through CurrencyTextUtils, cut
 * to as many characters as the mask has '#' slots, and masked again. It is written back only if it
 * differs, with the cursor moved to the end.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.util3.CurrencyTextUtils

/**
 * Formats what is typed into [editText] with [mask], where each '#' takes one letter or digit
 * and every other character is inserted by the watcher (e.g. "###.###.###-##" for a CPF). A
 * separator is only added once a character follows it, so deleting works character by character.
 */
class MaskTextWatcher(
    private val mask: String,
    private val editText: EditText,
) : TextWatcher {

    private var selfChange = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        if (selfChange || editable == null) return
        // For example, the mask "##/##" has 4 slots, so pasting six digits keeps the first four.
        val maxChars = mask.count { it == '#' }
        val raw = CurrencyTextUtils.unmask(editable.toString()).take(maxChars)
        val masked = CurrencyTextUtils.applyMask(mask, raw)
        if (masked == editable.toString()) return
        // setText fires afterTextChanged again, and this flag makes that nested call return at
        // once.
        selfChange = true
        editText.setText(masked)
        editText.setSelection(masked.length)
        selfChange = false
    }
}
