/*
 * Shows highlighted events as clickable cards: setItems replaces the whole list and redraws it,
 * and each bind attaches one model to a card. A card click passes the model's entity to the
 * EventListener given at construction, leaving what happens next to that listener. The card image
 * is loaded with Glide, using descriptionText as the source when it is not blank and a local
 * placeholder otherwise.
 */
package br.com.velrerix.presentation.event.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventHighlightedItemBinding
import br.com.velrerix.presentation.event.model.EventHighlightedModel
import br.com.velrerix.xmission.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class EventClickAdapter(
    private val context: Context,
    private val listener: EventListener,
) : RecyclerView.Adapter<EventClickAdapter.EventClickViewHolder>() {

    private var items = listOf<EventHighlightedModel>()

    override fun onBindViewHolder(holder: EventClickViewHolder, position: Int) {
        holder.bind(context, items[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventClickViewHolder =
        EventClickViewHolder.create(parent)

    override fun getItemCount(): Int = items.size

    fun setItems(data: List<EventHighlightedModel>) {
        items = data
        notifyDataSetChanged()
    }

    class EventClickViewHolder private constructor(
        private val binding: EventHighlightedItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: EventHighlightedModel, listener: EventListener) {
            binding.setEventModel(item)
            // Reassigned on every bind so a recycled card reports the event it currently shows.
            binding.root.setOnClickListener { listener.onEventClick(item.entity) }

            val requestOptions = RequestOptions()
                .transform(CenterInside(), RoundedCorners(12))

            // Blank or whitespace-only descriptionText skips the remote load; a non-blank value
            // that fails to load falls back to the rounded placeholder.
            if (!item.descriptionText.isBlank())
                Glide.with(context)
                    .load(item.descriptionText)
                    .apply(requestOptions)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.event_bg_no_image_round_placeholder)
                    .into(binding.imageView)
            else {
                Glide.with(context)
                    .load(R.drawable.event_bg_no_image_placeholder)
                    .apply(requestOptions)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.imageView)
            }
        }

        companion object {
            fun create(parent: ViewGroup): EventClickViewHolder {
                // attachToParent is false because RecyclerView adds the item view itself; parent
                // is still passed so the item layout's params are resolved against it.
                val binding = EventHighlightedItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                return EventClickViewHolder(binding)
            }
        }
    }
}
