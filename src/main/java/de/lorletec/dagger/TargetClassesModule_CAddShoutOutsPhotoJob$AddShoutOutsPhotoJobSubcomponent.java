/*
 * Subcomponent used to inject an AddShoutOutsPhotoJob: a fresh one is built through Factory.create
 * for each inject call, binding that job instance.
 */
package de.lorletec.dagger;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lorletec.core.jobs.activity.AddShoutOutsPhotoJob;

@Subcomponent
public interface TargetClassesModule_CAddShoutOutsPhotoJob$AddShoutOutsPhotoJobSubcomponent extends AndroidInjector<AddShoutOutsPhotoJob> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AddShoutOutsPhotoJob> {
    @Override
    AndroidInjector<AddShoutOutsPhotoJob> create(@BindsInstance AddShoutOutsPhotoJob instance);
  }
}
