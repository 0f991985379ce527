/*
 * Subcomponent used to inject an AddPoiPhotoJob; create binds the job through @BindsInstance and
 * returns the injector that fills its members.
 */
package de.lorletec.dagger;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lorletec.core.jobs.poi.AddPoiPhotoJob;

@Subcomponent
public interface TargetClassesModule_CAddPoiPhotoJob$AddPoiPhotoJobSubcomponent extends AndroidInjector<AddPoiPhotoJob> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AddPoiPhotoJob> {
    @Override
    AndroidInjector<AddPoiPhotoJob> create(@BindsInstance AddPoiPhotoJob instance);
  }
}
