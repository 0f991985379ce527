/*
 * Carries one nullable Integer code, so a missing code stays null rather than zero.
 */
package de.lorletec.api.model;

public class BaseApiResponse {
    public Integer code;
}
