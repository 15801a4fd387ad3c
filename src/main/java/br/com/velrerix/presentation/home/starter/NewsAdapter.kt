/*
 * Shows news items in a RecyclerView. The adapter takes each item from HomeAdapter by position and
 * hands it to a NewsViewHolder together with the click callback given at construction. The holder
 * fills title, subtitle, an optional cover image and an optional small-groups component. It also
 * moves a guideline depending on whether small groups are shown.
 */
package br.com.velrerix.presentation.home.starter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemNewsBinding
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.loadImageWithPlaceholder
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.presentation.home.HomeAdapter
import br.com.velrerix.xmission.R
import newsmodel.News
import com.bumptech.glide.load.engine.DiskCacheStrategy

class NewsAdapter(
    onClickListener: (News) -> Unit
) : HomeAdapter<NewsAdapter.NewsViewHolder>() {

    private val onItemClick = onClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        // Every view type gets the same holder; its layout is inflated by the companion factory.
        return NewsViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        getItem(position).let {
            holder.bind(it, onItemClick)
        }
    }

    class NewsViewHolder(private val binding: ItemNewsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(news: News, onClickListener: (News) -> Unit) {
            binding.newsTitle.text = news.title

            binding.newsSubtitle.text = news.subtitle

            // Both branches set visibility explicitly because holders are reused: a cover hidden
            // for one item must be shown again for the next item that has an image.
            if (news.imageUrl.isNullOrBlank()) {
                binding.newsImgCover.hide()
            } else {
                binding.newsImgCover.show()
                binding.newsImgCover.loadImageWithPlaceholder(
                    news.imageUrl,
                    R.drawable.ic_placeholder_news,
                    diskCacheStrategy = DiskCacheStrategy.DATA
                )
            }

            binding.newsItem.setOnClickListener {
                onClickListener(news)
            }

            // Applies pending binding changes now rather than on the next frame, so the row is
            // measured with the current item's content.
            binding.executePendingBindings()

            bindSmallGroups(news)
        }

        fun setVerticalBias(bias: Float) {
            binding.newsItemGuideline.run {
                // The params are assigned back to the view afterwards so the view registers the
                // change and requests a new layout; editing the object alone would not trigger
                // that.
                val layoutParams = (binding.newsItemGuideline.layoutParams as ConstraintLayout.LayoutParams).apply {
                    verticalBias = bias
                }
                binding.newsItemGuideline.layoutParams = layoutParams
            }
        }

        /**
         * A null or empty list hides the component and sets the guideline bias to 0.4. Otherwise
         * the bias is 0 and each string becomes the second argument of a SmallGroup whose other
         * fields are null.
         */
        fun bindSmallGroups(news: News) {
            if (news.smallGroups.isNullOrEmpty()) {
                binding.newsItemSmallGroupsComponent.hide()
                setVerticalBias(0.4f)
            } else {
                setVerticalBias(0f)
                binding.newsItemSmallGroupsComponent.show()
                binding.newsItemSmallGroupsComponent.setup(
                    news.smallGroups.map { SmallGroup(null, it, null, null) },
                    0,
                    0,
                    true,
                    true
                )
            }
        }

        companion object {
            fun create(parent: ViewGroup): NewsViewHolder {
                // The inflater is passed false for attachToParent because RecyclerView attaches
                // the item view itself.
                return ItemNewsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).run {
                    NewsViewHolder(this)
                }
            }
        }
    }
}
