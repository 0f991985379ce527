/*
 * Lets ListExportUserDataJob be injected through a class-keyed dispatch map. The module registers
 * a child subcomponent and binds its factory into the map. Each injection request creates the
 * subcomponent with the job instance.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.profile.ListExportUserDataJob;

/**
 * Puts the ListExportUserDataJob injector factory into the component's injector map under ListExportUserDataJob.class.
 */
@Module(subcomponents = TargetClassesModule_CListExportUserDataJob.ListExportUserDataJobSubcomponent.class)
public abstract class TargetClassesModule_CListExportUserDataJob {
  private TargetClassesModule_CListExportUserDataJob() {
  }

  /**
   * The key and the factory's type argument name the same class, so a looked-up factory accepts
   * the instance it is given.
   */
  @Binds
  @IntoMap
  @ClassKey(ListExportUserDataJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListExportUserDataJobSubcomponent.Factory builder);

  /**
   * Injects a ListExportUserDataJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface ListExportUserDataJobSubcomponent extends AndroidInjector<ListExportUserDataJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ListExportUserDataJob> {
      @Override
      AndroidInjector<ListExportUserDataJob> create(@BindsInstance ListExportUserDataJob instance);
    }
  }
}
