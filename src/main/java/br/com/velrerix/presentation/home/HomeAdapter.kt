/*
 * Gives every home news list the same diffing rule, so a new list submitted to a subclass changes
 * only the cards that differ.
 */
package br.com.velrerix.presentation.home

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import news.News

/**
 * Base of the home news lists: a ListAdapter of news cards, where an item is the same card when
 * its id matches and unchanged when all its fields match.
 */
abstract class HomeAdapter<VH : RecyclerView.ViewHolder> : ListAdapter<News, VH>(DIFF) {

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<News>() {
            // When the ids match but the contents differ, DiffUtil rebinds the card in place
            // instead of removing and inserting it.
            override fun areItemsTheSame(oldItem: News, newItem: News): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: News, newItem: News): Boolean = oldItem == newItem
        }
    }
}
