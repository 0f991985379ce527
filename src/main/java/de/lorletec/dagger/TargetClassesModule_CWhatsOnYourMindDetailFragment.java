/*
 * Lets WhatsOnYourMindDetailFragment be member-injected through Dagger-Android. Its factory sits
 * in the class-keyed injector map, and an injection request for the fragment finds it there. That
 * request builds a fresh subcomponent that injects the fragment's members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.woym.WhatsOnYourMindDetailFragment;

/**
 * Puts the WhatsOnYourMindDetailFragment injector factory into the component's injector map under WhatsOnYourMindDetailFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CWhatsOnYourMindDetailFragment.WhatsOnYourMindDetailFragmentSubcomponent.class)
public abstract class TargetClassesModule_CWhatsOnYourMindDetailFragment {
  /**
   * Private and unused: Dagger reads only the abstract binding, so the module is never
   * instantiated.
   */
  private TargetClassesModule_CWhatsOnYourMindDetailFragment() {
  }

  /**
   * The map key is the fragment's exact class. Two entries with one key in a component fail the
   * Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(WhatsOnYourMindDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WhatsOnYourMindDetailFragmentSubcomponent.Factory builder);

  /**
   * Injects a WhatsOnYourMindDetailFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface WhatsOnYourMindDetailFragmentSubcomponent extends AndroidInjector<WhatsOnYourMindDetailFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WhatsOnYourMindDetailFragment> {
      /**
       * A new subcomponent per call, with the passed fragment bound so its graph can use it.
       */
      @Override
      AndroidInjector<WhatsOnYourMindDetailFragment> create(@BindsInstance WhatsOnYourMindDetailFragment instance);
    }
  }
}
