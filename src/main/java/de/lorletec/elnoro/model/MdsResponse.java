/*
 * Generic wrapper that exposes a response's Body key as type T.
 */
package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

public class MdsResponse<T> {
    @SerializedName("Body")
    private T body;

    public T getBody() {
        return body;
    }
}
