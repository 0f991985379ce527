package de.lorletec.ui.auth.fragment;

import de.lorletec.core.Configuration;

import javax.inject.Inject;

public class RecoveryDialogFragment extends BaseRecoveryDialogFragment {

    @Inject
    protected Configuration configuration;

    @Override
    protected void initViews() {
        // Button colors are only themed after the configuration has loaded.
        if (configuration.isLoaded()) {
            configuration.applyColors(getContext(), button);
        }
    }

}
