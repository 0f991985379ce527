/*
 * Maps a relations JSON object onto the setters of RelationsObjects and back; its members are
 * named lists such as "media" or "profiles". Each known key is tied to a fixed list element type
 * through the TypeToken fields, and both directions hand the list to the Gson context with that
 * type. Reading skips members it cannot use instead of failing. A partial or mixed payload
 * therefore still yields an object with only the recognized lists filled.
 */
package de.lorletec.core.api.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.RelationsObjects;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.news.News;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class RelationsObjectsModelAdapter implements JsonSerializer<RelationsObjects>, JsonDeserializer<RelationsObjects> {

    private static final String MEDIA = "media";
    private static final String ACTS = "acts";
    private static final String EVENTS = "events";
    private static final String NEWS = "news";
    private static final String POIS = "pois";
    private static final String PROFILES = "profiles";
    private static final String ACTIVITY_TAGS = "activity_tags";

    /**
     * These generic list types are built once via anonymous TypeToken subclasses, since
     * List<X>.class cannot be written and Gson needs the element type to create the right objects.
     */
    private final static Type media_type = new TypeToken<List<MediaContainer>>() {}.getType();
    private final static Type acts_type = new TypeToken<List<UserActivity>>() {}.getType();
    private final static Type events_type = new TypeToken<List<Photomission>>() {}.getType();
    private final static Type news_type = new TypeToken<List<News>>() {}.getType();
    private final static Type pois_type = new TypeToken<List<Poi>>() {}.getType();
    private final static Type profiles_type = new TypeToken<List<Profile>>() {}.getType();
    private final static Type activity_tags = new TypeToken<List<CustomTag>>() {}.getType();

    @Override
    public RelationsObjects deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The result stays null for any non-object input, such as a JSON array or string, so
        // callers get null rather than an empty RelationsObjects.
        RelationsObjects result = null;

        if (json.isJsonObject()) {
            JsonObject obj = json.getAsJsonObject();
            result = new RelationsObjects();
            // A member that is not one of the seven known keys, or whose value is not a usable
            // array, leaves the matching setter uncalled, so that list keeps whatever a new
            // RelationsObjects starts with.
            for (Map.Entry<String, JsonElement> entry : obj.entrySet()) {
                if (entry == null) {
                    continue;
                }
                JsonElement element = entry.getValue();
                // Values such as "media": null or "media": {} are skipped here.
                if (!element.isJsonArray()) {
                    continue;
                }
                JsonArray data = element.getAsJsonArray();
                // only non-empty arrays whose first element is an object are read
                if (data.size() == 0) {
                    continue;
                }
                // Only the first element is inspected. In [{...}, 5] the check passes, and the
                // later elements go to the context unchecked.
                JsonElement first = data.get(0);
                if (!first.isJsonObject()) {
                    continue;
                }
                // The first switch picks the list type and continues the loop for unknown keys.
                // The second switch therefore runs only for the seven known names, and its default
                // branch is never taken.
                Type t;
                switch (entry.getKey()) {
                    case MEDIA:
                        t = media_type;
                        break;
                    case ACTS:
                        t = acts_type;
                        break;
                    case EVENTS:
                        t = events_type;
                        break;
                    case NEWS:
                        t = news_type;
                        break;
                    case POIS:
                        t = pois_type;
                        break;
                    case PROFILES:
                        t = profiles_type;
                        break;
                    case ACTIVITY_TAGS:
                        t = activity_tags;
                        break;
                    default:
                        continue;
                }
                switch (entry.getKey()) {
                    case MEDIA:
                        result.setMedia(context.deserialize(data, t));
                        break;
                    case ACTS:
                        result.setActs(context.deserialize(data, t));
                        break;
                    case EVENTS:
                        // The JSON key and the model name differ here: "events" fills the
                        // Photomission list via setPhotomissions.
                        result.setPhotomissions(context.deserialize(data, t));
                        break;
                    case NEWS:
                        result.setNews(context.deserialize(data, t));
                        break;
                    case POIS:
                        result.setPois(context.deserialize(data, t));
                        break;
                    case PROFILES:
                        result.setProfiles(context.deserialize(data, t));
                        break;
                    case ACTIVITY_TAGS:
                        result.setActivity_tags(context.deserialize(data, t));
                        break;
                    default:
                        break;
                }
            }
        }
        return result;
    }

    @Override
    public JsonElement serialize(RelationsObjects src, Type typeOfSrc, JsonSerializationContext context) {
        // Each list goes through the context with its own type, so the registered adapters (dates
        // and the like) apply; serializing src itself would come back to this adapter.
        JsonObject obj = new JsonObject();
        // Every key is written even when its list is null. The context turns a null list into JSON
        // null, which is dropped on output unless the Gson writing it serializes nulls.
        obj.add(MEDIA, context.serialize(src.getMedia(), media_type));
        obj.add(ACTS, context.serialize(src.getActs(), acts_type));
        obj.add(EVENTS, context.serialize(src.getPhotomissions(), events_type));
        obj.add(NEWS, context.serialize(src.getNews(), news_type));
        obj.add(POIS, context.serialize(src.getPois(), pois_type));
        obj.add(PROFILES, context.serialize(src.getProfiles(), profiles_type));
        obj.add(ACTIVITY_TAGS, context.serialize(src.getActivity_tags(), activity_tags));
        return obj;
    }

}
