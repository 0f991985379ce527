/*
 * Sets the dialog's configuration field from a Provider: injectMembers fetches a value and hands
 * it to injectConfiguration, which writes the package-visible field directly.
 */
package de.lorletec.ui.profile;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class TrainTogetherFilterDialog_MembersInjector
        implements MembersInjector<TrainTogetherFilterDialog> {
    private final Provider<Configuration> configurationProvider;

    public TrainTogetherFilterDialog_MembersInjector(Provider<Configuration> configurationProvider) {
        this.configurationProvider = configurationProvider;
    }

    @Override
    public void injectMembers(TrainTogetherFilterDialog instance) {
        // A fresh get() runs on every injection.
        injectConfiguration(instance, configurationProvider.get());
    }


    public static void injectConfiguration(TrainTogetherFilterDialog target,
                                           Configuration configuration) {
        target.configuration = configuration;
    }
}
