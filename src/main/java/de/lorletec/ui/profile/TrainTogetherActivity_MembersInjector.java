/*
 * Sets the activity's SharedStorage field from a provider, asking the provider once for each
 * injectMembers call. onCreate reads this field, so injection has to happen before it runs.
 */
package de.lorletec.ui.profile;

import dagger.MembersInjector;

import de.lorletec.core.cache.SharedStorage;

import javax.inject.Provider;

public final class TrainTogetherActivity_MembersInjector implements MembersInjector<TrainTogetherActivity> {
  private final Provider<SharedStorage> sharedStorageProvider;

  public TrainTogetherActivity_MembersInjector(Provider<SharedStorage> sharedStorageProvider) {
    this.sharedStorageProvider = sharedStorageProvider;
  }

  @Override
  public void injectMembers(TrainTogetherActivity instance) {
    injectSharedStorage(instance, sharedStorageProvider.get());
  }

  public static void injectSharedStorage(TrainTogetherActivity instance, SharedStorage sharedStorage) {
    instance.sharedStorage = sharedStorage;
  }
}
