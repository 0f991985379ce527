/*
 * get accepts only the two response return types and decides which type the Gson converter reads.
 * For BaseApiResponse<T> that is T; for EnvelopeApiResponse it is the whole return type. adapt
 * executes the call, sends HTTP errors to readError and ApiException, and writes the HTTP status
 * into the result. readError uses the same Gson to parse the error body.
 */
package de.lorletec.core.api;

import com.google.gson.Gson;

import de.lorletec.api.ApiException;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.api.responses.EnvelopeApiResponse;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets the API interfaces return BaseApiResponse and EnvelopeApiResponse: the call runs at once on
 * the calling thread (the jobs' background thread). A plain response's body becomes its data; an
 * envelope body is read as a whole. A failed call throws an ApiException with the error body.
 */
public class ApiCallAdapterFactory extends CallAdapter.Factory {

    private final Gson gson;

    public ApiCallAdapterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = getRawType(returnType);
        // Returning null lets Retrofit try the next factory for any other return type.
        if (raw != BaseApiResponse.class && raw != EnvelopeApiResponse.class) {
            return null;
        }
        boolean envelope = raw == EnvelopeApiResponse.class;
        // BaseApiResponse must be declared with a type argument, e.g. BaseApiResponse<User> makes
        // the converter read User, because the cast needs a ParameterizedType.
        Type bodyType = envelope ? returnType : getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, BaseApiResponse<Object>>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            @SuppressWarnings("unchecked")
            public BaseApiResponse<Object> adapt(Call<Object> call) {
                Response<Object> response;
                try {
                    // Blocks the current thread until the response arrives.
                    response = call.execute();
                } catch (IOException e) {
                    // adapt cannot declare IOException, so network failures leave as
                    // UncheckedIOException.
                    throw new UncheckedIOException(e);
                }
                if (!response.isSuccessful()) {
                    // Every non-2xx status ends here, before any body is used.
                    throw new ApiException(readError(response));
                }
                BaseApiResponse<Object> result;
                if (envelope) {
                    // A successful empty body, e.g. status 204, gives an empty envelope instead of
                    // null.
                    result = response.body() != null ? (BaseApiResponse<Object>) response.body() : new EnvelopeApiResponse<>();
                } else {
                    result = new BaseApiResponse<>();
                    result.data = response.body();
                }
                // The HTTP code overwrites any status the envelope body carried.
                result.status = response.code();
                return result;
            }
        };
    }

    private BaseApiResponse<?> readError(Response<?> response) {
        BaseApiResponse<?> error = null;
        // try-with-resources closes the error body even when reading or parsing fails.
        try (ResponseBody body = response.errorBody()) {
            if (body != null) {
                // the raw type goes through BaseApiResponseModelAdapter (DefaultGson)
                error = gson.fromJson(body.string(), BaseApiResponse.class);
            }
        } catch (IOException | RuntimeException e) {
            // not a JSON error body; the HTTP status below still tells what failed
        }
        if (error == null) {
            error = new BaseApiResponse<>();
        }
        // A status supplied by the body is kept; otherwise the HTTP code is used, e.g. 404 when
        // the body was not JSON.
        if (error.status == 0) {
            error.status = response.code();
        }
        return error;
    }
}
