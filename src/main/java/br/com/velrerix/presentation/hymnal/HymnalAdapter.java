/*
 * Keeps the hymn list for the hymnal screen and binds each row with a formatted code-and-title
 * line and an HTML-rendered preview. It builds on BaseAdapter, which manages the normal item count
 * together with showLoading and hideLoading. setHymnals either replaces the whole list or appends
 * a page, and hides loading first. A tap on a row is passed to the OnHymnalClickListener given to
 * the constructor.
 */
package br.com.velrerix.presentation.hymnal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.models.hymnal.Hymnal;
import br.com.velrerix.xmission.R;

import java.util.ArrayList;
import java.util.List;

import recycler.BaseAdapter;

public class HymnalAdapter extends BaseAdapter {

    public OnHymnalClickListener clickListener;
    /**
     * Created once in the constructor and never reassigned; setHymnals changes its contents in
     * place.
     */
    public List<Hymnal> hymnals;

    public interface OnHymnalClickListener {
        void onHymnalClick(Hymnal hymnal);
    }

    public static class HymnalViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView subtitleView;

        public HymnalViewHolder(View itemView) {
            super(itemView);

            this.titleView = itemView.findViewById(R.id.item_hymnal_txt_title);
            this.subtitleView = itemView.findViewById(R.id.item_hymnal_txt_subtitle);
        }
    }

    public HymnalAdapter(OnHymnalClickListener clickListener) {
        this.clickListener = clickListener;
        this.hymnals = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hymnal, parent, false);

        return new HymnalAdapter.HymnalViewHolder(view);
    }

    @Override
    public int getNormalItemCount() {
        return this.hymnals.size();
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only HymnalViewHolder instances are bound here; any other holder type is left as it is.
        if (holder instanceof HymnalAdapter.HymnalViewHolder) {
            HymnalAdapter.HymnalViewHolder hymnalViewHolder = (HymnalAdapter.HymnalViewHolder) holder;

            Context context = holder.itemView.getContext();
            final Hymnal hymnal = this.hymnals.get(position);

            // The hymnal_hint_title string combines the hymn's code and title; the detail screen
            // uses the same format.
            hymnalViewHolder.titleView.setText(context.getString(R.string.hymnal_hint_title, hymnal.getCode(), hymnal.getTitle()));
            // The preview is HTML. 63 is the value of HtmlCompat.FROM_HTML_MODE_COMPACT.
            hymnalViewHolder.subtitleView.setText(
                    androidx.core.text.HtmlCompat.fromHtml(
                            hymnal.getTextPreview(),
                            63
                    ));

            holder.itemView.setOnClickListener(v -> this.onHymnalClick(hymnal, v));
        }
    }

    private void onHymnalClick(Hymnal hymnal, View v) {
        this.clickListener.onHymnalClick(hymnal);
    }

    public void setHymnals(List<Hymnal> list, boolean refresh) {
        // The loading row is removed before the contents change, whichever branch runs.
        this.hideLoading();

        // Replacing calls addAll on the list, so list must not be null here.
        if (refresh) {
            this.hymnals.clear();
            this.hymnals.addAll(list);
            this.notifyDataSetChanged();

        } else {
            // An empty or null page adds nothing, but still refreshes the rows after the loading
            // row is removed.
            if (list == null || list.isEmpty()) {
                this.notifyDataSetChanged();

            } else {
                // The new rows start where the old list ended, so 20 existing hymns plus a page of
                // 10 inserts at positions 20 to 29.
                int startPosition = this.hymnals.size();

                this.hymnals.addAll(list);

                this.notifyItemRangeInserted(startPosition, list.size());
            }
        }
    }
}
