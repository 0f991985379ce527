/*
 * Declares Retrofit calls for health checks, body-scale measurements, workout and course counts,
 * and body-scan results. Count endpoints fix count=1 in the URL and return a plain Integer. List
 * endpoints fix sort and limit in the URL, so only filters travel as parameters. Calls with
 * envelope=true return EnvelopeApiResponse and the rest return BaseApiResponse.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.api.modelnoproguard.profile.Bodycheck;
import de.lorletec.api.modelnoproguard.profile.HealthCheck;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.api.responses.EnvelopeApiResponse;
import de.lorletec.core.model.bodyscan.BodyscanIq;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HealthApi {

    @GET("api/health-check?count=1")
    de.lorletec.api.responses.BaseApiResponse<Integer> getHealthCheckIds(@Query("user") String userId,
                                                                             @Query("project") String project);

    @GET("api/health-check?envelope=true&sort=-updated&limit=1")
    EnvelopeApiResponse<List<HealthCheck>> getLastHealthCheckFull(@Query("user") String userId,
                                                                  @Query("project") String project);

    /**
     * Like getLastHealthCheckFull, this takes the newest item by -updated with limit=1, but
     * selects only the two contraindication fields, so other HealthCheck fields should not be read
     * from it.
     */
    @GET("api/health-check?envelope=true&sort=-updated&limit=1&select=contraindications,further_contraindications_remarks")
    EnvelopeApiResponse<List<HealthCheck>> getLastHealthCheck(@Query("user") String userId,
                                                              @Query("project") String project);

    @POST("api/health-check" + "?envelope=true")
    EnvelopeApiResponse<HealthCheck> createHealthCheck(@Query("project") String project,
                                                         @Body HealthCheck param);

    /**
     * A null fields value is dropped by Retrofit, so select is then absent from the URL.
     */
    @GET("api/bodyscale" + "?sort=-created")
    de.lorletec.api.responses.BaseApiResponse<List<Bodycheck>> getBodycheckList(@Query("select") String fields);

    @GET("api/bodyscale" + "?sort=-created&limit=1")
    de.lorletec.api.responses.BaseApiResponse<List<Bodycheck>> getBodycheckLastItem(@Query("select") String fields);

    /**
     * A raw OkHttp RequestBody bypasses the Gson converter, so its own content type and bytes go
     * out unchanged and the caller must build the payload.
     */
    @POST("api/bodyscale")
    de.lorletec.api.responses.BaseApiResponse<Bodycheck> createBodycheck(@Body RequestBody param);

    @POST("api/bodyscale/qr-import")
    de.lorletec.api.responses.BaseApiResponse<Bodycheck> createBodycheckFromQr(@Body RequestBody param);

    @GET("api/wkt?count=1")
    de.lorletec.api.responses.BaseApiResponse<Integer> getWorkoutGenIds(@Query("profile") String profileId,
                                                                            @Query("project") String projectName);

    @GET("api/courses?count=1")
    de.lorletec.api.responses.BaseApiResponse<Integer> getCourses(@Query("poi_id") String poiId,
                                                                      @Query("includeFNCF") Boolean includeFNCF);


    /**
     * Takes no parameters; the newest scan is chosen by the fixed sort on
     * measurement.measurementDate with limit=1.
     */
    @GET("api/body-scaniq?select=measurement&sort=-measurement.measurementDate&limit=1")
    de.lorletec.api.responses.BaseApiResponse<List<BodyscanIq>> getBodyScanIqList();
}
