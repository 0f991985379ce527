/*
 * Declares the Retrofit endpoints for courses, livestreams, bookings, appointments and tickets.
 * The two course listings send long fixed include and select strings that pull instructor and
 * replacement-instructor profiles into the schedule entries. One listing filters by poi_id and
 * also takes isLivestream; the other filters by profile_id. The poi listing selects thumbnails
 * whole, while the profile listing selects only their cloudinary_id and cloudinary_name.
 * Livestream calls cover listing, reading one, joining, leaving, posting HrEventData, marking
 * viewed, and setting or clearing the watched mark. A null @Query argument is left out of the URL,
 * and most calls send a fixed KEEP_PROJECT header of 1.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.api.modelnoproguard.BaseIdModel;
import de.lorletec.api.modelnoproguard.BaseTargetModel;
import de.lorletec.api.modelnoproguard.courses.Booking;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.api.responses.EnvelopeApiResponse;
import de.lorletec.common.model.HrEventData;
import de.lorletec.core.model.courses.Course;
import de.lorletec.core.model.courses.Livestream;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The select lists in the two course queries are written out separately in full, so a field added
 * to one is not requested by the other; edits to the Course fields need both strings checked. Each
 * string is joined with + from literals and constants because annotation values must be
 * compile-time constants.
 */
public interface CourseApi {

    /**
     * No leading slash, so API-based paths resolve relative to the base URL's path;
     * getBookingsForCourse prefixes "/" and therefore resolves from the host root instead.
     */
    String API = "api";
    String ID = "{id}";
    /**
     * Starts with a slash, so getLivestream, joinLivestream, leaveLivestream and
     * livestreamSendHrJob resolve from the host root. getLivestreamsList, markLivestreamAsViewed
     * and the watched calls build their paths from API and resolve relative to the base URL. The
     * two forms give the same URL only when the base URL has no path.
     */
    String PATH_LIVESTREAM = "/api/livestream" ;

    /**
     * Retrieve a list of Courses
     */
    @Headers("KEEP_PROJECT: 1")
    @GET(API + "/courses?includeFlags=true" +
            "&include=holiday_schedule.instructor,hours_schedule.instructor_profile,hours_schedule.replacement_instructor" +
            "&select=" +
            "holiday_schedule.instructor.username," +
            "holiday_schedule.instructor.first_name," +
            "holiday_schedule.instructor.last_name," +
            "holiday_schedule.instructor.media.thumb," +
            "holiday_schedule.start," +
            "holiday_schedule.stop," +
            "holiday_schedule.location," +
            "holiday_schedule.date," +
            "poi_id," +
            "desc," +
            "title," +
            "media.thumb," +
            "isLiked," +
            "isRated," +
            "isShared," +
            "act_lke_count," +
            "act_share_count," +
            "act_cmn_count," +
            "act_rte_stat," +
            "hours_schedule.location," +
            "hours_schedule.media.cloudinary_id," +
            "hours_schedule.media.cloudinary_name," +
            "media.video.cloudinary_id," +
            "media.video.cloudinary_name," +
            "hours_schedule.start," +
            "hours_schedule.stop," +
            "hours_schedule.replacement_date," +
            "hours_schedule.cancellation_dates," +
            "hours_schedule.instructor_profile.username," +
            "hours_schedule.instructor_profile.first_name," +
            "hours_schedule.instructor_profile.last_name," +
            "hours_schedule.instructor_profile.media.thumb," +
            "hours_schedule.replacement_instructor.username," +
            "hours_schedule.replacement_instructor.first_name," +
            "hours_schedule.replacement_instructor.last_name," +
            "hours_schedule.replacement_instructor.media.thumb")
    BaseApiResponse<List<Course>> getCoursesForPoi(@Query("poi_id") String poi_id,
                                                   @Query("hideCategoryStatus") String hideCategoryStatus,
                                                   @Query("isLivestream") Boolean isLivestream,
                                                   @Query("page") Integer page,
                                                   @Query("limit") Integer limit);

    /**
     * Retrieve a list of Courses
     */
    @Headers("KEEP_PROJECT: 1")
    @GET(API + "/courses?includeFlags=true" +
            "&include=holiday_schedule.instructor,hours_schedule.instructor_profile,hours_schedule.replacement_instructor" +
            "&select=" +
            "holiday_schedule.instructor.username," +
            "holiday_schedule.instructor.first_name," +
            "holiday_schedule.instructor.last_name," +
            "holiday_schedule.instructor.media.thumb.cloudinary_id," +
            "holiday_schedule.instructor.media.thumb.cloudinary_name," +
            "holiday_schedule.start," +
            "holiday_schedule.stop," +
            "holiday_schedule.location," +
            "holiday_schedule.date," +
            "poi_id," +
            "desc," +
            "title," +
            "media.thumb.cloudinary_id," +
            "media.thumb.cloudinary_name," +
            "isLiked," +
            "isRated," +
            "isShared," +
            "act_lke_count," +
            "act_share_count," +
            "act_cmn_count," +
            "act_rte_stat," +
            "hours_schedule.location," +
            "hours_schedule.media.cloudinary_id," +
            "hours_schedule.media.cloudinary_name," +
            "media.video.cloudinary_id," +
            "media.video.cloudinary_name," +
            "hours_schedule.start," +
            "hours_schedule.stop," +
            "hours_schedule.replacement_date," +
            "hours_schedule.cancellation_dates," +
            "hours_schedule.instructor_profile.username," +
            "hours_schedule.instructor_profile.first_name," +
            "hours_schedule.instructor_profile.last_name," +
            "hours_schedule.instructor_profile.media.thumb.cloudinary_id," +
            "hours_schedule.instructor_profile.media.thumb.cloudinary_name," +
            "hours_schedule.replacement_instructor.username," +
            "hours_schedule.replacement_instructor.first_name," +
            "hours_schedule.replacement_instructor.last_name," +
            "hours_schedule.replacement_instructor.media.thumb.cloudinary_id," +
            "hours_schedule.replacement_instructor.media.thumb.cloudinary_name")
    BaseApiResponse<List<Course>> getCoursesForProfile( @Query("profile_id") String profile_id,
                                                        @Query("hideCategoryStatus") String hideCategoryStatus,
                                                        @Query("page") Integer page,
                                                        @Query("limit") Integer limit);



    /**
     * Retrieve a list of livestreams
     */
    @Headers("KEEP_PROJECT: 1")
    @GET(API + "/livestream")
    BaseApiResponse<List<Livestream>> getLivestreamsList(@Query("status") String status,
                                                         @Query("includeFacitlity") String includeFacility,
                                                         @Query("hideCategoryStatus") String hideCategoryStatus,
                                                         @Query("on_demand") String on_demand,
                                                         @Query("is_parent") Boolean is_parent,
                                                         @Query("is_child") Boolean is_child,
                                                         @Query("livestream_date") String livestream_date,
                                                         @Query("parent") String parent,
                                                         @Query("course") String course,
                                                         @Query("q") String q,
                                                         @Query("categories") String categories,
                                                         @Query("duration") String durations,
                                                         @Query("sort") String sort,
                                                         @Query("include") String include,
                                                         @Query("includeFlags") Boolean includeFlags,
                                                         @Query("includeFlagsOn") String includeFlagsOn,
                                                         @Query("detach") Boolean detach,
                                                         @Query("project") String project,
                                                         @Query("select") String select,
                                                         @Query("limit") Integer limit
    );

    /**
     * Retrieve a one Livestream
     */
    @Headers("KEEP_PROJECT: 1")
    @GET(PATH_LIVESTREAM + "/" + ID + "?envelope=true")
    EnvelopeApiResponse<Livestream> getLivestream(@Path("id") String id,
                                                  @Query("select") String select,
                                                  @Query("include") String include,
                                                  @Query("detach") Boolean detach
    );

    /**
     * Posts no body; the livestream id fills {livestreamId}, and project is sent as a query value
     * that is left out when null.
     */
    @Headers("KEEP_PROJECT: 1")
    @POST(PATH_LIVESTREAM + "/{livestreamId}/join")
    BaseApiResponse<Void>  joinLivestream(@Path("livestreamId") String livestreamId, @Query("project") String project);

    /**
     * Mirrors joinLivestream with the same parameters, on the leave path.
     */
    @Headers("KEEP_PROJECT: 1")
    @POST(PATH_LIVESTREAM + "/{livestreamId}/leave")
    BaseApiResponse<Void> leaveLivestream(@Path("livestreamId") String livestreamId, @Query("project") String project);

    /**
     * The HrEventData object is written by the configured converter as the request body, next to
     * the optional project query and the {livestreamId} path value.
     */
    @Headers("KEEP_PROJECT: 1")
    @POST(PATH_LIVESTREAM + "/{livestreamId}/hr")
    BaseApiResponse<Void> livestreamSendHrJob(@Path("livestreamId") String livestreamId, @Query("project") String project, @Body HrEventData body);

    /**
     * Marks the livestream viewed with a GET that has no body; the base response wrapper carries
     * no payload.
     */
    @Headers("KEEP_PROJECT: 1")
    @GET(API + "/livestream/" + ID + "/view")
    BaseApiResponse<Void> markLivestreamAsViewed(@Path("id") String livestreamId);

    /**
     * Retrieve a booking with appointment by id
     */
    @GET(API + "/bookings?select=_id&limit=1")
    BaseApiResponse<List<BaseIdModel>> getBookingForAppointment(@Query("target") String appId, @Query("date") String selectedDate);

    /***
     * getting appoinment by profile id
     * **/

    @Headers("KEEP_PROJECT: 1")
    @GET(API + "/appointmentssection?enable_booking=true&select=_id&limit=1")
    BaseApiResponse<List<BaseIdModel>> getAppointments(@Query("professional") String profile_id);


    /**
     * Retrieve watched activities for a livestream and user
     */
    @GET(API + "/act?activity_type=watched" + "&select=target&limit=0")
    BaseApiResponse<List<BaseTargetModel>> getWatched(@Query("target") String livestreamId, @Query("owner") String userId);

    /**
     * Sets the watched mark; deleteWatched sends DELETE to the same path to clear it, and
     * getWatched reads watched activities back by target and owner.
     */
    @Headers("KEEP_PROJECT: 1")
    @POST(API + "/livestream/" + ID + "/watched")
    BaseApiResponse<Void> setWatched(@Path("id") String id);

    /**
     * Shares its path with setWatched and differs only in the HTTP method, so a path change in one
     * needs the same change in the other.
     */
    @Headers("KEEP_PROJECT: 1")
    @DELETE(API + "/livestream/" + ID + "/watched")
    BaseApiResponse<Void> deleteWatched(@Path("id") String id);

    /**
     * Check tickets count
     */
    @GET(API + "/tickets?count=1&hide=-$true&status=-canceled")
    BaseApiResponse<Integer> getUserTicketsCount(@Query("booking_date") String date);

    /**
     * Retrieve the bookings of a course
     */
    @GET("/" + API + "/booking?booking_type=course&limit=0")
    BaseApiResponse<List<Booking>> getBookingsForCourse( @Query("target") String target, @Query("date") String date, @Query("available_to") String available_to, @Query("includeTickets")Integer includeTickets, @Query("select") String select, @Query("sort") String sort);

    /**
     * Retrieve a course
     */
    @Headers("KEEP_PROJECT: 1")
    @GET(API + "/courses/" + ID)
    BaseApiResponse<Course> getCourse(@Path("id") String id, @Query("select") String select);

}
