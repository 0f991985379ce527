/*
 * Turns a JSON object into the BaseModel subclass named by its "type" string. The Gson context
 * then fills that class's fields. Each known type string maps to one model class. "livestream" is
 * read as a Livestream and wrapped inside an UnknownModel, and any other string falls back to
 * UnknownModel. Serialization hands the object straight back to the context.
 */
package de.lorletec.core.api.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.profile.Bodycheck;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.base.UnknownModel;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.courses.Course;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Album;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.news.News;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import java.lang.reflect.Type;

public class BaseModelAdapter implements JsonSerializer<BaseModel>, JsonDeserializer<BaseModel> {

    private static final String TYPE = "type";

    @Override
    public BaseModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject obj = json.getAsJsonObject();
        // The payload must be a JSON object with a string "type" member. getAsJsonObject throws on
        // arrays or primitives, and if the member is missing, get returns null and getAsString
        // throws.
        String type = obj.get(TYPE).getAsString();
        Class clazz;
        switch (type) {
            case "activity":
                clazz = UserActivity.class;
                break;
            case "event":
                clazz = Photomission.class;
                break;
            case "album":
                clazz = Album.class;
                break;
            case "news":
                clazz = News.class;
                break;
            case "body-scale":
                clazz = Bodycheck.class;
                break;
            case "conversation":
                clazz = Conversation.class;
                break;
            case "profile":
                clazz = Profile.class;
                break;
            case "poi":
                clazz = Poi.class;
                break;
            case "course":
                clazz = Course.class;
                break;
            case "media":
                clazz = Media.class;
                break;
            case "livestream":
                // A livestream is not returned as its own class. The same JSON is parsed as
                // Livestream and stored in source_object of a new UnknownModel, so the Livestream
                // is reached only through that field.
                BaseModel bm =  new UnknownModel();
                bm.source_object = context.deserialize(json, Livestream.class);
                return bm;
            default:
                // An unrecognized type string, e.g. "quiz", still yields an object: the whole JSON
                // is read into UnknownModel instead of failing.
                clazz = UnknownModel.class;
        }
        return context.deserialize(json, clazz);
    }

    @Override
    public JsonElement serialize(BaseModel src, Type typeOfSrc, JsonSerializationContext context) {
        // The context picks the serializer from src's runtime class, so a subclass instance is
        // written with that subclass's fields.
        return context.serialize(src);
    }
}
