/*
 * Builds patch operations shaped as op, path and value, with the op key set by SerializedName for
 * Gson. The static helpers wrap one operation in a single-element list and turn it into an OkHttp
 * RequestBody through ApiUtils.
 */
package de.lorletec.core.model;

import com.google.gson.annotations.SerializedName;

import de.lorletec.utils.ApiUtils;

import java.util.Collections;

import okhttp3.RequestBody;

public class PatchModel {

    public static final String ADD = "add";

    private static final String REPLACE = "replace";
    private static final String DELETE = "remove";

    @SerializedName("op")
    public String operation = REPLACE;
    private String path;

    public Object value;

    public PatchModel(String operation, String path, Object value) {
        this(path);
        this.operation = operation;
        this.value = value;
    }

    public PatchModel(String path, Object value) {
        this(path);
        this.value = value;
    }

    public PatchModel(String path) {
        // Prefixes a slash, so "name" becomes "/name", and a path that already starts with "/"
        // would become "//name".
        this.path = "/" + path;
    }

    public static PatchModel add(String path, Object value) {
        return new PatchModel(ADD, path, value);
    }

    public static PatchModel change(String path, Object value) {
        return new PatchModel(path, value);
    }

    public static RequestBody create(String path, Object value) {
        // Despite its name, this builds the body for an add operation, not a replace.
        return ApiUtils.defaultGsonToBody(Collections.singletonList(add(path, value)), false);
    }

    public static RequestBody delete(String path) {
        return ApiUtils.defaultGsonToBody(Collections.singletonList(remove(path)), false);
    }

    public static PatchModel remove(String path) {
        return new PatchModel(DELETE, path, null);
    }

    public static RequestBody update(String path, Object value) {
        return ApiUtils.defaultGsonToBody(Collections.singletonList(change(path, value)), false);
    }
}
