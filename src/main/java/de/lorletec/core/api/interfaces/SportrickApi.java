/*
 * Four Retrofit calls under api/sportrick/{projectId}: forgot-password and get-token are GETs,
 * while login and register are POSTs that send a SportrickLoginRequest body. Get-token, login and
 * register return a SportrickLoginResponse. Every call sends KEEP_PROJECT: 1 and fills the path
 * from projectId.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.core.model.sportrick.SportrickLoginRequest;
import de.lorletec.core.model.sportrick.SportrickLoginResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Interface of sportrick api endpoints.
 */
public interface SportrickApi {

    @GET("api/sportrick/{projectId}/forgot-password")
    @Headers({"KEEP_PROJECT: 1"})
    BaseApiResponse<Void> sportrickForgotPassword(@Path("projectId") String projectId);

    @GET("api/sportrick/{projectId}/get-token")
    @Headers({"KEEP_PROJECT: 1"})
    BaseApiResponse<SportrickLoginResponse> sportrickGetToken(@Path("projectId") String projectId);

    /**
     * Login and register post the same request type to different endpoints, so one
     * SportrickLoginRequest model serves both.
     */
    @POST("api/sportrick/{projectId}/login")
    @Headers({"KEEP_PROJECT: 1"})
    BaseApiResponse<SportrickLoginResponse> sportrickLogin(@Path("projectId") String projectId, @Body SportrickLoginRequest sportrickLoginRequest);

    @POST("api/sportrick/{projectId}/register")
    @Headers({"KEEP_PROJECT: 1"})
    BaseApiResponse<SportrickLoginResponse> sportrickRegister(@Path("projectId") String projectId, @Body SportrickLoginRequest sportrickLoginRequest);

}
