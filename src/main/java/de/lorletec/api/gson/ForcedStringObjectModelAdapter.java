/*
 * Reads any JSON primitive as a String and wraps it in a ForcedStringObject, so a number or
 * boolean arrives as its text, e.g. 42 as "42".
 */
package de.lorletec.api.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.lorletec.api.model.ForcedStringObject;
import de.lorletec.common.utils.Empty;

import java.lang.reflect.Type;

public class ForcedStringObjectModelAdapter implements JsonSerializer<ForcedStringObject>, JsonDeserializer<ForcedStringObject> {

    @Override
    public ForcedStringObject deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Objects, arrays and JSON null give null.
        if (!json.isJsonPrimitive()) return null;
        String s = context.deserialize(json, String.class);
        // An empty string also gives null rather than an empty wrapper.
        if (Empty.isEmpty(s)) return null;
        return new ForcedStringObject(s);
    }

    @Override
    public JsonElement serialize(ForcedStringObject src, Type typeOfSrc, JsonSerializationContext context) {
        return null;
    }
}
