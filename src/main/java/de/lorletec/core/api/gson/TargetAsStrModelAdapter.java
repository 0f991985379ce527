/*
 * Converts a target id between a bare JSON primitive and a TargetAsStr, so the model holds the id
 * while the JSON carries only the value itself.
 */
package de.lorletec.core.api.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.user.TargetAsStr;

import java.lang.reflect.Type;

public class TargetAsStrModelAdapter implements JsonSerializer<TargetAsStr>, JsonDeserializer<TargetAsStr> {
    @Override
    public TargetAsStr deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A number such as 42 is also a primitive and is read as the string "42". Objects, arrays
        // and JSON null give null, as does any value that Empty.isEmpty reports as empty.
        if (json.isJsonPrimitive()) {
            String value = context.deserialize(json, String.class);
            return Empty.isEmpty(value) ? null : new TargetAsStr(value);
        }
        return null;
    }

    @Override
    public JsonElement serialize(TargetAsStr src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src.targetId);
    }
}
