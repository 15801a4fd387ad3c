/*
 * Lists speakers in a RecyclerView and forwards two kinds of taps to callbacks supplied by the
 * owner. setSpeakers stores a copy of the list and redraws every row. onBindViewHolder hands each
 * holder its EventOptionModel together with both callbacks. The holder binds the model to the
 * layout and wires the description and photo taps.
 */
package br.com.velrerix.presentation.event.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.presentation.event.model.EventOptionModel
import app.databinding.EventSpeakerItemBinding

class SpeakerAdapter(
    private val onSeeMoreInfoClick: (EventOptionModel) -> Unit,
    private val showImageFullScreen: (String, Drawable) -> Unit
) : RecyclerView.Adapter<SpeakerAdapter.SpeakerViewHolder>() {
    private var speakers: List<EventOptionModel> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeakerViewHolder {
        return SpeakerViewHolder.create(parent)
    }

    override fun getItemCount(): Int = speakers.size

    override fun onBindViewHolder(holder: SpeakerViewHolder, position: Int) {
        holder.bind(speakers[position], onSeeMoreInfoClick, showImageFullScreen)
    }

    fun setSpeakers(data: List<EventOptionModel>) {
        speakers = data.toList()

        notifyDataSetChanged()
    }

    class SpeakerViewHolder(private val binding: EventSpeakerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): SpeakerViewHolder {
                return SpeakerViewHolder(
                    EventSpeakerItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }

        fun bind(item: EventOptionModel, onSeeMoreInfoClick: (EventOptionModel) -> Unit, showImageFullScreen: (String, Drawable) -> Unit) {
            // Listeners are set again on each bind, and an Android view keeps only its latest
            // click listener, so a recycled row reports the item it currently shows.
            binding.speaker = item

            binding.descriptionView.setOnClickListener {
                onSeeMoreInfoClick(item)
            }

            binding.photoView.setOnClickListener {
                // A tap on the photo does nothing when type is null. Otherwise it passes type and
                // the drawable currently shown.
                if (item.type != null) {
                    showImageFullScreen(item.type!!, binding.photoView.drawable)
                }
            }
        }
    }
}
