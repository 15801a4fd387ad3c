/*
 * A frame layout that lists small groups horizontally under a title. setup builds a new adapter,
 * drops old spacing decorations, applies title color, layout manager, spacing and adapter, so it
 * can run again on the same view. setupEmptyComponent runs setup with one placeholder group and
 * zero margins.
 */
package br.com.velrerix.presentation.smallgroup.widgets.tag_component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.xmission.R
import androidx.core.content.ContextCompat
import app.databinding.SmallGroupTagComponentBinding
import app.ui.decoration.HorizontalSpacingDecoration as SpacingItemDecoration
import tags.SmallGroupTagAdapter

class SmallGroupTagComponent
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {
        private var binding: SmallGroupTagComponentBinding
        private var adapter: SmallGroupTagAdapter? = null

        init {
            binding = SmallGroupTagComponentBinding.inflate(LayoutInflater.from(context), this, true)
        }

        fun setup(
            smallGroups: List<SmallGroup>,
            horizontalMargin: Int? = null,
            verticalMargin: Int? = null,
            isTitleHidden: Boolean? = false,
            isSelectable: Boolean? = false,
            isUsingDarkTitle: Boolean? = false,
        ) {
            adapter = SmallGroupTagAdapter(smallGroups, isSelectable, isTitleHidden)

            // Removes decorations left by an earlier setup before the new spacing decoration is
            // added below.
            for (i in 0 until binding.recyclerView.itemDecorationCount) {
                binding.recyclerView.removeItemDecorationAt(i)
            }
            // The color is only set here, never reset, so a later setup with false keeps an
            // earlier dark title.
            if (isUsingDarkTitle == true) {
                binding.smallGroupExclusiveComponentTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.on_surface,
                    ),
                )
            }
            // configuração do recycler view
            binding.recyclerView.run {
                layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

                addItemDecoration(
                    SpacingItemDecoration(
                        horizontalMargin
                            ?: context.resources.getDimension(R.dimen.padding_or_margin_normal).toInt(),
                        verticalMargin
                            ?: context.resources.getDimension(R.dimen.padding_or_margin_small).toInt(),
                    ),
                )
                // The qualified this is needed because inside run, adapter names the
                // RecyclerView's own property.
                adapter = this@SmallGroupTagComponent.adapter
            }
            // Only hide is called, so a title hidden by one setup stays hidden after a later setup
            // with false.
            if (isTitleHidden == true) binding.smallGroupExclusiveComponentTitle.hide()
        }

        fun setupEmptyComponent(
            isTitleHidden: Boolean? = false,
        ) {
            // One placeholder group with an empty name and nulls gives the list a single item;
            // margins 0 and 0 replace the dimension defaults, while selectable and dark title keep
            // false.
            val list = listOf(SmallGroup(null, "", null, null))
            setup(list, 0, 0, isTitleHidden)
        }
    }
