package de.lorletec.ui.dialog;

import android.content.Context;

import de.lorletec.dagger.AndroidInjectionSupport;

/**
 * Same as {@link SimpleDialogFragment} but calls {@link AndroidInjectionSupport#injectFragment} in {@link #onAttach(Context)}
 */
public abstract class SimpleDialogFragmentInjectable extends SimpleDialogFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs after super.onAttach, so the context is attached before any injected
        // field is filled.
        AndroidInjectionSupport.injectFragment(this);
    }
}
