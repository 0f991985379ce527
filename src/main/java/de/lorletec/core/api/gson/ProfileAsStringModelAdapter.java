/*
 * Reads a profile field into a ProfileAsStr. A JSON object is mapped to Profile through the Gson
 * context, so any adapters registered for Profile's fields apply, and the result is then wrapped.
 * Strings, numbers, arrays or JSON null give null instead of an exception.
 */
package de.lorletec.core.api.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.ProfileAsStr;

import java.lang.reflect.Type;

public class ProfileAsStringModelAdapter implements JsonSerializer<ProfileAsStr>, JsonDeserializer<ProfileAsStr> {
    @Override
    public ProfileAsStr deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // only a JSON object is read as a profile, anything else gives null
        return json.isJsonObject() ? new ProfileAsStr((Profile) context.deserialize(json, Profile.class)) : null;
    }

    @Override
    public JsonElement serialize(ProfileAsStr src, Type typeOfSrc, JsonSerializationContext context) {
        return null;
    }
}
