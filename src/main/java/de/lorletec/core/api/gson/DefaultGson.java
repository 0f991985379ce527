package de.lorletec.core.api.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import de.lorletec.api.gson.BaseApiResponseModelAdapter;
import de.lorletec.api.gson.DateAdapterStream;
import de.lorletec.api.gson.FloatAsStringModelAdapter;
import de.lorletec.api.gson.ForcedStringObjectModelAdapter;
import de.lorletec.api.model.FloatAsStr;
import de.lorletec.api.model.ForcedStringObject;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.core.model.RelationsObjects;
import de.lorletec.core.model.user.ProfileAsStr;

import timber.log.Timber;

/**
 * Contains the setup for the gson serialization and deserialization
 */
public class DefaultGson {
    /**
     * Registers the custom adapters on one builder; every API model read through this Gson gets
     * the same type handling.
     */
    public static Gson build() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(DateAdapterStream.FACTORY)
                .registerTypeAdapter(BaseModel.class, new BaseModelAdapter())
                .registerTypeAdapter(ProfileAsStr.class, new ProfileAsStringModelAdapter())
                .registerTypeAdapter(FloatAsStr.class, new FloatAsStringModelAdapter())
                .registerTypeAdapter(RelationsObjects.class, new RelationsObjectsModelAdapter())
                .registerTypeAdapter(ForcedStringObject.class, new ForcedStringObjectModelAdapter())
                .registerTypeAdapter(BaseApiResponse.class, new BaseApiResponseModelAdapter())
                .disableHtmlEscaping().create();
    }

    /**
     * Does a {@link Gson#fromJson(String, Class)} call, if the json is invalid a null is returned without throwing an exception
     */
    public static <T> T fromJson(Gson gson, String json, Class<T> clazz) {
        // Only JsonSyntaxException is caught and turned into null; other runtime errors still
        // reach the caller.
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            // The raw json is logged at error level so a bad payload can be seen next to the stack
            // trace.
            Timber.e(e, "json: %s", json);
            return null;
        }
    }
}
