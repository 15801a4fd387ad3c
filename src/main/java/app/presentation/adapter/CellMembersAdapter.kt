/*
 * Shows a paged list of members in a RecyclerView built on MemberBaseAdapter. bind takes each
 * Response, stores the page meta of its PagedList in pagination and, depending on the page offset,
 * either replaces or extends members. The count, create and bind hooks all read that one list.
 * Each row is a MemberViewHolder that hands its MemberItem to an inflated UserPhotoItemBinding.
 */
package app.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindableAdapter
import belbevan.MemberItem
import app.databinding.UserPhotoItemBinding
import app.paging.PageMeta
import app.paging.PagedList
import recycler.MemberBaseAdapter
import data.response.Response

class CellMembersAdapter : MemberBaseAdapter(),
    BindableAdapter<Response<*>> {

    /**
     * Meta of the last bound page; it is set back to null when a response carries no PagedList.
     */
    var pagination: PageMeta? = null
    val members = mutableListOf<MemberItem>()

    override fun getDataItemCount(): Int {
        return members.size
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder as? MemberViewHolder)?.bind(members[position])
    }

    override fun onCreateDataViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // The parent must be non-null, because the !! throws otherwise.
        return MemberViewHolder.create(parent!!)
    }

    override fun bind(data: Response<*>) {
        reset()

        // Any other data type, including null, falls to the else branch below and empties the
        // list.
        val result = data.data as? PagedList<*>

        if (result != null) {
            pagination = result.meta

            // The first page replaces the list, later pages are appended
            when {
                // An empty first page clears the list; an empty later page adds nothing.
                result.items.isEmpty() && result.meta.offset == 0L -> {
                    members.clear()
                    notifyDataSetChanged()
                }
                pagination == null || result.meta.offset == 0L -> {
                    members.clear()
                    // filterIsInstance keeps only MemberItem entries, so other item types in the
                    // page are dropped silently.
                    members.addAll(result.items.filterIsInstance(MemberItem::class.java))
                    notifyDataSetChanged()
                }
                else -> {
                    // With 20 members shown and a page of 10 items at offset 20, start is 20 and
                    // rows 20 through 29 are announced as inserted.
                    val start = members.size
                    members.addAll(result.items.filterIsInstance(MemberItem::class.java))
                    notifyItemRangeInserted(start, members.size - start)
                }
            }
        } else {
            members.clear()
            pagination = null
            notifyDataSetChanged()
        }
    }

    class MemberViewHolder(val binding: UserPhotoItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): MemberViewHolder {
                val binding = UserPhotoItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return MemberViewHolder(binding)
            }
        }

        fun bind(member: MemberItem) {
            binding.model = member
        }
    }
}
