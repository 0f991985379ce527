/*
 * Gathers query clauses in call order into two separate lists. The Object, int and Boolean
 * overloads add JsonObject entries, and the String overloads add preformatted strings. build
 * passes only the JsonObject list to a QueryRequest, and buildBody sends only the string list as a
 * request body. So the overload a caller reaches decides which output carries the clause.
 */
package de.lorletec.core.api.query;

import com.google.gson.JsonObject;

import de.lorletec.core.api.gson.DefaultGson;
import de.lorletec.utils.ApiUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class QueryBuilder {

    /**
     * Entries built as Gson trees; build passes them on.
     */
    private List<JsonObject> queries = new ArrayList<>();
    /**
     * Raw JSON snippets; only buildBody reads them.
     */
    private List<String> queriesStr = new ArrayList<>();

    /**
     * Serializes any object through Gson, so an Object[] such as {"category","food"} becomes
     * {"key":["category","food"]}.
     */
    private QueryBuilder addQuery(String key, Object value) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add(key, DefaultGson.build().toJsonTree(value));
        queries.add(jsonObject);

        return this;
    }

    private QueryBuilder addQuery(String key, int value) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(key, value);
        queries.add(jsonObject);

        return this;
    }

    /**
     * Inserts value verbatim without quotes, so it must already be valid JSON. For example, the
     * value abc gives {"find":abc}.
     */
    private QueryBuilder addQuery(String key, String value) {
        String s = String.format("{\"%s\":%s}", key, value);
        queriesStr.add(s);

        return this;
    }

    private QueryBuilder addQuery(String key, Boolean value) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(key, value);
        queries.add(jsonObject);

        return this;
    }

    public QueryBuilder find(String value) {
        return addQuery("find", value);
    }

    public QueryBuilder find(Object[] value) {
        return addQuery("find", value);
    }

    /**
     * This is to query from ArrayList
     */
    public QueryBuilder where(String key, ArrayList<String> value) {
        // For example, key "tags" with ["a","b"] gives {"where":["tags",{"$in":["a","b"]}]}.
        String s = String.format("{\"where\":[\"%s\",{\"$in\":%s}]}", key, DefaultGson.build().toJson(value));
        queriesStr.add(s);
        return this;
    }

    /**
     * This is to query with a Mongo operator object
     */
    public QueryBuilder where(String key, Query.MongoObject value) {
        String s = String.format("{\"where\":[\"%s\",%s]}", key, value.toString());
        queriesStr.add(s);
        return this;
    }

    public QueryBuilder where(String value) {
        return addQuery("where", value);
    }

    public QueryBuilder where(Object[] value) {
        return addQuery("where", value);
    }

    public QueryBuilder limit(int value) {
        return addQuery("limit", value);
    }

    public QueryBuilder exists(boolean value) {
        return addQuery("exists", value);
    }

    public QueryBuilder sort(String value) {
        // The cast sends sort to the Object overload so it lands in queries and reaches build.
        // Without the cast, the String overload would put it into queriesStr.
        return addQuery("sort", (Object) value);
    }

    public QueryBuilder skip(int value) {
        return addQuery("skip", value);
    }

    /**
     * Uses only the JsonObject entries; string-based where/find calls are left out of the result.
     */
    public QueryRequest build() {
        return new QueryRequest(queries);
    }

    /**
     * This returns the JSON for the queries
     */
    public RequestBody buildBody() {
        String s = String.format("{\"q\":[%s]}", queriesStr);
        return ApiUtils.jsonToBody(s, false);
    }
}
