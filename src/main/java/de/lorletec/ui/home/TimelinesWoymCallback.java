/*
 * Connects WOYM events to a TimelinesFragment. Activity changes go to dispatchWoymToFragment, with
 * the WOYM captured at construction as the outer WOYM. Creation notices go to
 * WOYMCreatedDispatcher.
 */
package de.lorletec.ui.home;

import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.ui.woym.model.WOYMCreatedDispatcher;

public final class TimelinesWoymCallback implements WOYM.OnWOYMCreated {
    public final TimelinesFragment fragment;
    public final WOYM woym;

    public TimelinesWoymCallback(TimelinesFragment fragment, WOYM woym) {
        this.fragment = fragment;
        this.woym = woym;
    }

    @Override
    public final void onActivityChanged(UserActivity activity, WOYM woym, String reason) {
        // this.woym, not the parameter, is passed as the outer WOYM whose exists flag the fragment
        // checks.
        TimelinesFragment.dispatchWoymToFragment(this.fragment, this.woym, activity, woym, reason);
    }

    @Override
    public void onWoymCreated(WOYM woym) {
        WOYMCreatedDispatcher.notifyCreated(this, woym);
    }
}
