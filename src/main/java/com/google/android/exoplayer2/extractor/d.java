/*
 * Static helpers that forward sample bytes to a TrackOutput, always passing 0 as the trailing
 * sampleData argument.
 */
package com.google.android.exoplayer2.extractor;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;
import com.google.android.exoplayer2.util.ParsableByteArray;

import io.antmedia.rtmp_client.RtmpClient;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;

public final class d {
    /**
     * Reads up to length bytes from dataReader into the track and returns sampleData's result
     * unchanged, passing allowEndOfInput through; the throws clause lists the data-source
     * exception types a read may raise.
     */
    public static int a(TrackOutput trackOutput, DataReader dataReader, int length, boolean allowEndOfInput)
            throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException,
            FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException,
            RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException,
            RtmpClient.RtmpIOException, EOFException, InterruptedIOException, IOException {
        return trackOutput.sampleData(dataReader, length, allowEndOfInput, 0);
    }

    /**
     * Same forwarding for bytes already held in a ParsableByteArray; no result is returned.
     */
    public static void b(TrackOutput trackOutput, ParsableByteArray parsableByteArray, int length) {
        trackOutput.sampleData(parsableByteArray, length, 0);
    }
}
