/*
 * Static factories build QueryBuilder chains into QueryRequest payloads and wrap them in POI or
 * profile-activity jobs. like, or and the MongoObject subclasses produce JSON fragment strings for
 * the builder's string-based where calls. Each factory starts a fresh QueryBuilder, so no state is
 * shared between calls.
 */
package de.lorletec.core.api.query;

import com.google.gson.JsonObject;

import de.lorletec.common.utils.Strings;
import de.lorletec.core.api.gson.DefaultGson;
import de.lorletec.core.jobs.poi.QueryPoiJob;
import de.lorletec.core.jobs.profile.QueryProfileActivityJob;
import de.lorletec.core.model.UserStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class Query {

    /**
     * The where entry serializes as a two-element array, field name then value. The event id goes
     * to the job separately, not into the query.
     */
    public static QueryPoiJob poiByCategory(String category, String eventId) {
        QueryBuilder qb = new QueryBuilder();
        qb.where(new Object[]{"category", category});
        return new QueryPoiJob(qb.build(), eventId);
    }

    /**
     * The zip is matched against the title field, not a zip field, and passes through like first.
     */
    public static QueryPoiJob poiByZip(String zip) {
        QueryBuilder qb = new QueryBuilder();
        qb.find(new String[]{"title", like(zip)});
        return new QueryPoiJob(qb.build());
    }

    /**
     * limit is stored as its own entry after the find entry, so the built list holds two objects
     * in that order.
     */
    public static QueryPoiJob poiByTitleAndLimit(String title, int limit) {
        QueryBuilder qb = new QueryBuilder();
        qb.find(new String[]{"title", like(title)}).limit(limit);
        return new QueryPoiJob(qb.build());
    }

    public static QueryProfileActivityJob profileByStatus(UserStatus s, int limit, int skip) {
        // Passes -1 as the page, whereas profilesWithPhoto passes the page it is given.
        return new QueryProfileActivityJob(new QueryBuilder().find(new String[]{"settings.status", s.getName()}).limit(limit).skip(skip).build(), -1);
    }

    /**
     * where gets a one-element array with only the field name, and exists(true) follows as a
     * separate entry. Entries keep call order: where, exists, limit, skip, sort.
     */
    public static QueryProfileActivityJob profilesWithPhoto(int limit, int page, int skip, String order) {
        return new QueryProfileActivityJob(new QueryBuilder().where(new Object[]{"media.thumb"}).exists(true).limit(limit).skip(skip).sort(order).build(), page);
    }

    /**
     * Return search text preceded and followed by '\'
     */
    public static String like(String search) {
        return "\\" + search + "\\";
    }

    /**
     * Joins the JSON of each In inside an $or array. For example, In objects on keys a and b give
     * {"$or":[{"a":{"$in":[...]}},{"b":{"$in":[...]}}]}.
     */
    public static String or(ArrayList<In> queryModels) {
        ArrayList<String> items = new ArrayList<>(queryModels.size());
        for (In o : queryModels) {
            items.add(o.toString());
        }

        return String.format("{\"$or\":[%s]}", Strings.joinWithChar(',', items));
    }

    /**
     * Holds a prebuilt JSON string that toString returns as it is. Subclasses fill json in their
     * constructors.
     */
    public static class MongoObject {
        protected String json;

        @Override
        public String toString() {
            return json;
        }
    }

    /**
     * Nests a map under the key, so the result is {"key":{"$in":[values]}}, with the collection
     * converted by DefaultGson.
     */
    public static class In extends MongoObject {

        public In(String key, Collection<String> values) {
            HashMap<String, Collection<String>> map = new HashMap<>();
            map.put("$in", values);

            JsonObject jo = new JsonObject();
            jo.add(key, DefaultGson.build().toJsonTree(map));

            json = jo.toString();
        }
    }

    /**
     * Produces {"$gte":value} without a field name. where(String, MongoObject) supplies the key,
     * giving ["key",{"$gte":value}].
     */
    public static class Gte extends MongoObject {

        public Gte(Number value) {
            JsonObject jo = new JsonObject();
            jo.add("$gte", DefaultGson.build().toJsonTree(value));
            json = jo.toString();
        }
    }
}
