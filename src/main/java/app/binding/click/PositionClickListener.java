/*
 * Forwards each click to a callback, passing the position fixed when the listener was built and
 * the view that was clicked.
 */
package app.binding.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final PositionClickCallback listener;
    /**
     * Captured once at construction, so it does not follow later moves of the item.
     */
    public final int position;

    public PositionClickListener(PositionClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onPositionClick(position, v);
    }

    public interface PositionClickCallback {
        void onPositionClick(int position, View view);
    }
}
