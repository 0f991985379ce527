/*
 * Builds a BaseApiResponse by hand from a JSON object, copying only errors, code, message, status,
 * duplicates and desc_obj, and ignoring other keys. Errors may come as an array of Error objects
 * or as one ErrorsObject, which is wrapped into a one-element list. Non-object input yields null,
 * and so does serialize.
 */
package de.lorletec.api.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import de.lorletec.api.model.qr.RichError;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.api.responses.Duplicates;
import de.lorletec.api.responses.ErrorsObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaseApiResponseModelAdapter implements JsonSerializer<BaseApiResponse>, JsonDeserializer<BaseApiResponse> {
    /**
     * Captured through a TypeToken subclass so Gson keeps the List element type that erasure
     * drops; it is built once and reused.
     */
    private static final Type ERRORS_TYPE = new TypeToken<List<de.lorletec.api.responses.Error>>() {
    }.getType();

    @Override
    public BaseApiResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (!json.isJsonObject()) {
            return null;
        }
        BaseApiResponse mr = new BaseApiResponse();
        JsonObject jo = json.getAsJsonObject();
        for (Map.Entry<String, JsonElement> it : jo.entrySet()) {
            if (it == null) {
                continue;
            }
            JsonElement je = it.getValue();
            String n = it.getKey();
            switch (n) {
                case "errors":
                    // An errors value that is neither an array nor an object, such as null or a
                    // string, leaves mr.errors unset.
                    if (je.isJsonArray()) {
                        mr.errors = context.deserialize(je, ERRORS_TYPE);
                    } else if (je.isJsonObject()) {
                        ErrorsObject eo = context.deserialize(je, ErrorsObject.class);
                        if (eo != null) {
                            mr.errors = new ArrayList<>();
                            mr.errors.add(new de.lorletec.api.responses.Error(eo));
                        }
                    }
                    break;
                case "code":
                    // JSON null is skipped so the field keeps its default; a value that cannot be
                    // read as an int makes getAsInt throw.
                    if (!je.isJsonNull()) {
                        mr.code = je.getAsInt();
                    }
                    break;
                case "message":
                    if (!je.isJsonNull()) {
                        mr.message = je.getAsString();
                    }
                    break;
                case "status":
                    if (!je.isJsonNull()) {
                        mr.status = je.getAsInt();
                    }
                    break;
                case "duplicates":
                    // There is no null check here; Gson maps a JSON null to a null field.
                    mr.duplicates = context.deserialize(je, Duplicates.class);
                    break;
                case "desc_obj":
                    mr.desc_obj = context.deserialize(je, RichError.class);
                    break;
            }
        }
        return mr;
    }

    @Override
    public JsonElement serialize(BaseApiResponse src, Type typeOfSrc, JsonSerializationContext context) {
        return null;
    }
}
