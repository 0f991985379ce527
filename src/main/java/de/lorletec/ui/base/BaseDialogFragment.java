package de.lorletec.ui.base;

import android.content.Context;

import de.lorletec.dagger.AndroidInjectionSupport;

/**
 * A base class for {@link DialogFragment dialog fragments} that provides some common features and injects the necessary
 * dependencies.
 */
public class BaseDialogFragment extends BaseUnbinderDialogFragment {


    @Override
    public void onAttach(Context activity) {
        // for Dagger AndroidInjection
        AndroidInjectionSupport.injectFragment(this);

        // Injection runs before super.onAttach so that injected fields are already set when the
        // super chain uses them.
        super.onAttach(activity);
    }
}
