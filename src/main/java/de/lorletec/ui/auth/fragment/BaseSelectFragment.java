/*
 * Base for the sign-in choice screen. It holds the injected Prefs, Gson and Settings, and its
 * factory builds a SelectFragment whose arguments carry eventId and a manual-login flag under
 * fixed keys.
 */
package de.lorletec.ui.auth.fragment;

import android.os.Bundle;

import com.google.gson.Gson;

import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.base.BaseJobFragment;
import de.sportcenter.R;

import javax.inject.Inject;

public class BaseSelectFragment extends BaseJobFragment {

    @Inject
    protected Prefs prefs;
    @Inject
    protected Gson gson;
    @Inject
    protected Settings settings;

    /**
     * Id of this screen's login requests; their events carry it back.
     */
    protected String eventId;

    /**
     * Stores eventId under "event_id" and the flag under "TAG_MANUAL", so the fragment reads them
     * back under the same keys.
     */
    public static SelectFragment newInstance(boolean manualLogin, String eventId) {
        final Bundle args = new Bundle();
        args.putString("event_id", eventId);
        args.putBoolean("TAG_MANUAL", manualLogin);

        SelectFragment fragment = new SelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_select;
    }

}
