/*
 * Turns the error body of a Retrofit response into a model, using the converter from the shared
 * Retrofit instance returned by ApiClientFactory. parseErrorBody gives null when conversion
 * throws. parseErrorMessage never returns null and falls back to a Message built from the given
 * default text.
 */
package br.com.velrerix.data.network.util;

import api.ApiClientFactory;
import br.com.velrerix.models.Message;
import br.com.velrerix.models.MessageError;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class ErrorBodyParser
{
    /**
     * @return the parsed data, null if it could not be parsed
     */
    public static <T> T parseErrorBody(Response<?> response, Class<T> clazz)
    {
        Converter<ResponseBody, T> converter = ApiClientFactory.getRetrofit().responseBodyConverter(clazz, new Annotation[0]);

        try
        {
            return converter.convert(response.errorBody());
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public static Message parseErrorMessage(Response<?> response, String defaultErrorMessage)
    {
        Converter<ResponseBody, Message> converter = ApiClientFactory.getRetrofit().responseBodyConverter(Message.class, new Annotation[0]);

        try
        {
            Message message =  converter.convert(response.errorBody());

            // A parsed body is kept only if it reports success or carries an error; a body that
            // parses but has success false and a null error gets the default message instead.
            if (message != null && (message.isSuccess() || message.getError() != null))
            {
                return message;
            }

            return new Message(new MessageError(defaultErrorMessage));
        }
        catch (Exception e)
        {
            return new Message(new MessageError(defaultErrorMessage));
        }
    }
}
