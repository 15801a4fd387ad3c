/*
 * Builds a CategoryButtonView with the app theme, gives it three categories and checks the row of
 * buttons it creates. The first button starts selected. Tapping another button moves the selection
 * and reports that category to the listener. Tapping the already selected button reports nothing.
 */
package br.com.velrerix.presentation.base.components

import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import br.com.velrerix.xmission.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CategoryButtonViewTest {

    @Test
    fun tappingAnotherCategorySelectsItAndReportsItOnce() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val view = CategoryButtonView(context)
        val categories = listOf(CategoryType(1L, "Todos"), CategoryType(2L, "Pendentes"), CategoryType(3L, "Preenchidos"))
        val picked = mutableListOf<CategoryType>()
        view.setCategories(categories)
        view.setOnClickListener { picked.add(it) }
        // The view's first child is the LinearLayout holding one button per category, in list
        // order.
        val row = view.getChildAt(0) as LinearLayout

        assertEquals(3, row.childCount)
        assertTrue(row.getChildAt(0).isSelected)

        row.getChildAt(2).performClick()
        assertEquals(listOf(categories[2]), picked)
        assertTrue(row.getChildAt(2).isSelected)
        assertFalse(row.getChildAt(0).isSelected)

        // The selected category again: no new filter request.
        row.getChildAt(2).performClick()
        assertEquals(1, picked.size)
    }
}
