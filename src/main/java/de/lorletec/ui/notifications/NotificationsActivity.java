/*
 * Shows NotificationsFragment as the only fragment of its own screen and titles that screen. The
 * extras the base class hands to createFragment become the fragment's arguments unchanged.
 */
package de.lorletec.ui.notifications;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.sportcenter.R;

/**
 * The notification centre on its own screen, opened from a notification.
 */
public class NotificationsActivity extends SingleFragmentActivityNew {

    public static void start(Activity activity) {
        // Starts the screen without extras.
        activity.startActivity(new Intent(activity, NotificationsActivity.class));
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Runs after the base has bound its views.
        setTitle(R.string.notification_title);
    }

    @Override
    public Fragment createFragment(Bundle extras) {
        Fragment fragment = new NotificationsFragment();
        fragment.setArguments(extras);
        return fragment;
    }
}
