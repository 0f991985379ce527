/*
 * Fits RtmpClient into ExoPlayer's DataSource lifecycle. open connects to the stream URL, read
 * passes the client's bytes through, and close ends the transfer and releases the client.
 */
package com.exoplayer;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import io.antmedia.rtmp_client.RtmpClient;

import java.io.IOException;

/**
 * Reads an RTMP stream (live classes) through the native RTMP client.
 */
public final class RtmpDataSource extends BaseDataSource {

    /**
     * Creates the data sources for rtmp:// urls.
     */
    public static final class Factory implements DataSource.Factory {
        @Override
        public DataSource createDataSource() {
            return new RtmpDataSource();
        }
    }

    private RtmpClient rtmpClient;
    private Uri uri;

    public RtmpDataSource() {
        super(true);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        transferInitializing(dataSpec);
        rtmpClient = new RtmpClient();
        rtmpClient.open(dataSpec.uri.toString(), false);
        uri = dataSpec.uri;
        transferStarted(dataSpec);
        // The length is always reported as unknown, so the player reads until end of input.
        return C.LENGTH_UNSET;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int bytesRead = rtmpClient.read(buffer, offset, length);
        // The client's -1 is mapped to the ExoPlayer end-of-input value.
        if (bytesRead == -1) {
            return C.RESULT_END_OF_INPUT;
        }
        bytesTransferred(bytesRead);
        return bytesRead;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() {
        // uri is set only after the client opened, so transferEnded runs only for an open that
        // reached transferStarted. The client itself is closed even when open failed partway.
        if (uri != null) {
            uri = null;
            transferEnded();
        }
        if (rtmpClient != null) {
            rtmpClient.close();
            rtmpClient = null;
        }
    }
}
