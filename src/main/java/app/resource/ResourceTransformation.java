package app.resource;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

/**
 * Extends Key so every transformation feeds disk cache keys and defines its own equality.
 */
public interface ResourceTransformation<T> extends Key {
    /**
     * Transforms the given {@link Resource} for the given output size and returns the result.
     *
     * @param outWidth  The ideal width of the transformed resource.
     * @param outHeight The ideal height of the transformed resource.
     */
    Resource<T> transform(Context context, Resource<T> resource, int outWidth,
                                        int outHeight);
}
