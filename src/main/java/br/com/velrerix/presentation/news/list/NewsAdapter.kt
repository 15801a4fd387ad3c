/*
 * Feeds pages of News items into a RecyclerView through PagedAdapter, appending each batch to an
 * in-memory list and collecting the categories of loaded pages. The count and the binding both
 * read filteredNews when it holds items and news otherwise, so adapter positions index whichever
 * list is active. NewsViewHolder fills the title, the summary and an optional Glide image, then
 * moves the image container's horizontal bias depending on whether small group names exist. A
 * click on a row hands the bound News to the onClick callback, and onRetryClickListener is passed
 * on to PagedAdapter.
 */
package br.com.velrerix.presentation.news.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import br.com.velrerix.models.News
import br.com.velrerix.models.NewsPageCategory
import br.com.velrerix.presentation.base.adapters.PagedAdapter
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.xmission.R
import analytics.StringUtils
import app.databinding.NewsItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions

class NewsAdapter(private val onClick: (News) -> Unit, val onRetryClickListener: () -> Unit) :
    PagedAdapter<NewsAdapter.NewsViewHolder>(onRetryClickListener) {
    /**
     * Holds every batch from addNews in arrival order; clearNews empties it, while categories
     * keeps what earlier batches added.
     */
    private val news: MutableList<News> = mutableListOf()

    // When not empty, shown instead of the full list
    private val filteredNews: MutableList<News> = mutableListOf()

    /**
     * As a set it keeps a category found on many pages only once, and it is publicly readable and
     * writable.
     */
    val categories: MutableSet<NewsPageCategory> = mutableSetOf()

    /**
     * With 3 filtered and 20 loaded items this returns 3; with no filtered items it returns 20.
     */
    override fun getDataItemCount(): Int = if (filteredNews.isNotEmpty()) filteredNews.size else news.size

    @SuppressLint("NotifyDataSetChanged")
    fun addNews(newNews: List<News>?) {
        // Runs on every path, including null and empty batches, before any change notice is sent.
        removeFooter()
        // A null batch skips to a full refresh.
        if (newNews != null) {
            if (newNews!!.isNotEmpty()) {
                // Insertion starts at the old size: with 10 items held and a batch of 5, rows 10
                // to 14 are reported as inserted.
                val startPosition = news.size
                this.news.addAll(newNews)
                notifyItemRangeInserted(startPosition, newNews.size)
                for (element in newNews) {
                    // Pages whose categories are null are skipped instead of being passed to
                    // addAll.
                    element.page.categories?.let {
                        categories.addAll(element.page.categories)
                    }
                }
                // Returning here keeps the ranged insert notice and skips the full refresh below,
                // which would redraw every row.
                return
            }
        }
        // Reached for an empty or null batch, so the footer removal is
        // still reflected on screen.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearNews() {
        news.clear()
        notifyDataSetChanged()
    }

    /**
     * Must pick the same list as getDataItemCount, or a position could index past the end of the
     * shorter list.
     */
    override fun bindDataViewHolder(holder: NewsViewHolder, position: Int) =
        holder.bind(if (filteredNews.isNotEmpty()) filteredNews[position] else news[position], onClick)

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        return NewsViewHolder.Factory.create(parent)
    }

    class NewsViewHolder(private val binding: NewsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Assigning layoutParams back, rather than only changing the object, makes the view lay
         * itself out again; the cast needs the container to sit in a ConstraintLayout.
         */
        private fun setImageBias(horizontalBias: Float) {
            binding.imageContainer.layoutParams = (binding.imageContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.horizontalBias = horizontalBias
            }
        }

        fun bind(news: News, onClick: (News) -> Unit) {
            val context = itemView.context

            binding.apply {
                title.text = news.page.title
                summary.text = news.page.summary

                // Recycled rows reset visibility here either way, and rows without an image use
                // GONE so the image takes no space.
                if (StringUtils.isNotNullOrBlank(news.page.image)) {
                    image.visibility = View.VISIBLE
                    // DATA caches the downloaded source, and the placeholder stays until the
                    // bitmap cross-fades in.
                    Glide.with(context)
                        .asBitmap()
                        .load(news.page.image)
                        .transition(BitmapTransitionOptions.withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.ic_placeholder_news)
                        .into(image)
                } else {
                    image.visibility = View.GONE
                }

                // Replaced on each bind so a recycled row reports the News it shows now.
                itemView.setOnClickListener {
                    onClick.invoke(news)
                }
            }

            bindSmallGroups(news)
        }

        private fun bindSmallGroups(news: News) {
            // Each name becomes a SmallGroup with only its name set; with groups the image aligns
            // to the start (bias 0), otherwise it sits at 0.4 of the free space.
            if (news.smallGroupsNames != null && news.smallGroupsNames!!.isNotEmpty()) {
                setImageBias(0.0f)
                binding.newsItemSmallGroupsComponent.show()
                binding.newsItemSmallGroupsComponent.setup(
                    smallGroups = news.smallGroupsNames!!.map { SmallGroup(null, it, null, null) },
                    horizontalMargin = 0,
                    verticalMargin = 0,
                    isTitleHidden = true,
                    isSelectable = true
                )
            } else {
                setImageBias(0.4f)
                binding.newsItemSmallGroupsComponent.hide()
            }
        }

        companion object Factory {
            fun create(parent: ViewGroup): NewsViewHolder =
                NewsViewHolder(NewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }
}
