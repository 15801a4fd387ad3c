/*
 * Wraps another SpinnerAdapter and puts a header row at position 0, shifting each wrapped position
 * up by one. The closed spinner shows the header text view for position 0. The drop-down shows
 * either a custom layout or a blank View there. Both pass other positions to the wrapped adapter
 * with the index minus one. Data-set observers, stable ids and emptiness come from the wrapped
 * adapter.
 */
package app.list;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

public class SpinnerHeaderAdapter implements SpinnerAdapter, ListAdapter {

    public int headerTextRes;

    public int headerLayoutRes;

    public int dropDownLayoutRes;

    public SpinnerAdapter adapter;

    public Context context;

    public LayoutInflater inflater;

    public SpinnerHeaderAdapter(SpinnerAdapter adapter, int headerTextRes, int headerLayoutRes, Context context) {
        // -1 marks that no drop-down header layout is given, which getDropDownView checks.
        this(adapter, headerTextRes, headerLayoutRes, -1, context);
    }

    public SpinnerHeaderAdapter(SpinnerAdapter adapter, int headerTextRes, int headerLayoutRes, int dropDownLayout, Context context) {
        this.adapter = adapter;
        this.context = context;
        this.headerLayoutRes = headerLayoutRes;
        this.dropDownLayoutRes = dropDownLayout;
        this.headerTextRes = headerTextRes;

        this.inflater = LayoutInflater.from(context);
    }

    public View createDropDownView(ViewGroup parent) {
        return inflater.inflate(dropDownLayoutRes, parent, false);
    }

    public View createHeaderView(ViewGroup parent) {
        TextView header = (TextView) inflater.inflate(headerLayoutRes, parent, false);
        header.setText(headerTextRes);

        return header;
    }

    @Override
    public int getCount() {
        // An empty wrapped adapter gives 0, so the header is not shown either; 3 wrapped items
        // give 4.
        return adapter.getCount() == 0 ? 0 : adapter.getCount() + 1;
    }

    @Override
    public Object getItem(int i) {
        return i == 0 ? null : adapter.getItem(i - 1);
    }

    @Override
    public long getItemId(int i) {
        int offset = 1;
        // Position 0 gets id -1; position 2 gets the wrapped adapter's id at 1.
        return i >= offset ? adapter.getItemId(i - offset) : i - offset;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (i == 0) {
            return createHeaderView(viewGroup);
        }

        // A null convert view is passed, so no view is reused for item rows.
        return adapter.getView(i - 1, null, viewGroup);
    }

    @Override
    public int getItemViewType(int i) {
        // Header and item rows share one view type, since getView never reuses the view it is
        // given.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        if (i == 0) {
            return dropDownLayoutRes == -1 ? new View(context) : createDropDownView(viewGroup);
        }

        return adapter.getDropDownView(i - 1, null, viewGroup);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        adapter.registerDataSetObserver(dataSetObserver);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        adapter.unregisterDataSetObserver(dataSetObserver);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Together with areAllItemsEnabled returning false, this keeps the header row from being
        // selected as an item.
        return position != 0;
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }
}
