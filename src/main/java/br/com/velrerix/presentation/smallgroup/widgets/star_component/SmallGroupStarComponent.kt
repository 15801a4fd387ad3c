/*
 * A frame layout that inflates its layout into itself and, once setOnClickListener is given an
 * item, opens the exclusive-content dialog each time its root view is tapped. The item supplies
 * the activity whose fragment manager shows the dialog.
 */
package br.com.velrerix.presentation.smallgroup.widgets.star_component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.SmallGroupStarComponentBinding
import exclusive.ExclusiveContentFragment
import exclusive.StarComponentItem

@SuppressLint("ViewConstructor")
class SmallGroupStarComponent
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {
        var binding: SmallGroupStarComponentBinding

        init {
            binding = SmallGroupStarComponentBinding.inflate(LayoutInflater.from(context), this, true)
        }

        // This overloads the View method by parameter type instead of overriding it, and each call
        // replaces the root's earlier click listener.
        fun setOnClickListener(
            starComponentItem: StarComponentItem,
        ) {
            binding.root.setOnClickListener {
                openExclusiveContent(starComponentItem, it)
            }
        }

        // The view argument is not used. The dialog is shown through the item's activity fragment
        // manager under the tag "ExclusiveContentFragment".
        private fun openExclusiveContent(
            starComponentItem: StarComponentItem,
            view: View,
        ) {
            // A new dialog instance is built per tap, and the item's activity, not this view's
            // context, provides the fragment manager, which must be in a state that allows
            // showing.
            ExclusiveContentFragment
                .newInstance()
                .show(starComponentItem.getActivity().supportFragmentManager, "ExclusiveContentFragment")
        }
    }
