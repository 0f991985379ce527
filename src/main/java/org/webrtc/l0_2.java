/*
 * Native-called bridges over a VideoEncoderFactory: a returns null instead of a selector, and b
 * passes getSupportedCodecs through unchanged.
 */
package org.webrtc;

public final class l0_2 {
  @CalledByNative
  public static VideoEncoderFactory.VideoEncoderSelector a(VideoEncoderFactory encoderFactory) {
    return null;
  }

  @CalledByNative
  public static VideoCodecInfo[] b(VideoEncoderFactory encoderFactory) {
    return encoderFactory.getSupportedCodecs();
  }
}
