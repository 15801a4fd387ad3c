/*
 * Displays category filter models as rows; setItems swaps in a new list and redraws all rows, and
 * each bind ties a row's binding, lifecycle and click to the model at that position. A tap calls
 * toggle() on the model, so selection is held by the models, not by the adapter. Row images come
 * from the model's slug through Glide, with local placeholders for blank slugs and failed loads.
 */
package br.com.velrerix.presentation.event.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventListFilterCategoryItemBinding
import br.com.velrerix.presentation.event.model.CategoryFilterModel
import br.com.velrerix.xmission.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Shows category filter items, each with an image loaded from the item's slug and a click that
 * toggles the item's selection.
 */
class EventAdapter(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
) : RecyclerView.Adapter<EventAdapter.EventViewHolder>() {
    private var items = listOf<CategoryFilterModel>()

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.bind(context, lifecycleOwner, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        return EventViewHolder.create(parent)
    }

    override fun getItemCount(): Int = items.size

    fun setItems(data: List<CategoryFilterModel>) {
        items = data
        // No per-item diff is made, so every visible row is rebound after each call.
        notifyDataSetChanged()
    }

    class EventViewHolder private constructor(
        private val binding: EventListFilterCategoryItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, lifecycleOwner: LifecycleOwner, item: CategoryFilterModel) {
            binding.setCategoryModel(item)
            // If the bound model exposes LiveData, this lets the row's layout follow its changes
            // while lifecycleOwner is active.
            binding.lifecycleOwner = lifecycleOwner
            // Set on every bind so a recycled row toggles the model it now shows, not one it
            // showed earlier.
            binding.root.setOnClickListener { item.toggle() }

            val requestOptions = RequestOptions().transform(CenterCrop(), RoundedCorners(4))

            // Empty or whitespace-only slugs go straight to the square placeholder; a non-blank
            // slug that fails to load shows the rounded placeholder.
            if (!item.slug.isBlank())
                Glide.with(context)
                    .load(item.slug)
                    .apply(requestOptions)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.event_bg_no_image_round_placeholder)
                    .into(binding.checkIcon)
            else
                Glide.with(context)
                    .load(R.drawable.event_bg_no_image_placeholder)
                    .apply(requestOptions)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.checkIcon)
        }

        companion object {
            fun create(parent: ViewGroup): EventViewHolder {
                val binding = EventListFilterCategoryItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                return EventViewHolder(binding)
            }
        }
    }
}
