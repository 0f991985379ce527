/*
 * Subcomponent used to inject a ContactDataFragment. Its Factory binds the fragment instance and
 * returns the injector, and it is named after the cAccountInfoFragment method that contributes it.
 */
package de.lorletec.dagger;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lorletec.ui.profile.edit.ContactDataFragment;

@Subcomponent
public interface TargetClassesModule_CAccountInfoFragment$ContactDataFragmentSubcomponent extends AndroidInjector<ContactDataFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ContactDataFragment> {
    @Override
    AndroidInjector<ContactDataFragment> create(@BindsInstance ContactDataFragment instance);
  }
}
