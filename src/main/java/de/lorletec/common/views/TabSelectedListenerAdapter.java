package de.lorletec.common.views;

import androidx.annotation.CallSuper;

/**
 * No-op base for tab selection callbacks; subclasses override only the ones they need and must
 * call super.
 */
public class TabSelectedListenerAdapter implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {

    @Override
    @CallSuper
    public void b(com.google.android.material.tabs.TabLayout.Tab tab) {
    }

    @Override
    @CallSuper
    public void a(com.google.android.material.tabs.TabLayout.Tab tab) {
    }

    @Override
    @CallSuper
    public void c(com.google.android.material.tabs.TabLayout.Tab tab) {
    }

}
