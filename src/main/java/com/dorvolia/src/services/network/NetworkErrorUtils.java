/*
 * Turns the error body of a failed Retrofit response into an ApiError, using the converter from
 * the shared main Retrofit client.
 */
package com.dorvolia.src.services.network;

import com.dorvolia.src.model.network.ApiError;
import com.dorvolia.src.services.network.clients.MainRestClient;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class NetworkErrorUtils {

    public static ApiError parseError(Response<?> response) {

        Converter<ResponseBody, ApiError> converter =  MainRestClient.getInstance().retrofit().responseBodyConverter(ApiError.class, new Annotation[0]);
        ApiError error = null;
        try {
            error = converter.convert(response.errorBody());
        } catch (IOException e) {
            // When reading or converting the body throws IOException, callers get a new default
            // ApiError instead of an exception.
            return new ApiError();
        }

        return error;
    }
}
