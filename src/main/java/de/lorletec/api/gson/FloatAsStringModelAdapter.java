/*
 * Reads any JSON primitive as a Float through Gson and wraps it in a FloatAsStr. Objects, arrays
 * and JSON null give null, and serialize returns null.
 */
package de.lorletec.api.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.lorletec.api.model.FloatAsStr;

import java.lang.reflect.Type;

public class FloatAsStringModelAdapter implements JsonSerializer<FloatAsStr>, JsonDeserializer<FloatAsStr> {

    @Override
    public FloatAsStr deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (!json.isJsonPrimitive()) {
            return null;
        }
        // A numeric string such as "1.5" reads as 1.5f too; non-numeric text makes Gson throw.
        return new FloatAsStr(context.deserialize(json, Float.class));
    }

    @Override
    public JsonElement serialize(FloatAsStr src, Type typeOfSrc, JsonSerializationContext context) {
        return null;
    }
}
