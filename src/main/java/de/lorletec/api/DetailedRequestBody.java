/*
 * Encodes a JSON string as UTF-8 once, when it is created, then writes the same bytes each time
 * OkHttp asks, so the exact length is known up front.
 */
package de.lorletec.api;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A JSON request body that also carries a flag for the code handling the answer: whether the
 * update it sends is a full (one-shot) one.
 */
public class DetailedRequestBody extends RequestBody {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The flag has no effect on the bytes, the length or the content type sent.
     */
    public final boolean oneShot;

    private final byte[] content;

    private DetailedRequestBody(byte[] content, boolean oneShot) {
        this.content = content;
        this.oneShot = oneShot;
    }

    public static DetailedRequestBody createJson(String json, boolean oneShot) {
        return new DetailedRequestBody(json.getBytes(StandardCharsets.UTF_8), oneShot);
    }

    @Override
    public MediaType contentType() {
        return JSON;
    }

    @Override
    public long contentLength() {
        // This is a byte count, not a character count: "ü" counts as two bytes in UTF-8.
        return content.length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(content);
    }
}
