/*
 * Helpers for building server requests. They collect PatchModel change or remove entries, compare
 * public fields of two objects by reflection, turn objects into JSON request bodies with Gson, map
 * a model to its ObjectType, and format date filter strings. diffToRequestBody joins these steps:
 * getChangedFields builds the patch list, and defaultGsonToBody serialises it and wraps it through
 * jsonToBody. The body builders log failures with Timber and return null instead of throwing, so
 * callers must handle a null body.
 */
package de.lorletec.utils;

import com.google.gson.Gson;

import de.lorletec.api.DetailedRequestBody;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.gson.DateAdapter;
import de.lorletec.api.modelnoproguard.BaseIdModel;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.gson.DefaultGson;
import de.lorletec.core.model.PatchModel;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.courses.Course;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.news.News;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import timber.log.Timber;

public class ApiUtils {

    /**
     * Appends two patches in order: the studio under settings/studio, then the data sharing choice
     * as a Boolean.
     */
    public static void addStudioPatches(List<PatchModel> changedFields, BaseIdModel studio, boolean datasharing) {
        changedFields.add(new PatchModel("settings/studio", studio));
        changedFields.add(new PatchModel("share_data_to_gym", Boolean.valueOf(datasharing)));
    }

    public static void addStudioPatchesById(List<PatchModel> changedFields, String id, boolean datasharing) {
        addStudioPatches(changedFields, new BaseIdModel(id), datasharing);
    }

    /**
     * Zero means unset and yields a remove patch; any other value yields a change patch with its
     * decimal text, so 42 becomes "42".
     */
    public static void addLongPatch(ArrayList<PatchModel> changedFields, String name, long value) {
        if (value == 0) {
            changedFields.add(PatchModel.remove(name));
        } else {
            changedFields.add(PatchModel.change(name, Long.toString(value)));
        }
    }

    /**
     * A value that Empty.isEmpty judges empty removes the field instead of setting it.
     */
    public static void addStringPatch(ArrayList<PatchModel> changedFields, String name, String value) {
        if (Empty.isEmpty(value)) {
            changedFields.add(PatchModel.remove(name));
        } else {
            changedFields.add(PatchModel.change(name, value));
        }
    }

    public static RequestBody diffToRequestBody(String prefix, Object from, Object to, String... names) {
        return defaultGsonToBody(getChangedFields(prefix, from, to, names), false);
    }

    /**
     * Checks run in this order, so a model matching more than one class gets the first match; null
     * and unlisted classes give UNKNOWN.
     */
    public static ObjectType getObjectType(BaseIdModel model) {
        if (model == null) {
            return ObjectType.UNKNOWN;

        } else if (model instanceof News) {
            return ObjectType.NEWS;
        } else if (model instanceof Poi) {
            return ObjectType.POI;
        } else if (model instanceof Photomission) {
            return ObjectType.EVENT;
        } else if (model instanceof UserActivity) {
            return ObjectType.ACTIVITY;
        } else if (model instanceof Media) {
            return ObjectType.MEDIA;
        } else if (model instanceof Profile) {
            return ObjectType.PROFILE;
        } else if (model instanceof Course) {
            return ObjectType.COURSES;
        } else {
            return ObjectType.UNKNOWN;
        }
    }

    /**
     * getField finds only public fields. For each name whose values differ by Compare.areEqual, a
     * change patch named prefix plus name carries the value from to, so prefix "profile/" with a
     * changed "name" gives "profile/name". Names that are missing or inaccessible are printed and
     * skipped.
     */
    public static ArrayList<PatchModel> getChangedFields(String prefix, Object from, Object to, String... names) {
        final Class c1 = from.getClass();
        final Class c2 = to.getClass();
        ArrayList<PatchModel> changedFields = new ArrayList<>();
        for (String t: names) {
            try {
                final Object a = c1.getField(t).get(from);
                final Object b = c2.getField(t).get(to);

                if (!Compare.areEqual(a, b)) {
                    changedFields.add(PatchModel.change(prefix + t, b));
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return changedFields;
    }

    /**
     * Returns null when either argument is null or serialisation fails, and logs the failure.
     */
    public static RequestBody gsonToBody(Gson gson, Object o) {
        if (o == null || gson == null) {
            return null;
        }

        try {
            return jsonToBody(gson.toJson(o), false);
        } catch (Throwable tr) {
            Timber.e(tr);
        }

        return null;
    }

    /**
     * Unlike gsonToBody, lets the caller choose the multipart flag.
     */
    public static RequestBody gsonToBodyWithFlag(Gson gson, Object o, boolean multipart) {
        if (o == null) {
            return null;
        }

        try {
            return jsonToBody(gson.toJson(o), multipart);
        } catch (Throwable tr) {
            Timber.e(tr);
        }

        return null;
    }

    public static RequestBody defaultGsonToBody(Object o, boolean multipart) {
        if (o == null) {
            return null;
        }

        try {
            // A new DefaultGson instance is built on each call.
            final Gson gson = DefaultGson.build();
            return jsonToBody(gson.toJson(o), multipart);
        } catch (Throwable tr) {
            Timber.e(tr);
        }

        return null;
    }

    /**
     * The multipart flag goes straight to DetailedRequestBody.createJson; any error there is
     * logged and null returned.
     */
    public static RequestBody jsonToBody(String json, boolean multipart) {
        try {
            return DetailedRequestBody.createJson(json, multipart);
        } catch (Throwable tr) {
            Timber.e(tr);
        }
        return null;
    }

    /**
     * Builds a range from the current UTC instant up to the next UTC midnight, both formatted with
     * DateAdapter's format. At 15:00 UTC, for example, the upper bound is the start of the
     * following day, and the result reads $gte:now+$lte:nextMidnight.
     */
    public static String getCurrentDateString() {
        SimpleDateFormat sdf = DateAdapter.getDateFormat();

        DateTime now = DateTime.now(DateTimeZone.UTC);
        Date start = now.withTimeAtStartOfDay().plusDays(1).toDate();

        String startDate = sdf.format(now.toDate());
        String endDate = sdf.format(start);

        return String.format("$gte:%s+$lte:%s", startDate, endDate);
    }


    /**
     * Filter for values on or after the given date.
     */
    public static String dateFilter(Date date) {
        return "$gte:" + DateUtils.formatIsoDate(date);
    }

    public static String todayFilter() {
        // Passes the current moment, so the filter covers everything from now on.
        Date date = Calendar.getInstance().getTime();
        return dateFilter(date);
    }

    public static String todayRangeFilter() {
        // Returns only the formatted current date, with no $gte or $lte operator attached.
        return DateAdapter.getDateFormat().format(new Date());
    }

}
