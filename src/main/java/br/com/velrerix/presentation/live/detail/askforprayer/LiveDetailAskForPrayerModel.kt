/*
 * Holds the prayer form's state. It has observable text fields, a public flag, the category names,
 * and per-field validation errors published through LiveData. validate and clearErrors replace the
 * whole error map each time, so observers always see a complete new set.
 */
package br.com.velrerix.presentation.live.detail.askforprayer

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import br.com.velrerix.xmission.R
import java.util.EnumMap

class LiveDetailAskForPrayerModel {
    /**
     * Maps each failing field to a string resource id. An empty map means no errors.
     */
    val fieldErrors = MutableLiveData<EnumMap<FieldType, Int>>()

    /**
     * Title and notes are never validated or submitted, only cleared by reset.
     */
    private val title = ObservableField("")
    private val notes = ObservableField("")
    val description = ObservableField("")
    val isPublic = MutableLiveData(false)
    val categories = MutableLiveData<List<String>>()
    val category = ObservableField<String?>()

    init {
        // Names follow declaration order, e.g. index 3 is "Saúde".
        categories.value = Category.values().map { it.categoryName }
    }

    enum class FieldType {
        DESCRIPTION,
        CATEGORY
    }

    /**
     * The ViewModel looks up index by matching categoryName, so names must stay unique.
     */
    enum class Category(val categoryName: String, val index: Int) {
        AREA_ESPIRITUAL("Área Espiritual", 0),
        CASAMENTO("Casamento", 1),
        FAMILIA("Família", 2),
        SAUDE("Saúde", 3),
        TRABALHO("Trabalho", 4),
        VIDA_FINANCEIRA("Vida Financeira", 5),
        VIDA_MINISTERIAL("Vida Ministerial", 6),
        OUTROS("Outros", 7)
    }

    fun validate(): Boolean {
        val errors = EnumMap<FieldType, Int>(FieldType::class.java)

        // Null, "" and whitespace such as "  " all count as missing.
        if (description.get().isNullOrBlank()) errors[FieldType.DESCRIPTION] =
            R.string.live_detail_ask_for_prayer_msg_description_required

        if (category.get().isNullOrBlank()) errors[FieldType.CATEGORY] =
            R.string.live_detail_ask_for_prayer_msg_category_required

        this@LiveDetailAskForPrayerModel.fieldErrors.value = errors

        return errors.isEmpty()
    }

    fun reset() {
        title.set("")
        notes.set("")
        description.set("")
        // Empty rather than null, but validate treats both the same way.
        category.set("")
        clearErrors()
    }

    fun clearErrors() {
        fieldErrors.value = EnumMap(FieldType::class.java)
    }
}
