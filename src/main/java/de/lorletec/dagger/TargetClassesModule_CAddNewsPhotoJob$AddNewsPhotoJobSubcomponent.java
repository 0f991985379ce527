/*
 * Subcomponent used to inject an AddNewsPhotoJob; create binds the job through @BindsInstance and
 * returns the injector that fills its members.
 */
package de.lorletec.dagger;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lorletec.core.jobs.event.AddNewsPhotoJob;

@Subcomponent
public interface TargetClassesModule_CAddNewsPhotoJob$AddNewsPhotoJobSubcomponent extends AndroidInjector<AddNewsPhotoJob> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AddNewsPhotoJob> {
    @Override
    AndroidInjector<AddNewsPhotoJob> create(@BindsInstance AddNewsPhotoJob instance);
  }
}
