// Stand-in for state.StateViewBinder of the PowerfulRecyclerView library (br.com.flima), which no
// registry serves: fills a state view (empty or error) of a PowerfulRecyclerView once it is shown.
package state;

import android.view.View;

/** Binds the texts and actions of a state view; a lambda or method reference works as well. */
public interface StateViewBinder {
    void bind(View view);
}
