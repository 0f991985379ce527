/*
 * Base fragment that runs dependency injection on attach, offers subclasses a hook once the view
 * is built, logs a screen view on every resume and uses the fragment tag as its title. Subclasses
 * can also record request codes in a set that is only created when needed.
 */
package de.lorletec.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.lorletec.common.utils.Analytics;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.interfaces.TitledItem;

import java.util.HashSet;

/**
 * A base class for {@link Fragment fragments} that provides some common features and injects the necessary
 * dependencies.
 */
public class BaseFragment extends BaseUnbinderFragment implements TitledItem {


    public HashSet<Integer> pendingRequestCodes;


    protected void addPendingRequestCode(int requestCode) {

        // The set is created on first use, so the field stays null until a code is added; adding
        // the same code twice stores it once.
        if (pendingRequestCodes == null)
            pendingRequestCodes = new HashSet<>();

        pendingRequestCodes.add(requestCode);
    }


    @Override
    public void onAttach(Context activity) {
        // for Dagger AndroidInjection
        AndroidInjectionSupport.injectFragment(this);

        // Injection runs before super.onAttach, so injected fields are already set for anything
        // the superclass does while attaching.
        super.onAttach(activity);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = super.onCreateView(inflater, container, savedInstanceState);

        // The hook runs after the superclass has built the view and before onCreateView returns,
        // so it comes ahead of onViewCreated.
        afterViewReady();

        return v;
    }


    public void afterViewReady() {
    }


    public void onResume() {
        super.onResume();

        Analytics.logScreenView(this);
    }


    @Override
    public String getTitle() {

        return this.getTag();
    }


    public String getScreenName() {

        return "";
    }

}
