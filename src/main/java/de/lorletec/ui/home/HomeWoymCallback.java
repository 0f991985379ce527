/*
 * Bridges WOYM events to a HomeFragmentNew. Activity changes go to the fragment's static
 * forwardTimelineAction together with the WOYM captured at construction. Creation notices go to
 * WOYMCreatedDispatcher.
 */
package de.lorletec.ui.home;

import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.ui.woym.model.WOYMCreatedDispatcher;

public final class HomeWoymCallback implements WOYM.OnWOYMCreated {
    public final HomeFragmentNew fragment;
    public final WOYM woym;

    public HomeWoymCallback(HomeFragmentNew fragment, WOYM woym) {
        this.fragment = fragment;
        this.woym = woym;
    }

    @Override
    public final void onActivityChanged(UserActivity activity, WOYM woym, String reason) {
        // this.woym is the captured instance and the parameter woym comes from the event; both are
        // forwarded.
        HomeFragmentNew.forwardTimelineAction(fragment, this.woym, activity, woym, reason);
    }

    @Override
    public void onWoymCreated(WOYM woym) {
        WOYMCreatedDispatcher.notifyCreated(this, woym);
    }
}
