/*
 * Makes GetAlbumsListJob injectable by class lookup, by declaring its subcomponent and binding
 * that subcomponent's factory into the parent component's injector map.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.media.GetAlbumsListJob;

/**
 * Puts the GetAlbumsListJob injector factory into the component's injector map under GetAlbumsListJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetAlbumsListJob.GetAlbumsListJobSubcomponent.class)
public abstract class TargetClassesModule_CGetAlbumsListJob {
  /**
   * Holds only abstract declarations and is never constructed.
   */
  private TargetClassesModule_CGetAlbumsListJob() {
  }

  /**
   * The key is the exact class. Entries for the same key from two modules break the build, while a
   * missing entry fails injection at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(GetAlbumsListJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetAlbumsListJobSubcomponent.Factory builder);

  /**
   * Injects a GetAlbumsListJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetAlbumsListJobSubcomponent extends AndroidInjector<GetAlbumsListJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetAlbumsListJob> {
      @Override
      AndroidInjector<GetAlbumsListJob> create(@BindsInstance GetAlbumsListJob instance);
    }
  }
}
