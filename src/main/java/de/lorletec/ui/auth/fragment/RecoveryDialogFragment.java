/*
 * Recovery dialog that applies the injected Configuration's styling to the inherited button only
 * when debug is enabled.
 */
package de.lorletec.ui.auth.fragment;

import de.lorletec.core.Configuration;

import javax.inject.Inject;

public class RecoveryDialogFragment extends BaseRecoveryDialogFragment {

    @Inject
    protected Configuration configuration;

    @Override
    protected void onViewReady() {
        if (configuration.isDebugEnabled()) {
            configuration.configure(getContext(), button);
        }
    }

}
