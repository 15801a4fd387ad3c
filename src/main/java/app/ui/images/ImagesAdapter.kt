/*
 * Shows Drawables in a RecyclerView, one row per image, by inflating BankAccountItemBinding rows
 * and setting each drawable on the row's imageView. Images are only ever appended through
 * addImages.
 */
package app.ui.images

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BankAccountItemBinding

class ImagesAdapter : RecyclerView.Adapter<ImagesAdapter.ImageViewHolder>() {

    /**
     * getItemCount and onBindViewHolder both read this list, so a row position is used as a direct
     * index into it.
     */
    val images = mutableListOf<Drawable>()

    fun addImages(list: List<Drawable>) {
        images.addAll(list)
        // Redraws every row instead of announcing only the appended range.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row to the parent itself.
        val binding = BankAccountItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val image = images[position]
        holder.bindImage(image)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    class ImageViewHolder(val itemBinding: BankAccountItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bindImage(image: Drawable) {
            itemBinding.imageView.setImageDrawable(image)
        }
    }
}
