package app.resource;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * An interface for decoding resources.
 *
 * @param <T> The type of the data that will be decoded.
 * @param <Z> The type of the resource that will be decoded.
 */
public interface ResourceDecoder<T, Z> {

    /**
     * Reports whether this decoder accepts the source under these options. It may throw
     * IOException because the check can read the source.
     */
    boolean handles(T source, Options options) throws IOException;

    /**
     * Decodes a {@link Resource} from the given data.
     *
     * @param source  The data to decode the resource from.
     * @param width   The ideal width for the decoded resource.
     * @param height  The ideal height for the decoded resource.
     * @param options The options to apply when decoding the resource.
     */
    Resource<Z> decode(T source, int width, int height, Options options)
            throws IOException;
}
