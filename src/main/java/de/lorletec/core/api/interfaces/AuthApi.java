/*
 * Retrofit declarations for login, registration, password and Facebook account calls, with the
 * nested classes as the JSON bodies they send. Most calls take the x-lang header per request, and
 * several also carry the fixed KEEP_PROJECT header plus a project query parameter. The body
 * classes are converted field by field. Names become JSON keys unless @SerializedName gives
 * another, and fields left null by the short constructors are omitted unless the Gson in use
 * serializes nulls.
 */
package de.lorletec.core.api.interfaces;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.lucy.LoginLucyBody;
import de.lorletec.api.modelnoproguard.project.ProjectDataModel;
import de.lorletec.api.modelnoproguard.qr.HomeLoginQrRequest;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.api.responses.EnvelopeApiResponse;
import de.lorletec.core.model.LoginResponse;
import de.lorletec.core.model.user.RetrieveUsernameResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AuthApi {

    String PATH_FACEBOOK = "/facebook";
    String PATH_AUTH = "/auth";

    /**
     * The project query value is separate from the projectId field inside LoginRequest, and both
     * are sent.
     */
    @Headers("KEEP_PROJECT: 1")
    @POST(PATH_AUTH + "/login")
    BaseApiResponse<LoginResponse> login(@Header("x-lang") String lang, @Body LoginRequest loginRequest, @Query("project") String defaultProject);

    @Headers("KEEP_PROJECT: 1")
    @POST(PATH_AUTH + "/luci")
    BaseApiResponse<LoginResponse> loginLucy(@Header("x-lang") String lang, @Body LoginLucyBody loginLucyBody,
                                             @Query(value = "project") String project);

    /**
     * Unlike login, the admin login has neither the KEEP_PROJECT header nor a project query
     * parameter.
     */
    @POST(PATH_AUTH + "/admin/login")
    BaseApiResponse<LoginResponse> loginAdmin(@Header("x-lang") String lang, @Body LoginRequest loginRequest);

    @POST(PATH_AUTH + "/get-username")
    BaseApiResponse<RetrieveUsernameResponse> retrieveUsername(@Header("x-lang") String lang, @Body RetrieveUsernameRequest retrieveUsernameRequest);

    @Headers("KEEP_PROJECT: 1")
    @POST(PATH_AUTH + "/password/request-forgotten")
    BaseApiResponse<Void> resetPassword(@Header("x-lang") String lang, @Body ForgottenPasswordRequest forgottenPasswordRequest,
                                        @Query(value = "project") String project);

    @POST(PATH_AUTH + "/password/change")
    BaseApiResponse<Void> changePassword(@Body ChangePasswordRequest changePasswordRequest);

    @Headers("KEEP_PROJECT: 1")
    @POST(PATH_AUTH + "/register")
    BaseApiResponse<LoginResponse> register(@Header("x-lang") String lang, @Body RegisterRequest registerRequest,
                                            @Query(value = "project") String project);

    @Headers("KEEP_PROJECT: 1")
    @POST(PATH_AUTH + PATH_FACEBOOK)
    BaseApiResponse<LoginResponse> loginWithFacebook(@Header("x-lang") String lang, @Body FacebookRequest facebookRequest,
                                                     @Query(value = "project") String project);

    /**
     * The body is a prebuilt okhttp RequestBody, so it is sent as given without the Gson
     * converter, and the caller sets its content type.
     */
    @Headers("KEEP_PROJECT: 1")
    @POST(PATH_AUTH + PATH_FACEBOOK + "/register")
    BaseApiResponse<LoginResponse> registerWithFacebook(@Header("x-lang") String lang, @Body RequestBody facebookRequest,
                                                        @Query(value = "project") String project);

    /**
     * Sent without x-lang or project, and takes a raw RequestBody like registerWithFacebook.
     */
    @POST(PATH_AUTH + PATH_FACEBOOK + "/link")
    BaseApiResponse<LoginResponse> linkFacebookAccount(@Body RequestBody facebookRequest);

    /**
     * Unlike the /auth paths, this one has no leading slash, so Retrofit appends it to the base
     * URL's own path.
     */
    @POST("api/profile/qr-login")
    BaseApiResponse<Void> homeLoginQr(@Body HomeLoginQrRequest homeLoginQrRequest);

    /**
     * Loads the project data with only the "enableWorkoutGenerator" setting selected
     */
    @GET("api/{project}?envelope=true&select=settings.enableWorkoutGenerator&limit=1")
    EnvelopeApiResponse<ProjectDataModel> getProjectDataSimple(@Path("project") String project);


    /**
     * Body for login. tenantId is public and non-final, so it can still be set after construction,
     * unlike the other four fields.
     */
    class LoginRequest {
        @SerializedName("username")
        private final String username;
        @SerializedName("password")
        private final String password;
        @SerializedName("projectId")
        private final String projectId;
        @SerializedName("start_code")
        private final String start_code;
        @SerializedName("tenantId")
        public String tenantId;

        /**
         * Parameter order is username, password, start_code, projectId, which differs from the
         * field order. Passing the project id third would send it as start_code. tenantId is left
         * null.
         */
        public LoginRequest(String username, String password, String start_code, String projectId) {
            this(username, password, start_code, projectId, null);
        }
        public LoginRequest(String username, String password, String start_code, String projectId, String tenantId) {
            this.username = username;
            this.password = password;
            this.projectId = projectId;
            this.start_code = start_code;
            this.tenantId = tenantId;
        }
    }

    /**
     * Body for requesting a forgotten password; both fields are sent under their Java names.
     */
    class ForgottenPasswordRequest {
        private final String username;
        private final String projectId;

        public ForgottenPasswordRequest(String username, String projectId) {
            this.username = username;
            this.projectId = projectId;
        }
    }

    /**
     * dontSend is a boxed Boolean, so it may be null and is then omitted rather than sent as false
     * when nulls are not serialized.
     */
    class RetrieveUsernameRequest {
        private final String email;
        private final String projectId;
        private final Boolean dontSend;

        public RetrieveUsernameRequest(String email, String projectId, Boolean dontSend) {
            this.email = email;
            this.projectId = projectId;
            this.dontSend = dontSend;
        }
    }

    /**
     * Body for registration. Only firstName and lastName are renamed, to first_name and last_name.
     */
    class RegisterRequest {
        private final String username;
        private final String password;
        private final String email;
        @SerializedName("first_name")
        private final String firstName;
        @SerializedName("last_name")
        private final String lastName;
        private final String salutation;
        private final Profile profile;
        private final String projectId;

        /**
         * Short form for a plain registration: firstName, lastName, salutation and profile are all
         * null.
         */
        public RegisterRequest(String username, String password, String email, String projectId) {
            this(username, password, email, null, null, null, null, projectId);
        }

        public RegisterRequest(String username, String password, String email, String firstName, String lastName, String salutation, Profile profile, String projectId) {
            this.username = username;
            this.password = password;
            this.email = email;
            this.firstName = firstName;
            this.lastName = lastName;
            this.salutation = salutation;
            this.profile = profile;
            this.projectId = projectId;
        }

        /**
         * An inner, non-static class, so each instance is created through an enclosing
         * RegisterRequest, as outer.new Profile(studioId, studio, cloudinaryId).
         */
        public class Profile {
            private final Integer studioId;
            private final String studio;
            private final String cloudinaryId;
            public Profile(Integer studioId, String studio, String cloudinaryId) {
                this.studioId = studioId;
                this.studio = studio;
                this.cloudinaryId = cloudinaryId;
            }
        }
    }

    /**
     * Body for Facebook login. The constructor always sets is_confirm to true, and the token is
     * sent as access_token.
     */
    class FacebookRequest {
        @SerializedName("access_token")
        private final String accessToken;
        private final String projectId;
        private final Boolean is_confirm;

        public FacebookRequest(String accessToken, String projectId) {
            this.accessToken = accessToken;
            this.projectId = projectId;
            this.is_confirm = true;
        }
    }

    /**
     * Adds email to the inherited token, projectId and is_confirm. Gson also writes superclass
     * fields, so all four appear in one flat JSON object.
     */
    class FacebookRegisterRequest extends FacebookRequest {
        private final String email;
        public FacebookRegisterRequest(String accessToken, String projectId, String email) {
            super(accessToken, projectId);
            this.email = email;
        }
    }

    /**
     * Same as FacebookRequest plus username and password, again written as one flat JSON object.
     */
    class LinkAccountsRequest extends FacebookRequest {
        private final String username;
        private final String password;
        public LinkAccountsRequest(String accessToken, String projectId, String username, String password) {
            super(accessToken, projectId);
            this.username = username;
            this.password = password;
        }
    }

    class ChangePasswordRequest {
        private final String oldPassword;
        private final String newPassword;
        private final String username;
        private final String projectId;

        /**
         * New password only: username, projectId and oldPassword stay null.
         */
        public ChangePasswordRequest(String newPassword) {
            this(null, null, null, newPassword);
        }

        /**
         * Parameter order is username, projectId, oldPassword, newPassword, so the old password is
         * third and the new one fourth.
         */
        public ChangePasswordRequest(String username, String projectId, String oldPassword, String newPassword) {
            this.username = username;
            this.projectId = projectId;
            this.oldPassword = oldPassword;
            this.newPassword = newPassword;
        }
    }

}
