/*
 * Connects GetPsTechQrIdJob to Dagger Android. The module lists a subcomponent, and the binding
 * below stores its factory in the injector map under GetPsTechQrIdJob.class, which is where
 * lookups for that class find it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.project.GetPsTechQrIdJob;

/**
 * Puts the GetPsTechQrIdJob injector factory into the component's injector map under GetPsTechQrIdJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetPsTechQrIdJob.GetPsTechQrIdJobSubcomponent.class)
public abstract class TargetClassesModule_CGetPsTechQrIdJob {
  /**
   * Prevents instantiation of this declaration-only module.
   */
  private TargetClassesModule_CGetPsTechQrIdJob() {
  }

  /**
   * Abstract on purpose, because Dagger fills in the binding and never calls the method.
   */
  @Binds
  @IntoMap
  @ClassKey(GetPsTechQrIdJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetPsTechQrIdJobSubcomponent.Factory builder);

  /**
   * Injects a GetPsTechQrIdJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetPsTechQrIdJobSubcomponent extends AndroidInjector<GetPsTechQrIdJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetPsTechQrIdJob> {
      /**
       * The given instance is bound inside the subcomponent, and the returned injector targets it.
       */
      @Override
      AndroidInjector<GetPsTechQrIdJob> create(@BindsInstance GetPsTechQrIdJob instance);
    }
  }
}
