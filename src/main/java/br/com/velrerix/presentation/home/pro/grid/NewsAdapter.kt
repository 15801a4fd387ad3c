/*
 * Binds News items into the grid's cards. HomeAdapter supplies getItem and the item list,
 * onCreateViewHolder inflates a holder through NewsViewHolder.create, and onBindViewHolder hands
 * the item and both callbacks to bind. bind sets the texts, loads the image with a placeholder,
 * wires the card and star taps, and shows the star only for exclusive news.
 */
package br.com.velrerix.presentation.home.pro.grid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.loadImageWithPlaceholder
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.presentation.home.HomeAdapter
import br.com.velrerix.xmission.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.databinding.HomeNewsItemBinding
import news.News

class NewsAdapter(
    private val onClickListener: (News) -> Unit,
    private val onExclusiveContentClicked: () -> Unit
) : HomeAdapter<NewsAdapter.NewsViewHolder>() {

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        holder.bind(getItem(position), onClickListener, onExclusiveContentClicked)
    }

    /**
     * viewType is ignored because this adapter has a single layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NewsViewHolder.create(parent)

    class NewsViewHolder(private val binding: HomeNewsItemBinding) : RecyclerView.ViewHolder(binding.root) {

        // Holders are recycled, so every field and listener is set again on each bind rather than
        // once at creation.
        fun bind(news: News, onClickListener: (News) -> Unit, onExclusiveContentClicked: () -> Unit) {
            binding.subtitleView.text = news.subtitle
            binding.titleView.text = news.title
            // DiskCacheStrategy.DATA keeps the downloaded source data in Glide's disk cache, and
            // the placeholder shows until it loads.
            binding.image.loadImageWithPlaceholder(news.image, R.drawable.ic_placeholder_news, DiskCacheStrategy.DATA)

            binding.starComponent.setOnClickListener { onExclusiveContentClicked() }
            binding.card.setOnClickListener { onClickListener(news) }
            binding.executePendingBindings()
            // Both branches set visibility, so a holder reused from an exclusive item does not
            // keep its star.
            if (news.isExclusive) binding.starComponent.show() else binding.starComponent.hide()
        }

        companion object Factory {
            fun create(parent: ViewGroup): NewsViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView adds the item view itself; parent
                // is passed only for its layout params.
                val binding = HomeNewsItemBinding.inflate(inflater, parent, false)
                return NewsViewHolder(binding)
            }
        }
    }
}
