package de.lorletec.core.api.interfaces;

import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.core.model.LoginResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * A separate interface for the login and token calls, kept apart from AuthApi, whose request type
 * it reuses.
 */
public interface RefreshTokenApi {

    String PATH_AUTH = "/auth";
    /**
     * User login with username and password
     *
     * @param request credentials for login
     * @return on success the user data of the signed in User; on failure, the error will be not null
     */
    @POST(PATH_AUTH + "/login?shortLifeTokens=true")
    BaseApiResponse<LoginResponse> login(@Body AuthApi.LoginRequest request);

    /**
     * Sends no body, so the token has to come with the request from outside this method.
     */
    @POST(PATH_AUTH + "/refresh-token")
    BaseApiResponse<LoginResponse> refreshToken();
}
