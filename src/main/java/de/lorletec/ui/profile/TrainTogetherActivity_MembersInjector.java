package de.lorletec.ui.profile;

import dagger.MembersInjector;

import de.lorletec.core.cache.SharedStorage;

public final class TrainTogetherActivity_MembersInjector implements MembersInjector<TrainTogetherActivity> {
  /**
   * Sets the injected storage, which onCreate needs before taking the list position.
   */
  public static void injectSharedStorage(TrainTogetherActivity instance, SharedStorage sharedStorage) {
    instance.sharedStorage = sharedStorage;
  }
}
