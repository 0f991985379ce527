package de.lorletec.api.responses;

/**
 * Response of a call made with envelope=true: the payload comes under the body's "response" key.
 */
public class EnvelopeApiResponse<T> extends BaseApiResponse<T> {
}
