/*
 * Fills each grid cell from a MenuItem with its title and image resource. A live marker is shown
 * only when the adapter's liveMode and the item's isLive flag are both true.
 */
package app.list;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.velrerix.models.MenuItem;
import br.com.velrerix.xmission.R;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

public class MenuGridAdapter extends ArrayAdapter<MenuItem> {

    public List<MenuItem> items;
    public int layoutResId;
    public boolean liveMode = false;
    public Context context;

    public MenuGridAdapter(Context context, int layoutResourceId, List<MenuItem> items) {
        super(context, layoutResourceId, items);
        layoutResId = layoutResourceId;
        this.context = context;
        this.items = items;
    }

    public boolean getLiveMode() {
        return liveMode;
    }

    public void setLiveMode(boolean liveMode) {
        this.liveMode = liveMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            // The context is cast to Activity to reach its inflater, so the adapter must be built
            // with an Activity.
            row = ((Activity) context).getLayoutInflater().inflate(layoutResId, parent, false);
        }

        MenuItem item = items.get(position);

        // Both branches set the marker because a recycled row keeps the visibility from its
        // previous item.
        if (liveMode && item.isLive) {
            row.findViewById(R.id.item_live_check).setVisibility(View.VISIBLE);
        } else {
            row.findViewById(R.id.item_live_check).setVisibility(View.GONE);
        }

        TextView text = (TextView)row.findViewById(R.id.item_text);
        text.setText(item.title);

        ImageView image = (ImageView)row.findViewById(R.id.item_image);
        // item.image is used as a drawable resource id.
        image.setImageDrawable(AppCompatResources.getDrawable(context, item.image));

        return row;
    }

}
