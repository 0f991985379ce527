/*
 * Puts the EventBus into an UploadService's eventBus field. injectMembers takes a bus from the
 * provider on each call, and injectBus sets one directly when it is already at hand.
 */
package de.lorletec.core.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger injector for the upload services (image and video); it fills only the bus.
 */
public final class UploadService_MembersInjector implements MembersInjector<UploadService> {
  private final Provider<EventBus> busProvider;

  public UploadService_MembersInjector(Provider<EventBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(UploadService instance) {
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(UploadService instance, EventBus bus) {
    instance.eventBus = bus;
  }
}
