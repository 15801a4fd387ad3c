/*
 * Builds one ticket's attendee form by binding the ticket model to a header layout and adding one
 * child view per info field. Setting eventTicketModel is the entry point: it rebinds the header
 * and rebuilds every field view from scratch. Each field view needs a lifecycle owner, so none are
 * built until one is known. File fields send their option requests back through
 * openFileOptionsFunc.
 */
package br.com.velrerix.presentation.event.pages.ticket_purchase.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.databinding.EventTicketPurchaseInfoBinding2
import br.com.velrerix.presentation.event.model.ChoiceFieldModel
import br.com.velrerix.presentation.event.model.DocumentFieldModel
import br.com.velrerix.presentation.event.model.EventTicketInfoFieldFileModel
import br.com.velrerix.presentation.event.model.EventTicketPurchaseModel
import br.com.velrerix.presentation.event.model.FieldModel
import br.com.velrerix.presentation.event.model.PhoneFieldModel
import br.com.velrerix.presentation.event.model.TextFieldModel

/**
 * One ticket's attendee form in checkout step 2: its header (order label, ticket, "use my info")
 * and one field view per info field of the ticket, chosen by the field model's kind (choices,
 * phone, file or image upload, date, any other text). File fields open their options through
 * openFileOptionsFunc. Built in code with the fragment's view lifecycle owner; when inflated from
 * a layout it uses its context's.
 */
class EventTicketPurchaseTicketCustomView @JvmOverloads constructor(
    private val viewLifecycleOwner: LifecycleOwner?,
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * The two-argument constructor that layout inflation uses; it passes no owner, so the
     * context's owner is tried instead.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(null, context, attributeSet)

    /**
     * Read on each use: the given owner, else the context when it is a LifecycleOwner such as an
     * activity, else null.
     */
    private val owner: LifecycleOwner?
        get() = viewLifecycleOwner ?: context as? LifecycleOwner

    val binding: EventTicketPurchaseInfoBinding2 =
        EventTicketPurchaseInfoBinding2.inflate(LayoutInflater.from(context), this, true).apply {
            lifecycleOwner = owner
        }

    /**
     * A no-op until the screen sets it; it may be set after the model, because file fields call it
     * only when tapped.
     */
    var openFileOptionsFunc: (EventTicketInfoFieldFileModel) -> Unit = {}

    var eventTicketModel: EventTicketPurchaseModel? = null
        set(value) {
            // Setting null clears the header binding and leaves no field views.
            field = value
            binding.setTicketPurchaseModel(value)
            addFieldViews()
        }

    private fun addFieldViews() {
        // The old views are removed first, so setting the model again does not add a second set.
        binding.container.removeAllViews()
        // With no lifecycle owner the container stays empty.
        val lifecycleOwner = owner ?: return
        eventTicketModel?.infoFields?.forEach { model ->
            binding.container.addView(createFieldView(lifecycleOwner, model))
        }
    }

    /**
     * Any other FieldModel class throws, so a new kind of field needs its own branch here.
     */
    private fun createFieldView(lifecycleOwner: LifecycleOwner, model: FieldModel): View = when (model) {
        is ChoiceFieldModel -> EventTicketPurchaseInfoFieldChoicesView(lifecycleOwner, context, model.layoutSpan).apply {
            setEventTicketInfoFieldModel(model)
        }
        is PhoneFieldModel -> EventTicketPurchaseInfoFieldEditTextInternationalPhone(lifecycleOwner, context).apply {
            setEventTicketInfoFieldModel(model)
        }
        is EventTicketInfoFieldFileModel -> EventTicketPurchaseInfoFieldUploadView(lifecycleOwner, context).apply {
            // Wrapped in a lambda so the current openFileOptionsFunc is read at call time, not the
            // one set when this view was built.
            model.openFileOptionsFunc = { openFileOptionsFunc(it) }
            setEventTicketInfoFieldModel(model)
        }
        is TextFieldModel -> EventTicketPurchaseInfoFieldEditTextWithDatePicker(lifecycleOwner, context).apply {
            setEventTicketInfoFieldModel(model)
        }
        is DocumentFieldModel -> EventTicketPurchaseInfoFieldEditText(lifecycleOwner, context).apply {
            setEventTicketInfoFieldModel(model)
        }
        else -> throw IllegalArgumentException("No field view for ${model.javaClass.simpleName}")
    }
}
