/*
 * Shows a horizontally scrolling, single-select row of styled TextViews, one per category, inside
 * an inner horizontal LinearLayout. setCategories stores the categories and the selection, then
 * populateViews rebuilds every view, giving the selected one the selected background and text
 * style. A click goes to handleTextItemClick, which swaps the selected and unselected styles
 * between the tapped view and the previously selected child, updates their isSelected flags, and
 * reports the chosen category. Child indexes must match category indexes for the handler to find
 * the previous view. In the layout editor, three sample categories are shown.
 */
package br.com.velrerix.presentation.base.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import br.com.velrerix.xmission.R

class CategoryButtonViewDownloads @JvmOverloads constructor(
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
     * Must be set through setOnClickListener before any category is tapped, because the click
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
        // This appends rather than replaces, so a second call keeps the earlier categories and the
        // default index counts over the combined list.
        this.categories.addAll(categories)
        selectedIndex = defaultSelectedIndex
        previousIndex = defaultSelectedIndex

        populateViews()
        postInvalidate()
    }

    private fun populateViews() {
        container.removeAllViews()

        categories.forEachIndexed { index, category ->
            val layoutParams = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            layoutParams.marginEnd = resources.getDimensionPixelSize(R.dimen.padding_or_margin_small)

            // Only the outer edges get the normal margin. With 3 categories, item 0 gets a normal
            // start margin and a small end margin, item 1 gets a small end margin, and item 2 gets
            // a normal end margin. A single item gets normal margins on both sides.
            if (index == 0) {
                layoutParams.marginStart = resources.getDimensionPixelSize(R.dimen.padding_or_margin_normal)
            }

            if (index == categories.size - 1) {
                layoutParams.marginEnd = resources.getDimensionPixelSize(R.dimen.padding_or_margin_normal)
            }

            val button = createTextView(category)
            button.isSelected = index == selectedIndex

            // Every view is built with the unselected style, so only the selected one needs
            // restyling here.
            if (index == selectedIndex) applySelectedStyle(button)

            // The view itself is passed in, so the handler can style the tapped view without
            // looking it up by index.
            button.setOnClickListener { handleTextItemClick(index, this@CategoryButtonViewDownloads, button, it) }

            container.addView(button, layoutParams)
        }
    }

    /**
     * Each access builds a new TextView, so every category gets its own view.
     */
    private val categoryTextView: TextView
        get() {
            val textView = TextView(context)
            val layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            val marginSmall = resources.getDimensionPixelSize(R.dimen.padding_or_margin_small)
            // The horizontal padding comes from padding_or_margin_large, and the vertical padding
            // from padding_or_margin_small.
            val marginNormal = resources.getDimensionPixelSize(R.dimen.padding_or_margin_large)
            textView.setPadding(marginNormal, marginSmall, marginNormal, marginSmall)
            // These params are replaced when populateViews adds the view with its own params.
            layoutParams.rightMargin = marginSmall
            TextViewCompat.setTextAppearance(textView, R.style.CategoryItem_Unselected)
            textView.layoutParams = layoutParams
            // This is applied after setTextAppearance, so this font overrides any typeface the
            // style sets.
            textView.typeface = ResourcesCompat.getFont(context, R.font.circular_book)
            textView.setBackgroundResource(R.drawable.bg_category_item_unselected)
            return textView
        }

    private fun createTextView(category: CategoryType): TextView {
        val button = categoryTextView

        button.text = category.titleRes?.let { resources.getString(it) } ?: category.title

        return button
    }

    /**
     * Both style helpers set the font again after the text appearance, so that font is kept
     * whichever style is applied.
     */
    private fun applySelectedStyle(view: TextView) {
        view.setBackgroundResource(R.drawable.bg_category_item_selected)
        TextViewCompat.setTextAppearance(view, R.style.CategoryItem_Selected)
        view.typeface = ResourcesCompat.getFont(context, R.font.circular_book)
    }

    private fun applyUnselectedStyle(view: TextView) {
        view.setBackgroundResource(R.drawable.bg_category_item_unselected)
        TextViewCompat.setTextAppearance(view, R.style.CategoryItem_Unselected)
        view.typeface = ResourcesCompat.getFont(context, R.font.circular_book)
    }

    fun setOnClickListener(onClickListener: (CategoryType) -> Unit) {
        mOnClickListener = onClickListener
    }

    companion object {
        private fun handleTextItemClick(position: Int, view: CategoryButtonViewDownloads, button: TextView, v: View) {
            // Tapping the current selection is ignored. For example, with 1 selected, tapping 0
            // styles the tapped view as selected, restyles child 1 as unselected, flips their
            // isSelected flags, and reports categories[0].
            if (position != view.selectedIndex) {
                view.previousIndex = view.selectedIndex
                view.selectedIndex = position

                val oldPressedButton = view.container.getChildAt(view.previousIndex) as TextView

                view.applySelectedStyle(button)
                view.applyUnselectedStyle(oldPressedButton)

                view.container.getChildAt(view.previousIndex).isSelected = false
                view.container.getChildAt(view.selectedIndex).isSelected = true

                view.mOnClickListener.invoke(view.categories[view.selectedIndex])
            }
        }
    }
}
