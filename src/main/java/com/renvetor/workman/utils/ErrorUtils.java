package com.renvetor.workman.utils;

import com.renvetor.workman.api.ErrorDAO;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Reads the server's error body ({"error": ..., "additionalInfo": ...}) of a failed response.
 * Callers read the message at once, so an unreadable body gives an empty ErrorDAO, never null.
 */
public class ErrorUtils {

    public static ErrorDAO parseError(Response<?> response, Retrofit retrofit) {
        Converter<ResponseBody, ErrorDAO> converter =
                retrofit.responseBodyConverter(ErrorDAO.class, new Annotation[0]);
        ErrorDAO error = null;
        try {
            error = converter.convert(response.errorBody());
        } catch (IOException e) {
            // an empty or malformed body: no message
        }
        return error != null ? error : new ErrorDAO();
    }
}
