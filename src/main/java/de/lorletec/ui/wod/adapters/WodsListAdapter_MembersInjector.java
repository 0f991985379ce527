/*
 * Fills the adapter's faceDetector field from a provider, calling the provider's get on each
 * injectMembers call. The static injectFaceDetector sets the field directly with a given instance.
 */
package de.lorletec.ui.wod.adapters;

import dagger.MembersInjector;

import de.lorletec.core.image.facedetect.FaceDetectProcessor;

import javax.inject.Provider;

public final class WodsListAdapter_MembersInjector implements MembersInjector<WodsListAdapter> {
  private final Provider<FaceDetectProcessor> faceDetectorProvider;

  public WodsListAdapter_MembersInjector(Provider<FaceDetectProcessor> faceDetectorProvider) {
    this.faceDetectorProvider = faceDetectorProvider;
  }

  @Override
  public void injectMembers(WodsListAdapter instance) {
    injectFaceDetector(instance, faceDetectorProvider.get());
  }

  public static void injectFaceDetector(WodsListAdapter instance, FaceDetectProcessor faceDetector) {
    instance.faceDetector = faceDetector;
  }
}
