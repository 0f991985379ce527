/*
 * Makes LivestreamsListActivity injectable by class lookup: the module declares the activity's
 * subcomponent and maps LivestreamsListActivity.class to that subcomponent's factory in the
 * parent's injector map.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.livestreams.LivestreamsListActivity;

/**
 * Puts the LivestreamsListActivity injector factory into the component's injector map under LivestreamsListActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CLivestreamsListActivity.LivestreamsListActivitySubcomponent.class)
public abstract class TargetClassesModule_CLivestreamsListActivity {
  private TargetClassesModule_CLivestreamsListActivity() {
  }

  /**
   * Dagger never calls this method; it turns the signature into one map entry.
   */
  @Binds
  @IntoMap
  @ClassKey(LivestreamsListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LivestreamsListActivitySubcomponent.Factory builder);

  /**
   * Injects a LivestreamsListActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface LivestreamsListActivitySubcomponent extends AndroidInjector<LivestreamsListActivity> {

    /**
     * Found by Dagger through the module's subcomponents attribute.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LivestreamsListActivity> {
      @Override
      AndroidInjector<LivestreamsListActivity> create(@BindsInstance LivestreamsListActivity instance);
    }
  }
}
