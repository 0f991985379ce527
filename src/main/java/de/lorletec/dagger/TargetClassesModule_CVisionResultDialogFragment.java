/*
 * Lets VisionResultDialogFragment be member-injected through Dagger-Android. Its factory sits in
 * the class-keyed injector map, and an injection request for the dialog finds it there. That
 * request builds a new subcomponent that injects the dialog fragment.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.common.checkin.VisionResultDialogFragment;

/**
 * Puts the VisionResultDialogFragment injector factory into the component's injector map under VisionResultDialogFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CVisionResultDialogFragment.VisionResultDialogFragmentSubcomponent.class)
public abstract class TargetClassesModule_CVisionResultDialogFragment {
  /**
   * Private and unused: Dagger reads only the abstract binding, so the module is never
   * instantiated.
   */
  private TargetClassesModule_CVisionResultDialogFragment() {
  }

  /**
   * The map key is the fragment's exact class. Two entries with one key in a component fail the
   * Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(VisionResultDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VisionResultDialogFragmentSubcomponent.Factory builder);

  /**
   * Injects a VisionResultDialogFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface VisionResultDialogFragmentSubcomponent extends AndroidInjector<VisionResultDialogFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VisionResultDialogFragment> {
      /**
       * A new subcomponent per call, with the passed dialog fragment bound so its graph can use
       * it.
       */
      @Override
      AndroidInjector<VisionResultDialogFragment> create(@BindsInstance VisionResultDialogFragment instance);
    }
  }
}
