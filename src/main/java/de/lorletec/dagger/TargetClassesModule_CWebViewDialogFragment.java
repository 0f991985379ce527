/*
 * Adds WebViewDialogFragment to Dagger-Android's class-keyed injector map. Injecting the dialog
 * looks up this entry, creates a fresh subcomponent via the factory and fills the fragment's
 * injected members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.ui.webview.WebViewDialogFragment;

/**
 * Puts the WebViewDialogFragment injector factory into the component's injector map under WebViewDialogFragment.class.
 */
@Module(subcomponents = TargetClassesModule_CWebViewDialogFragment.WebViewDialogFragmentSubcomponent.class)
public abstract class TargetClassesModule_CWebViewDialogFragment {
  /**
   * Never called: the module declares only abstract bindings, so no instance is made.
   */
  private TargetClassesModule_CWebViewDialogFragment() {
  }

  /**
   * Matched on the exact runtime class. A duplicate key in one component is a Dagger compile
   * error.
   */
  @Binds
  @IntoMap
  @ClassKey(WebViewDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebViewDialogFragmentSubcomponent.Factory builder);

  /**
   * Injects a WebViewDialogFragment; the instance is bound through the factory.
   */
  @Subcomponent
  public interface WebViewDialogFragmentSubcomponent extends AndroidInjector<WebViewDialogFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebViewDialogFragment> {
      /**
       * Every call creates a separate subcomponent holding the given dialog fragment as a bound
       * instance.
       */
      @Override
      AndroidInjector<WebViewDialogFragment> create(@BindsInstance WebViewDialogFragment instance);
    }
  }
}
