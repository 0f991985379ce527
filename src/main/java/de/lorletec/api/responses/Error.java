/*
 * A plain holder for one error entry; the ErrorsObject constructor copies a single-object errors
 * value into this list shape.
 */
package de.lorletec.api.responses;

/**
 * One entry of the "errors" list of a failed response; path or field names the input at fault.
 */
public class Error {

    public Integer code;

    public String message;

    public String path;

    public String field;

    public Error() {
    }

    public Error(ErrorsObject o) {
        this.code = o.code;
        this.message = o.message;
        this.path = o.path;
        this.field = o.field;
    }
}
