/*
 * Supplies Dagger with one FaceDetectProcessor, created by provideFaceDetector and kept as a
 * singleton within its component.
 */
package de.lorletec.core.image.facedetect;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the singleton {@link FaceDetectProcessor}.
 */
@dagger.Module
public class FaceDetectModule {
    @Singleton
    @Provides
    FaceDetectProcessor provideFaceDetector(){
        return new FaceDetectProcessor();
    }
}
