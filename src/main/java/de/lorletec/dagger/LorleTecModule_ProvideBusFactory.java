/*
 * Dagger provider for the EventBus binding: get passes the held LorleTecModule to the static
 * provideBus, which calls the module's provideEventBus method.
 */
package de.lorletec.dagger;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LorleTecModule_ProvideBusFactory implements Provider {
  private final LorleTecModule module;

  public LorleTecModule_ProvideBusFactory(LorleTecModule module) {
    this.module = module;
  }

  /**
   * No caching happens here, but the module method returns the library's default bus, so repeated
   * calls still give one object.
   */
  @Override
  public EventBus get() {
    return provideBus(module);
  }

  public static LorleTecModule_ProvideBusFactory create(LorleTecModule module) {
    return new LorleTecModule_ProvideBusFactory(module);
  }

  /**
   * The bus is passed through Preconditions.checkNotNullFromProvides before being returned.
   */
  public static EventBus provideBus(LorleTecModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventBus());
  }
}
