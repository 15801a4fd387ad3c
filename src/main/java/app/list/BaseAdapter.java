/*
 * Adds an optional loading row after the data rows of a RecyclerView adapter. Subclasses supply
 * the data count and create and bind their own rows, and this class sends view type, creation and
 * binding either to the footer or to those hooks. showFooter and showFullScreenFooter insert the
 * footer at index getDataCount(), and hideFooter removes it there. footerShown guards against a
 * second insert or removal. The scroll listeners in this package read getFooterShown() to pause
 * paging while the footer is up.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.xmission.R;

public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int TYPE_ITEM = 0;
    public final int TYPE_FOOTER = 1;
    public boolean footerShown;
    /**
     * Only showFullScreenFooter sets this and only hideFooter clears it; onBindViewHolder reads it
     * to size the footer.
     */
    public boolean loadingFullScreen = false;

    public void hideFooter() {
        if (footerShown) {
            footerShown = false;
            loadingFullScreen = false;
            // The footer sits right after the data, so 10 data rows put it at position 10. This
            // matches the inserted position only if the data count has not changed in between.
            notifyItemRemoved(this.getDataCount());
        }
    }

    public @Override int getItemCount() {
        // With 10 data rows and the footer shown this returns 11.
        return footerShown ? this.getDataCount() + 1 : this.getDataCount();
    }

    public @Override int getItemViewType(int position) {
        // Any position at or past the data count is the footer, so with 10 rows position 10 is
        // TYPE_FOOTER and positions 0 to 9 are TYPE_ITEM.
        return footerShown && position >= this.getDataCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    public boolean getFooterShown(){
        return footerShown;
    }

    abstract public int getDataCount();

    public void showFooter() {
        if (!footerShown) {
            footerShown = true;
            notifyItemInserted(this.getDataCount());
        }
    }

    public void showFullScreenFooter() {
        if (!footerShown) {
            footerShown = true;
            loadingFullScreen = true;
            notifyItemInserted(this.getDataCount());
        }
    }

    abstract public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i);

    /**
     * Footer views come from the view_load layout; every other view type, including TYPE_ITEM,
     * goes to the subclass.
     */
    public @Override RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder = null;

        if (TYPE_FOOTER == i) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View view = inflater.inflate(R.layout.view_load, viewGroup, false);
            viewHolder = new LoadingViewHolder(view);
        } else {
            viewHolder = onCreateItemViewHolder(viewGroup, i);
        }

        return viewHolder;
    }

    abstract public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i);

    public @Override void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The footer is recognised by its holder class, not by position. Its layout is reset on
        // every bind because a recycled footer may have been sized for the other mode.
        if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder vh = (LoadingViewHolder) holder;

            vh.container.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Full-screen mode swaps the params to wrap the width and fill the height.
            if (loadingFullScreen)
                lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            vh.container.setLayoutParams(lp);
            vh.container.requestLayout();

            vh.messageView.setVisibility(View.GONE);

            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (loadingFullScreen)
                lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            lp.setMargins(0, 0, 0, 0);
            vh.progressBar.setLayoutParams(lp);
        } else {
            this.onBindItemViewHolder(holder, i);
        }
    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ProgressBar progressBar;
        public TextView messageView;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            this.container = (LinearLayout) itemView.findViewById(R.id.view_container_load);
            this.progressBar = (ProgressBar) itemView.findViewById(R.id.pgb_load);
            this.messageView = (TextView) itemView.findViewById(R.id.txt_load);
        }
    }
}
