/*
 * Builds one SmallGroupTagModel per group when the adapter is constructed, then binds each through
 * data binding. The adapter keeps the selected positions itself because views are recycled, so a
 * tap's selection survives its row being rebound.
 */
package tags

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SmallGroupTagComponentItemBinding
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import s8.SmallGroupTagModel

/**
 * The tags of a SmallGroupTagComponent, one per small group, by name. Selectable tags toggle
 * their selected state when tapped; with the strip's title hidden each tag shows the group icon.
 */
class SmallGroupTagAdapter(
    smallGroups: List<SmallGroup>,
    isSelectable: Boolean?,
    isTitleHidden: Boolean?,
) : RecyclerView.Adapter<SmallGroupTagAdapter.TagViewHolder>() {

    private val items = smallGroups.map {
        // A null flag counts as false and a null name shows as empty.
        SmallGroupTagModel(it.name.orEmpty(), isSelectable == true, isTitleHidden == true)
    }

    /**
     * Holds indexes into items, which never change after construction, so a position always means
     * the same group.
     */
    private val selectedPositions = mutableSetOf<Int>()

    class TagViewHolder(val binding: SmallGroupTagComponentItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder =
        TagViewHolder(SmallGroupTagComponentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setItem(item)
        // Applies the new item at once, so the reused view does not show the previous row's data.
        holder.binding.executePendingBindings()
        // A recycled view may still carry another row's selected state, so it is reset from the
        // set on every bind.
        holder.binding.rootLayout.isSelected = position in selectedPositions
        // The listener is set, or cleared with null, on every bind, because a reused holder may
        // hold a listener from a selectable row.
        holder.binding.rootLayout.setOnClickListener(
            if (item.isSelectable) { view ->
                view.isSelected = !view.isSelected
                if (view.isSelected) selectedPositions.add(position) else selectedPositions.remove(position)
            } else null
        )
        // setOnClickListener makes a view clickable even when given null, so non-selectable tags
        // are made unclickable here.
        holder.binding.rootLayout.isClickable = item.isSelectable
    }

    override fun getItemCount(): Int = items.size
}
