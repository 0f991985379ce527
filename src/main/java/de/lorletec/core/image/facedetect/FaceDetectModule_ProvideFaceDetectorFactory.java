/*
 * Adapts a FaceDetectModule to a javax.inject Provider, where get and the static proxy both call
 * the module's provideFaceDetector. Each call yields whatever that method returns.
 */
package de.lorletec.core.image.facedetect;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaceDetectModule_ProvideFaceDetectorFactory implements Provider<FaceDetectProcessor> {
  private final FaceDetectModule module;

  public FaceDetectModule_ProvideFaceDetectorFactory(FaceDetectModule module) {
    this.module = module;
  }

  @Override
  public FaceDetectProcessor get() {
    return proxyProvideFaceDetector(module);
  }

  public static FaceDetectModule_ProvideFaceDetectorFactory create(FaceDetectModule module) {
    return new FaceDetectModule_ProvideFaceDetectorFactory(module);
  }

  public static FaceDetectProcessor proxyProvideFaceDetector(FaceDetectModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so get never hands out
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideFaceDetector());
  }
}
