/*
 * Streaming Gson adapter that reads and writes java.util.Date as ISO 8601 text through
 * ISO8601Utils, mapping JSON null to a null Date both ways. FACTORY serves it only for the exact
 * Date class; subclasses such as java.sql.Date get null, so Gson resolves them elsewhere.
 */
package de.lorletec.api.gson;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

public final class DateAdapterStream extends TypeAdapter<Date> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            return type.getRawType() == Date.class ? (TypeAdapter<T>) new DateAdapterStream() : null;
        }
    };

    /**
     * Unparseable text becomes a JsonSyntaxException naming the text and the JSON path, with the
     * ParseException as its cause.
     */
    private Date readDate(JsonReader in) throws IOException {
        String s = in.nextString();
        try {
            return ISO8601Utils.parse(s);
        } catch (ParseException e) {
            throw new JsonSyntaxException("Failed parsing '" + s + "' as Date; at path " + in.getPreviousPath(), e);
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        // The null token must be consumed with nextNull; nextString would throw on it.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return readDate(in);
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(ISO8601Utils.format(value, true));
        }
    }
}
