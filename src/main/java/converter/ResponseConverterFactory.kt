/*
 * Wraps whichever converter Retrofit finds after this factory for the same type and annotations.
 * For that reason the factory has to be registered before that converter.
 */
package converter

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Lets an empty response body become null instead of a parse error, and hands every non-empty
 * body to the next converter registered after this one (Gson).
 */
class ResponseConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        // The delegate is looked up once for each response type, not once for each response.
        val delegate = retrofit.nextResponseBodyConverter<Any?>(this, type, annotations)
        return Converter<ResponseBody, Any?> { body ->
            if (body.contentLength() == 0L) {
                // The body is closed here because the delegate, which would otherwise consume it,
                // is skipped. A length of -1 (unknown) is not 0, so such bodies still go to the
                // delegate.
                body.close()
                null
            } else {
                delegate.convert(body)
            }
        }
    }
}
