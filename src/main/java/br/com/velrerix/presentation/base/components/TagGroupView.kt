/*
 * Keeps tags as the single source and rebuilds every chip from it on each change, so a chip's
 * child index always matches its tag's position in the list. Click reports and busy calls address
 * chips by that position. A rebuild replaces all chips, which drops any busy state, and it reports
 * emptiness to the empty listener every time.
 */
package br.com.velrerix.presentation.base.components

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import br.com.velrerix.models.smallgroup.SmallGroupTag
import br.com.velrerix.xmission.R
import app.util3.AlertDialogHelper
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * A wrapping group of small-group tags, one chip each. A tap reports the tag and its position; a
 * tag being joined or left shows as busy (disabled) until the answer comes back. The empty
 * listener hears whenever the group turns empty or non-empty.
 */
class TagGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ChipGroup(context, attrs) {

    fun interface OnTagClickListener {
        fun onTagClicked(tag: SmallGroupTag, position: Int)
    }

    fun interface OnEmptyTagListener {
        fun onEmptyChanged(empty: Boolean)
    }

    private val tags = mutableListOf<SmallGroupTag>()
    private var onTagClicked: OnTagClickListener? = null
    private var onEmptyTagListener: OnEmptyTagListener? = null

    fun setOnTagClicked(listener: OnTagClickListener?) {
        onTagClicked = listener
    }

    fun setOnEmptyTagListener(listener: OnEmptyTagListener?) {
        onEmptyTagListener = listener
    }

    fun setSmallGroupTags(newTags: List<SmallGroupTag>?) {
        tags.clear()
        // A null list is treated as empty.
        tags.addAll(newTags.orEmpty())
        rebuild()
    }

    fun addTag(tag: SmallGroupTag) {
        tags.add(tag)
        rebuild()
    }

    /** Removes the tag of the same group (by id), wherever it stands. */
    fun removeTag(tag: SmallGroupTag) {
        // Every entry with that id is removed, so duplicates go together.
        tags.removeAll { it.id == tag.id }
        rebuild()
    }

    fun isEmpty(): Boolean = tags.isEmpty()

    /**
     * Position is the chip's child index, the same index passed to the tag click listener.
     */
    fun showProgressAt(position: Int) = setBusy(position, true)

    fun hideProgressAt(position: Int) = setBusy(position, false)

    /** Explains, once, that tapping an available group asks to join it. */
    fun showShowcase(activity: Activity) {
        AlertDialogHelper.createOkDialog(
            activity,
            activity.getString(R.string.small_groups_showcase_title),
            activity.getString(R.string.small_groups_showcase_message),
            { dialog, _ -> dialog.dismiss() },
            activity.getString(R.string.ok)
        ).show()
    }

    private fun setBusy(position: Int, busy: Boolean) {
        // A position with no chip, for example after the list shrank, is ignored.
        val chip = getChildAt(position) as? Chip ?: return
        chip.isEnabled = !busy
        chip.alpha = if (busy) 0.5f else 1f
    }

    private fun rebuild() {
        removeAllViews()
        tags.forEachIndexed { index, tag ->
            val chip = Chip(context).apply {
                text = tag.name
                isCheckable = false
                // The index is captured at build time. It stays valid because any change to the
                // list builds new chips.
                setOnClickListener { onTagClicked?.onTagClicked(tag, index) }
            }
            addView(chip)
        }
        // Called on every rebuild, even when emptiness has not changed.
        onEmptyTagListener?.onEmptyChanged(tags.isEmpty())
    }
}
