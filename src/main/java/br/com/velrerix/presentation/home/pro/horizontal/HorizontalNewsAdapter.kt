/*
 * Lays out news cards in a horizontal row and can append one "see more" card after them.
 * seeMoreVisible is the shared state. getItemCount adds the extra slot, getItemViewType marks the
 * position equal to the news count as that slot, and onCreateViewHolder and onBindViewHolder
 * choose the holder from that type. setSeeMoreVisible flips the flag and notifies the change.
 */
package br.com.velrerix.presentation.home.pro.horizontal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.loadImageWithPlaceholder
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.presentation.home.HomeAdapter
import br.com.velrerix.xmission.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.databinding.HomeProHorizontalNewsItemBinding
import app.databinding.HomeProNewsSeeMoreItemBinding
import news.News

class HorizontalNewsAdapter(
    private val onClickListener: (News) -> Unit,
    private val onSeeMoreClickListener: () -> Unit,
    private val onExclusiveContentClicked: () -> Unit
) : HomeAdapter<HorizontalNewsAdapter.BaseViewHolder>() {

    /**
     * Starts false, so the count equals the news count until setSeeMoreVisible(true) is called.
     */
    private var seeMoreVisible = false

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // getItem is reached only for NewsViewHolder positions, so the extra slot never indexes
        // past the news list.
        when (holder) {
            is NewsViewHolder -> holder.bind(getItem(position), onClickListener, onExclusiveContentClicked)
            is SeeMoreViewHolder -> holder.bind(onSeeMoreClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        if (viewType == R.layout.home_pro_horizontal_news_item) NewsViewHolder.create(parent) else SeeMoreViewHolder.create(parent)

    // The "see more" item takes one extra slot after the news items
    override fun getItemCount(): Int {
        return if (seeMoreVisible) {
            super.getItemCount() + 1
        } else {
            super.getItemCount()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions 0 to n-1 are news and position n is "see more". With 5 items, position 5 is
        // the extra card. When the slot is hidden, position never reaches n.
        return if (position == super.getItemCount())
            R.layout.home_pro_horizontal_news_see_more_item
        else
            R.layout.home_pro_horizontal_news_item
    }

    /**
     * Only a change is announced to the adapter. With 5 news items, showing inserts at position 5
     * and hiding removes it; with none the count is 1 and position 0 is inserted.
     */
    fun setSeeMoreVisible(visible: Boolean) {
        if (visible == seeMoreVisible) return
        // The flag is set before itemCount is read below, so both notify calls use the new count:
        // n+1 after showing and n after hiding.
        seeMoreVisible = visible
        if (visible) notifyItemInserted(itemCount - 1) else notifyItemRemoved(itemCount)
    }

    /**
     * A shared open base lets the adapter take one holder type parameter for both card kinds.
     */
    open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class NewsViewHolder(private val binding: HomeProHorizontalNewsItemBinding) : BaseViewHolder(binding.root) {

        fun bind(news: News, onClickListener: (News) -> Unit, onExclusiveContentClicked: () -> Unit) {
            binding.subtitleView.text = news.subtitle
            binding.titleView.text = news.title
            binding.image.loadImageWithPlaceholder(news.image, R.drawable.ic_placeholder_news, DiskCacheStrategy.DATA)

            binding.card.setOnClickListener { onClickListener(news) }
            binding.starComponent.setOnClickListener { onExclusiveContentClicked() }

            if (news.isExclusive) binding.starComponent.show() else binding.starComponent.hide()

            // Applies pending data-binding changes now, so the recycled view is measured with this
            // item's content.
            binding.executePendingBindings()
        }

        companion object Factory {
            fun create(parent: ViewGroup): NewsViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = HomeProHorizontalNewsItemBinding.inflate(inflater, parent, false)
                return NewsViewHolder(binding)
            }
        }
    }

    class SeeMoreViewHolder(private val binding: HomeProNewsSeeMoreItemBinding) : BaseViewHolder(binding.root) {

        /**
         * Carries no item data. Only the tap on the card is wired.
         */
        fun bind(onSeeMoreClickListener: () -> Unit) {
            binding.cardView.setOnClickListener { onSeeMoreClickListener() }

            binding.executePendingBindings()
        }

        companion object Factory {
            fun create(parent: ViewGroup): SeeMoreViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = HomeProNewsSeeMoreItemBinding.inflate(inflater, parent, false)
                return SeeMoreViewHolder(binding)
            }
        }
    }
}
