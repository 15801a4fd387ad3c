/*
 * Wraps a Listener so each Retrofit result is checked against its owner when the result arrives,
 * not when the call starts. A fragment owner is turned into an ActivityStateListener. A result for
 * a gone owner reaches neither listener method, so the screen gets no callback at all.
 */
package api;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback tied to the screen that made the call: the result is handed to the listener
 * only while that screen is still alive, and dropped once its activity is destroyed or its
 * fragment has left its activity.
 */
public class ApiCallback<T> implements Callback<T> {

    /** Receives the result of a call. */
    public interface Listener<T> {
        void onResponse(Call<T> call, Response<T> response);

        void onFailure(Call<T> call, Throwable t);
    }

    /** Same as {@link Listener}; the name some screens use. */
    public interface ResponseListener<T> extends Listener<T> {
    }

    /** Same as {@link Listener}; the name some components use. */
    public interface ApiCallbackListener<T> extends Listener<T> {
    }

    /** A call's owner that tells whether it is gone. */
    public interface ActivityStateListener {
        boolean isActivityDestroyed();
    }

    private final Listener<T> listener;
    private final ActivityStateListener owner;

    public ApiCallback(@NonNull Listener<T> listener, @NonNull ActivityStateListener owner) {
        this.listener = listener;
        this.owner = owner;
    }

    public ApiCallback(@NonNull Listener<T> listener, @NonNull final Fragment fragment) {
        // Checked in this order: a fragment that is not added, or has no activity, counts as gone
        // before requireActivity is reached, which would throw with no activity. A finishing
        // activity also counts as gone.
        this(listener, () -> !fragment.isAdded() || fragment.getActivity() == null || fragment.requireActivity().isFinishing());
    }

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        // Checked at delivery time, so a screen destroyed while the call was running gets nothing.
        if (!owner.isActivityDestroyed()) {
            listener.onResponse(call, response);
        }
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        if (!owner.isActivityDestroyed()) {
            listener.onFailure(call, t);
        }
    }
}
