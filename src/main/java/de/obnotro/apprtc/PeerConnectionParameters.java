/*
 * Plain mutable holder of media and codec settings for peer connections.
 */
package de.obnotro.apprtc;

public class PeerConnectionParameters {
  public boolean videoEnabled;
  public int maxVideoBitrate;
  public String videoCodec;
  public boolean audioEnabled;
  public boolean dataChannelEnabled;
}
