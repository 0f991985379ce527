/*
 * Subcomponent used to inject an AccessIdJob: its Factory takes the job through @BindsInstance and
 * returns an injector that fills that job's members.
 */
package de.lorletec.dagger;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lorletec.core.jobs.profile.AccessIdJob;

@Subcomponent
public interface TargetClassesModule_CAccessIdJob$AccessIdJobSubcomponent extends AndroidInjector<AccessIdJob> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AccessIdJob> {
    @Override
    AndroidInjector<AccessIdJob> create(@BindsInstance AccessIdJob instance);
  }
}
