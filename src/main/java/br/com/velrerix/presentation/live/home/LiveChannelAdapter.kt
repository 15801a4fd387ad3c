/*
 * Shows live channels in a RecyclerView: addChannels replaces the whole list, onCreateViewHolder
 * inflates a data-bound card through the holder's create factory, and onBindViewHolder gives each
 * holder its channel plus the click callback passed to the constructor. Tapping a card reports
 * that row's channel back to the caller.
 */
package br.com.velrerix.presentation.live.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LiveHomeChannelItemBinding
import br.com.velrerix.presentation.live.LiveChannelUI

class LiveChannelAdapter(
    private val onClickListener: (LiveChannelUI) -> Unit
) : RecyclerView.Adapter<LiveChannelAdapter.LiveChannelViewHolder>() {

    private val channels = arrayListOf<LiveChannelUI>()

    fun addChannels(channel: List<LiveChannelUI>) {
        // Clearing first makes each call a full replacement rather than an append;
        // notifyDataSetChanged then redraws every row, since no diff is computed.
        channels.clear()
        channels.addAll(channel)
        notifyDataSetChanged()
    }

    class LiveChannelViewHolder(private val binding: LiveHomeChannelItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): LiveChannelViewHolder {
                return LiveChannelViewHolder(
                    LiveHomeChannelItemBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }

        fun bind(channelUI: LiveChannelUI, onClickListener: (LiveChannelUI) -> Unit) {
            binding.liveChannel = channelUI

            binding.cardView.setOnClickListener {
                onClickListener(channelUI)
            }

            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: LiveChannelViewHolder, position: Int) {
        holder.bind(channels[position], onClickListener)
    }

    override fun getItemCount(): Int = channels.count()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveChannelViewHolder {
        return LiveChannelViewHolder.create(parent)
    }
}
