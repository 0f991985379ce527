/*
 * Brings LivestreamsUsersAdapter into dependency injection. The adapter class keys a map entry
 * whose value is the factory for a subcomponent. That factory builds a subcomponent holding the
 * given adapter as a bound instance.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.livestreams.adapters.LivestreamsUsersAdapter;

/**
 * Puts the LivestreamsUsersAdapter injector factory into the component's injector map under LivestreamsUsersAdapter.class.
 */
@Module(subcomponents = TargetClassesModule_CLivestreamsUsersAdapter.LivestreamsUsersAdapterSubcomponent.class)
public abstract class TargetClassesModule_CLivestreamsUsersAdapter {
  private TargetClassesModule_CLivestreamsUsersAdapter() {
  }

  /**
   * Key class and factory type argument agree, so the entry's factory accepts the adapters handed
   * to it.
   */
  @Binds
  @IntoMap
  @ClassKey(LivestreamsUsersAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LivestreamsUsersAdapterSubcomponent.Factory builder);

  /**
   * Injects a LivestreamsUsersAdapter; the instance is bound through the factory.
   */
  @Subcomponent
  public interface LivestreamsUsersAdapterSubcomponent extends AndroidInjector<LivestreamsUsersAdapter> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LivestreamsUsersAdapter> {
      /**
       * Each call creates a separate subcomponent for one adapter.
       */
      @Override
      AndroidInjector<LivestreamsUsersAdapter> create(@BindsInstance LivestreamsUsersAdapter instance);
    }
  }
}
