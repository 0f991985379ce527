/*
 * Adapts WOYM callbacks for the timelined home screen: a creation notice is passed to the shared
 * WOYMCreatedDispatcher with this instance as sender, while an activity change goes to the static
 * HomeFragmentTimelined.routeWoym together with the stored fragment and woym, so one callback
 * always serves the same fragment and woym pair.
 */
package de.lorletec.ui.home;

import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.ui.woym.model.WOYMCreatedDispatcher;

/**
 * Forwards WOYM callbacks to {@link HomeFragmentTimelined#routeWoym}.
 */
public final class HomeTimelinedWoymCallback implements WOYM.OnWOYMCreated {
    /**
     * Fragment to route activity changes to; the callback holds it for as long as the callback is
     * kept.
     */
    public final HomeFragmentTimelined fragment;
    /**
     * Final and set once, so every activity change reported through this callback routes the same
     * woym for the callback's whole life.
     */
    public final WOYM woym;

    /**
     * The woym given here, not the one passed to onActivityChanged, is what gets routed.
     */
    public HomeTimelinedWoymCallback(HomeFragmentTimelined fragment, WOYM woym) {
        this.fragment = fragment;
        this.woym = woym;
    }

    @Override
    public void onWoymCreated(WOYM woym) {
        // Creation goes to the shared dispatcher with this callback as sender, not straight to the
        // fragment.
        WOYMCreatedDispatcher.notifyCreated(this, woym);
    }

    @Override
    public final void onActivityChanged(UserActivity oldActivity, WOYM oldWoym, String description) {
        // Routes the constructor's woym together with the old activity and old woym, so the
        // fragment sees both states.
        HomeFragmentTimelined.routeWoym(fragment, this.woym, oldActivity, oldWoym, description);
    }
}
