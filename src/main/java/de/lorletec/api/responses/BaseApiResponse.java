/*
 * One shape serves both success and failure, and fields missing from a response stay null, or 0
 * for status and code.
 */
package de.lorletec.api.responses;

import de.lorletec.api.model.qr.RichError;

import java.util.List;

/**
 * Result of a backend call. A plain call puts the body into data; an envelope call
 * (envelope=true) reads the body's "response" key into response. A failed call carries the
 * error fields instead and travels inside an ApiException.
 */
public class BaseApiResponse<T> {

    public T data;

    public T response;

    /**
     * The HTTP status of the call.
     */
    public int status;

    /**
     * The backend's own error code, 0 when there is none.
     */
    public int code;

    public String message;

    public List<Error> errors;

    /**
     * Filled only when the failure is a collision on create; see Duplicates.
     */
    public Duplicates duplicates;

    public RichError desc_obj;

    public BaseApiResponse() {
    }

    /**
     * For errors made on the client: status stays 0, and data and response stay null.
     */
    public BaseApiResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
