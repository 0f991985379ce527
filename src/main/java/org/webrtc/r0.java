/*
 * Crops, scales and retimes a captured frame according to adaptation parameters, then hands the
 * adapted frame to a VideoProcessor.
 */
package org.webrtc;

import androidx.annotation.Nullable;

public final class r0 {

  public static void a(VideoProcessor videoProcessor, VideoFrame videoFrame,
                       VideoProcessor.FrameAdaptationParameters params) {
    // The adapted frame is created here and owned by this method, so it is released once
    // onFrameCaptured returns; the caller's frame is never released here.
    VideoFrame adapted = b(videoFrame, params);
    if (adapted == null) {
      return;
    }
    videoProcessor.onFrameCaptured(adapted);
    adapted.release();
  }

  @Nullable
  public static VideoFrame b(VideoFrame videoFrame,
                             VideoProcessor.FrameAdaptationParameters params) {
    // A drop request yields null, and a then skips the processor entirely.
    if (params.drop) {
      return null;
    }
    VideoFrame.Buffer buffer = videoFrame.getBuffer()
            .cropAndScale(params.cropX, params.cropY, params.cropWidth, params.cropHeight,
                    params.scaleWidth, params.scaleHeight);
    // Keeps the source rotation but replaces the timestamp with params.timestampNs.
    return new VideoFrame(buffer, videoFrame.getRotation(), params.timestampNs);
  }
}
