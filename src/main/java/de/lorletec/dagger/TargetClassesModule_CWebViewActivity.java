/*
 * Registers WebViewActivity in Dagger-Android's class-keyed injector map. An injection request for
 * the activity finds this entry, builds a new subcomponent through the factory and injects the
 * activity.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.webview.WebViewActivity;

/**
 * Puts the WebViewActivity injector factory into the component's injector map under WebViewActivity.class.
 */
@Module(subcomponents = TargetClassesModule_CWebViewActivity.WebViewActivitySubcomponent.class)
public abstract class TargetClassesModule_CWebViewActivity {
  /**
   * Never called: the module holds only abstract bindings, so Dagger needs no instance.
   */
  private TargetClassesModule_CWebViewActivity() {
  }

  /**
   * The key is the exact class. A second entry with this key in one component fails the Dagger
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(WebViewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebViewActivitySubcomponent.Factory builder);

  /**
   * Injects a WebViewActivity; the instance is bound through the factory.
   */
  @Subcomponent
  public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebViewActivity> {
      /**
       * Each call yields a new injector, with the activity bound inside that subcomponent.
       */
      @Override
      AndroidInjector<WebViewActivity> create(@BindsInstance WebViewActivity instance);
    }
  }
}
