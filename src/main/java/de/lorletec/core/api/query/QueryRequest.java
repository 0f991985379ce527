/*
 * Wraps the builder's JsonObject entries in field q and holds that same list rather than a copy.
 */
package de.lorletec.core.api.query;

import com.google.gson.JsonObject;

import java.util.List;

public class QueryRequest {
    private final List<JsonObject> q;

    public QueryRequest(List<JsonObject> queries) {
        this.q = queries;
    }
}
