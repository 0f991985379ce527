/*
 * Registers WebViewFragment in Dagger-Android's class-keyed injector map. Injecting the fragment
 * finds this entry, builds a new subcomponent through the factory and injects its members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.webview.WebViewFragment;

/**
 * Puts the WebViewFragment injector factory into the component's injector map under WebViewFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CWebViewFragment.WebViewFragmentSubcomponent.class)
public abstract class TargetClassesModule_CWebViewFragment {
  /**
   * Never called: only abstract bindings live here, so Dagger needs no instance.
   */
  private TargetClassesModule_CWebViewFragment() {
  }

  /**
   * Keyed by the exact class. A second entry with this key in one component fails the Dagger
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(WebViewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebViewFragmentSubcomponent.Factory builder);

  /**
   * Injects a WebViewFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface WebViewFragmentSubcomponent extends AndroidInjector<WebViewFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebViewFragment> {
      /**
       * Each call gives a new injector, with the fragment bound inside that subcomponent.
       */
      @Override
      AndroidInjector<WebViewFragment> create(@BindsInstance WebViewFragment instance);
    }
  }
}
