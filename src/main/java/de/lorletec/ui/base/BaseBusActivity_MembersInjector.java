/*
 * Sets BaseBusActivity's injected EventBus from the provider given at construction, asking it once
 * per injectMembers call. The static setter also lets the bus be set alone.
 */
package de.lorletec.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BaseBusActivity_MembersInjector implements MembersInjector<BaseBusActivity> {
  @Override
  public void injectMembers(BaseBusActivity instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  private final Provider<EventBus> eventBusProvider;

  public BaseBusActivity_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static void injectEventBus(BaseBusActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
