/*
 * Has the same four fields as Error; the Error(ErrorsObject) constructor copies them over.
 */
package de.lorletec.api.responses;

/**
 * The "errors" value when the backend sends a single object instead of a list.
 */
public class ErrorsObject {

    public Integer code;

    public String message;

    public String path;

    public String field;
}
