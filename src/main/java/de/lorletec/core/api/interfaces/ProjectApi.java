/*
 * Declares Retrofit calls that read project data: the project record, a section count, default
 * services, a QR token, and runtastic subscription status and settings. Each returns its model
 * inside a BaseApiResponse, and none depends on another.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.api.modelnoproguard.BaseStatusModel;
import de.lorletec.api.modelnoproguard.import_model.RuntasticSettings;
import de.lorletec.api.modelnoproguard.project.ProjectDataModel;
import de.lorletec.api.modelnoproguard.project.ProjectServices;
import de.lorletec.api.modelnoproguard.qr.PsTechQr;
import de.lorletec.api.responses.BaseApiResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProjectApi {

    String API = "api";
    String ID = "{id}";

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of the base
     * URL's path, so id "abc" gives "/api/abc". The lang value is sent as the x-lang header.
     */
    @Headers({"KEEP_PROJECT: 1"})
    @GET("/" + API + "/" + ID)
    BaseApiResponse<ProjectDataModel> getProjectData(@Path("id") String id, @Query("select") String select, @Header("x-lang") String lang);

    @GET("api/pstec/token")
    BaseApiResponse<PsTechQr> getPsTechQrId();

    /**
     * With count=1 fixed in the path, the reply is read as an Integer. Retrofit leaves any null
     * argument out of the query.
     */
    @GET("api/sections?count=1")
    @Headers("KEEP_PROJECT: 1")
    BaseApiResponse<Integer> getSection(@Query("refId") String refId, @Query("project") String projectId, @Query("sub_sub_project") String subSubProject);


    @Headers({"KEEP_PROJECT: 1"})
    @GET("/" + API + "/services" + "?is_default=$true&sort=title&limit=1000")
    BaseApiResponse<List<ProjectServices>> getProjectDefaultServices(@Query("project") String projectId);

    @GET("api/runtastic/check-subscribe")
    BaseApiResponse<BaseStatusModel> runtasticGetSubscribeStatus();

    @GET("api/runtastic/settings")
    BaseApiResponse<RuntasticSettings> runtasticGetSettings();

}
