/*
 * Static bridges for native code over a VideoDecoderFactory: b forwards the codec info to
 * createDecoder, a always throws UnsupportedOperationException, and c reports an empty codec list
 * without asking the factory.
 */
package org.webrtc;

import androidx.annotation.Nullable;

public final class i0 {
  @Nullable
  @CalledByNative
  public static VideoDecoder b(
      VideoDecoderFactory decoderFactory, VideoCodecInfo videoCodecInfo) {
    return decoderFactory.createDecoder(videoCodecInfo);
  }

  @Deprecated
  @Nullable
  public static VideoDecoder a(
          VideoDecoderFactory decoderFactory, String codecType) {
      throw new UnsupportedOperationException("Deprecated and not implemented.");
  }

  @CalledByNative
  public static VideoCodecInfo[] c(VideoDecoderFactory decoderFactory) {
    return new VideoCodecInfo[0];
  }
}
