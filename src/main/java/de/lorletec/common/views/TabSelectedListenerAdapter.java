/*
 * Gives empty implementations of all three TabLayout tab callbacks, so a subclass overrides only
 * the ones it needs, and @CallSuper expects each override to call through.
 */
package de.lorletec.common.views;

import androidx.annotation.CallSuper;

public class TabSelectedListenerAdapter implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {

    @Override
    @CallSuper
    public void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
    }

    @Override
    @CallSuper
    public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {
    }

    @Override
    @CallSuper
    public void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {
    }

}
