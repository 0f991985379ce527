package de.lorletec.ui.profile;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

public final class TrainTogetherFilterDialog_MembersInjector
        implements MembersInjector<TrainTogetherFilterDialog> {

    /**
     * Field injection: sets the configuration read in onViewReady; it must run before the view is
     * ready.
     */
    public static void injectConfiguration(TrainTogetherFilterDialog target,
                                           Configuration configuration) {
        target.configuration = configuration;
    }
}
