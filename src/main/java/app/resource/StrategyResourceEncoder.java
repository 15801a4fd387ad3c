/*
 * Encodes Glide resources to files and reports, per set of options, which EncodeStrategy applies.
 */
package app.resource;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

public interface StrategyResourceEncoder<T> extends ResourceEncoder<Resource<T>> {
    EncodeStrategy getEncodeStrategy(Options options);
}
