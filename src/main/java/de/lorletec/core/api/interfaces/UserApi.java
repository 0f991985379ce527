package de.lorletec.core.api.interfaces;

import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.api.responses.EnvelopeApiResponse;
import de.lorletec.core.model.user.User;
import de.lorletec.core.model.user.UserIdResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Endpoints for user accounts and passwords.
 */
public interface UserApi {

    String API = "api";

    /**
     * Base path used by the password endpoints; the others write "/api/user/" out in full.
     */
    String PATH_USER = "/" + API + "/user";
    String TYPE_USER = "user";

    String ENVELOPE = "envelope=true";
    String ID = "{id}";
    String PASSWORD = "password";


    /**
     * Delete a user, providing its id
     *
     * @param id of user to be deleted
     * @return on success there is no need to return anything else than code 200
     */
    @DELETE("/" + API + "/user/" + ID)
    BaseApiResponse<Void> deleteUser(@Path("id") String id);

    /**
     * Try to get user with given id
     *
     * @param id             of user who should be found
     * @param getUserRequest username, password and project id of the user
     * @return on success the found user
     */
    @POST("/" + API + "/user/" + ID + "?" + ENVELOPE)
    EnvelopeApiResponse<User> getUser(@Path("id") String id, @Body GetUserRequest getUserRequest);

    /**
     * User password was forgotten
     *
     * @return on success no need for further handling then status code 200
     */
    @GET(PATH_USER + "/" + ID + "/" + PASSWORD + "/" + "request-forgotten")
    BaseApiResponse<Void> requestPassword(@Path("id") String id);

    /**
     * Reset the password of a user
     *
     * @param userId of the user
     * @return on success no more handling is necessary than 200
     */
    @POST(PATH_USER + "/" + ID + "/" + PASSWORD + "/" + "reset")
    BaseApiResponse<Void> resetPassword(@Path("id") String userId);

    /**
     * The Javadoc-free update sends both the old and the new password in the JSON body to PUT
     * /api/user/{id}/password.
     */
    @PUT("/" + API + "/user/" + ID + "/password")
    BaseApiResponse<Void> updatePassword(@Path("id") String userId, @Body UpdateUserPasswordRequest updateUserPasswordRequest);

    /**
     * Update a user, providing its id, and the data to update
     *
     * @return on success need no more handling than status 200
     */
    @PATCH("/" + API + "/user/" + ID + "?" + ENVELOPE)
    EnvelopeApiResponse<UserIdResponse> update(@Path("id") String id, @Body RequestBody user);


    /**
     * Class to request user from the API
     */
    class GetUserRequest {
        /**
         * These field names are serialised as the JSON keys, so renaming a field changes the
         * request.
         */
        private final String username;
        private final String password;
        private final String projectId;

        public GetUserRequest(String username, String password, String projectId) {
            this.username = username;
            this.password = password;
            this.projectId = projectId;
        }
    }

    /**
     * Class to update user password.
     */
    class UpdateUserPasswordRequest {
        /**
         * The JSON keys are oldPassword and password; renaming these fields renames the keys.
         */
        private final String oldPassword;
        private final String password;

        public UpdateUserPasswordRequest(String oldPassword, String password) {
            this.oldPassword = oldPassword;
            this.password = password;
        }
    }
}
