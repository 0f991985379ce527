/*
 * Reads a UserAccess from the name of the first member of a JSON object and ignores every member
 * value. For example, {"owner": {...}, "guest": true} gives UserAccess("owner"), since Gson's
 * JsonObject keeps members in document order. An empty object or non-object input gives null.
 */
package de.lorletec.core.api.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.user.UserAccess;

import java.lang.reflect.Type;
import java.util.Set;

public class UserAccessModelAdapter implements JsonSerializer<UserAccess>, JsonDeserializer<UserAccess> {
    @Override
    public UserAccess deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json.isJsonObject()) {
            JsonObject obj = json.getAsJsonObject();
            Set<String> set = obj.keySet();
            if (!Empty.isEmptyCollection(set)) {
                return new UserAccess(set.iterator().next());
            }
        }
        return null;
    }

    @Override
    public JsonElement serialize(UserAccess src, Type typeOfSrc, JsonSerializationContext context) {
        return null;
    }
}
