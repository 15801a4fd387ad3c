/*
 * Shows a horizontally scrolling row of single-select Material buttons, one per category, held in
 * an inner horizontal LinearLayout. setCategories stores the categories and the selection, then
 * populateButtons rebuilds every button and marks the selected one. Each button's click goes to
 * handleItemClick, which moves the selected state from the previous child to the new one and
 * reports the chosen category. The handler relies on each child's index in the container matching
 * its category index. In the layout editor, three sample categories are shown.
 */
package br.com.velrerix.presentation.base.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import br.com.velrerix.xmission.R
import com.google.android.material.button.MaterialButton

class CategoryButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {
    private val categories = mutableListOf<CategoryType>()
    private var previousIndex: Int = 0
    private var selectedIndex: Int = 0
    private val container: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
    }

    /**
     * Must be set through setOnClickListener before any button is tapped, because the click
     * handler invokes it unconditionally and reading an unset lateinit property throws.
     */
    private lateinit var mOnClickListener: (CategoryType) -> Unit

    init {
        addView(container)

        if (isInEditMode) {
            setCategories(
                listOf(
                    CategoryType(1L, "Todos"),
                    CategoryType(2L, "Pendentes"),
                    CategoryType(3L, "Preenchidos")
                )
            )
        }
    }

    fun setCategories(
        categories: List<CategoryType>,
        defaultSelectedIndex: Int = 0
    ) {
        // This appends rather than replaces, so a second call keeps the earlier categories and
        // defaultSelectedIndex counts over the combined list.
        this.categories.addAll(categories)
        selectedIndex = defaultSelectedIndex
        previousIndex = defaultSelectedIndex

        populateButtons()
        postInvalidate()
    }

    private fun populateButtons() {
        container.removeAllViews()

        categories.forEachIndexed { index, category ->
            val layoutParams = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            layoutParams.marginEnd = resources.getDimensionPixelSize(R.dimen.space_3x)

            // Only the first button gets a leading margin, so the row starts indented while every
            // button keeps its trailing gap.
            if (index == 0) {
                layoutParams.marginStart = resources.getDimensionPixelSize(R.dimen.space_5x)
            }

            val button = createButton(category)
            // A default index outside the list leaves every button unselected.
            button.isSelected = index == selectedIndex
            button.setOnClickListener { handleItemClick(index, this@CategoryButtonView, it) }

            container.addView(button, layoutParams)
        }
    }

    private fun createButton(category: CategoryType): MaterialButton {
        val button = LayoutInflater.from(context)
            .inflate(R.layout.component_category_button_view, this, false) as MaterialButton

        // The string resource takes precedence over the literal title, and if both are null the
        // text is set to null.
        button.text = category.titleRes?.let { button.resources.getString(it) } ?: category.title

        return button
    }

    fun setOnClickListener(onClickListener: (CategoryType) -> Unit) {
        mOnClickListener = onClickListener
    }

    companion object {
        private fun handleItemClick(position: Int, view: CategoryButtonView, v: View) {
            // Tapping the button that is already selected does nothing, so the listener fires only
            // on a change. For example, with 0 selected, tapping 2 sets previousIndex to 0 and
            // selectedIndex to 2, deselects child 0, selects child 2, and passes categories[2] to
            // the listener.
            if (position != view.selectedIndex) {
                view.previousIndex = view.selectedIndex
                view.selectedIndex = position

                view.container.getChildAt(view.previousIndex).isSelected = false
                view.container.getChildAt(view.selectedIndex).isSelected = true

                view.mOnClickListener.invoke(view.categories[view.selectedIndex])
            }
        }
    }
}
