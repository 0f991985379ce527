package de.lorletec.ui.wod.adapters;

import dagger.MembersInjector;

import de.lorletec.core.image.facedetect.FaceDetectProcessor;

public final class WodsListAdapter_MembersInjector implements MembersInjector<WodsListAdapter> {
  /**
   * Writes the package-visible field directly, which is why faceDetector is not private.
   */
  public static void injectFaceDetector(WodsListAdapter instance, FaceDetectProcessor faceDetector) {
    instance.faceDetector = faceDetector;
  }
}
