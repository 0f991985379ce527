/*
 * Turns each ExoPlayer open into one synchronous OkHttp call. makeRequest merges the headers and
 * encodes the DataSpec range. open checks the status, works out how many bytes to promise, and
 * skips leading bytes when the server sent the whole resource. read then hands out bytes up to
 * that count, and close releases the body. getUri and the response getters describe only the
 * current open's response, and return null, -1 or an empty map when there is none.
 */
package com.exoplayer;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads media over http(s) with the app's OkHttpClient, so the client's cache, interceptors and
 * certificates apply to video as well. Ranges are requested with the Range header.
 */
public class OkHttpDataSource extends BaseDataSource implements HttpDataSource {

    /**
     * Creates the data sources, all sharing one client, user agent and cache control.
     */
    public static final class Factory implements HttpDataSource.Factory {
        private final Call.Factory callFactory;
        private final RequestProperties defaultRequestProperties = new RequestProperties();
        private String userAgent;
        private CacheControl cacheControl;

        public Factory(OkHttpClient client) {
            this.callFactory = client;
        }

        public Factory setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Factory setCacheControl(CacheControl cacheControl) {
            this.cacheControl = cacheControl;
            return this;
        }

        @Override
        public Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
            this.defaultRequestProperties.clearAndSet(defaultRequestProperties);
            return this;
        }

        @Override
        public OkHttpDataSource createDataSource() {
            // userAgent and cacheControl are copied as they are now, so later setter calls affect
            // only sources created afterwards. defaultRequestProperties is passed as the same
            // object, so setDefaultRequestProperties also reaches sources that already exist.
            return new OkHttpDataSource(callFactory, userAgent, cacheControl, defaultRequestProperties);
        }
    }

    private final Call.Factory callFactory;
    private final String userAgent;
    private final CacheControl cacheControl;
    private final RequestProperties defaultRequestProperties;
    private final RequestProperties requestProperties = new RequestProperties();

    private DataSpec dataSpec;
    private Response response;
    private InputStream responseStream;
    private boolean opened;
    /**
     * bytesToRead is the count open promised, or C.LENGTH_UNSET when unknown. bytesRead counts
     * only bytes returned by read, not the ones skipFully discarded.
     */
    private long bytesToRead;
    private long bytesRead;

    private OkHttpDataSource(Call.Factory callFactory, String userAgent, CacheControl cacheControl,
                             RequestProperties defaultRequestProperties) {
        // true marks this as a network source for the transfer listeners that BaseDataSource
        // notifies.
        super(true);
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        this.cacheControl = cacheControl;
        this.defaultRequestProperties = defaultRequestProperties;
    }

    @Override
    public Uri getUri() {
        // Built from the request that produced the response, which can differ from dataSpec.uri
        // after OkHttp follows redirects.
        return response == null ? null : Uri.parse(response.request().url().toString());
    }

    @Override
    public int getResponseCode() {
        return response == null ? -1 : response.code();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return response == null ? Collections.emptyMap() : response.headers().toMultimap();
    }

    @Override
    public void setRequestProperty(String name, String value) {
        requestProperties.set(name, value);
    }

    @Override
    public void clearRequestProperty(String name) {
        requestProperties.remove(name);
    }

    @Override
    public void clearAllRequestProperties() {
        requestProperties.clear();
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        this.dataSpec = dataSpec;
        bytesRead = 0;
        bytesToRead = 0;
        transferInitializing(dataSpec);

        try {
            // execute blocks the calling thread until the response headers arrive; a failure here
            // becomes a TYPE_OPEN exception.
            response = callFactory.newCall(makeRequest(dataSpec)).execute();
        } catch (IOException e) {
            throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_OPEN);
        }
        ResponseBody body = response.body();
        int code = response.code();
        if (!response.isSuccessful() || body == null) {
            // Headers and message are read before closeConnectionQuietly, which nulls response;
            // the error carries an empty body.
            Map<String, List<String>> headers = response.headers().toMultimap();
            String message = response.message();
            closeConnectionQuietly();
            throw new InvalidResponseCodeException(code, message, null, headers, dataSpec, new byte[0]);
        }
        responseStream = body.byteStream();

        // a 200 answer to a range request starts at 0, so the start of the range is skipped
        long skip = code == 200 && dataSpec.position != 0 ? dataSpec.position : 0;
        // Example: position 1000, length unset, and the server answers 200 with Content-Length
        // 5000; skip is 1000 and bytesToRead is 4000. A 206 answer gives skip 0 and bytesToRead
        // equal to its Content-Length. A set dataSpec.length is taken as it is.
        if (dataSpec.length != C.LENGTH_UNSET) {
            bytesToRead = dataSpec.length;
        } else {
            long contentLength = body.contentLength();
            bytesToRead = contentLength != -1 ? contentLength - skip : C.LENGTH_UNSET;
        }
        // opened and transferStarted come before the skip because skipFully reports its bytes
        // through bytesTransferred.
        opened = true;
        transferStarted(dataSpec);
        try {
            skipFully(skip);
        } catch (IOException e) {
            closeConnectionQuietly();
            throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_OPEN);
        }
        return bytesToRead;
    }

    private Request makeRequest(DataSpec dataSpec) {
        Request.Builder builder = new Request.Builder().url(dataSpec.uri.toString());
        if (cacheControl != null) {
            builder.cacheControl(cacheControl);
        }
        // On equal keys the later map wins: defaults first, then this source's properties, then
        // the DataSpec's own headers.
        Map<String, String> headers = new HashMap<>(defaultRequestProperties.getSnapshot());
        headers.putAll(requestProperties.getSnapshot());
        headers.putAll(dataSpec.httpRequestHeaders);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
            // Example: position 100 and length 50 give bytes=100-149. Position 100 with an unset
            // length gives the open-ended bytes=100-. Position 0 with an unset length sends no
            // Range header.
            String range = "bytes=" + dataSpec.position + "-";
            if (dataSpec.length != C.LENGTH_UNSET) {
                range += (dataSpec.position + dataSpec.length - 1);
            }
            builder.addHeader("Range", range);
        }
        if (userAgent != null) {
            builder.addHeader("User-Agent", userAgent);
        }
        if (!dataSpec.isFlagSet(DataSpec.FLAG_ALLOW_GZIP)) {
            // Asks for uncompressed bytes unless gzip is allowed, so the offsets used by Range and
            // skip count the stored bytes.
            builder.addHeader("Accept-Encoding", "identity");
        }
        // A POST without httpBody still gets an empty body, because OkHttp refuses a POST without
        // one; other methods without httpBody send none.
        RequestBody body = dataSpec.httpBody != null ? RequestBody.create(null, dataSpec.httpBody)
                : dataSpec.httpMethod == DataSpec.HTTP_METHOD_POST ? RequestBody.create(null, new byte[0]) : null;
        builder.method(dataSpec.getHttpMethodString(), body);
        return builder.build();
    }

    private void skipFully(long count) throws IOException {
        // Skipped bytes pass through a 4096-byte scratch buffer in chunks. If the stream ends
        // before count reaches 0, the server had fewer bytes than the requested position.
        byte[] skipBuffer = new byte[4096];
        while (count > 0) {
            int read = responseStream.read(skipBuffer, 0, (int) Math.min(count, skipBuffer.length));
            if (read == -1) {
                throw new HttpDataSourceException(dataSpec, PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE,
                        HttpDataSourceException.TYPE_OPEN);
            }
            count -= read;
            bytesTransferred(read);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws HttpDataSourceException {
        if (length == 0) {
            return 0;
        }
        if (bytesToRead != C.LENGTH_UNSET) {
            // Example: bytesToRead 4000, bytesRead 3990, length 4096; at most 10 bytes are read.
            // Once bytesRead reaches 4000, end of input is returned without reading.
            long remaining = bytesToRead - bytesRead;
            if (remaining == 0) {
                return C.RESULT_END_OF_INPUT;
            }
            length = (int) Math.min(length, remaining);
        }
        int read;
        try {
            read = responseStream.read(buffer, offset, length);
        } catch (IOException e) {
            throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_READ);
        }
        if (read == -1) {
            // The stream may end before bytesToRead is reached, or the length was unknown; both
            // cases report end of input.
            return C.RESULT_END_OF_INPUT;
        }
        bytesRead += read;
        bytesTransferred(read);
        return read;
    }

    @Override
    public void close() {
        // Guarded so transferEnded runs once per open that reached opened = true; a repeated close
        // does nothing.
        if (opened) {
            opened = false;
            transferEnded();
            closeConnectionQuietly();
        }
    }

    private void closeConnectionQuietly() {
        // Closing the body releases the connection; nulling the fields makes the getters report no
        // response.
        if (response != null && response.body() != null) {
            response.body().close();
        }
        response = null;
        responseStream = null;
    }
}
