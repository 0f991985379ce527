/*
 * Wires MusicApiSource into member injection. The parent component keeps a map from class to
 * injector factory, and this module adds the entry whose factory builds a subcomponent around the
 * given source.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.music.data.MusicApiSource;

/**
 * Puts the MusicApiSource injector factory into the component's injector map under MusicApiSource.class.
 */
@Module(subcomponents = TargetClassesModule_CJsonSource.MusicApiSourceSubcomponent.class)
public abstract class TargetClassesModule_CJsonSource {
  private TargetClassesModule_CJsonSource() {
  }

  /**
   * A second module contributing the same ClassKey to this map fails Dagger's graph validation at
   * build time.
   */
  @Binds
  @IntoMap
  @ClassKey(MusicApiSource.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MusicApiSourceSubcomponent.Factory builder);

  /**
   * Injects a MusicApiSource; the instance is bound through the factory.
   */
  @Subcomponent
  public interface MusicApiSourceSubcomponent extends AndroidInjector<MusicApiSource> {

    /**
     * Dagger generates the implementation of this factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MusicApiSource> {
      @Override
      AndroidInjector<MusicApiSource> create(@BindsInstance MusicApiSource instance);
    }
  }
}
