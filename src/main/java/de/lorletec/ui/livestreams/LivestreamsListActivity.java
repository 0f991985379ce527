/*
 * Opens a screen that hosts a LivestreamsFragment, with three static entry points: a
 * Parceler-wrapped livestream list plus target tab and optional title, a course id, or a category
 * id. createFragment passes the Bundle it receives to the new fragment as its arguments, so the
 * fragment reads the same keys the starters wrote.
 */
package de.lorletec.ui.livestreams;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.lorletec.core.model.courses.Livestream;
import de.lorletec.ui.base.SingleFragmentActivityNew;

import java.util.List;

import org.parceler.Parcels;

public class LivestreamsListActivity extends SingleFragmentActivityNew {


    /**
     * When fragment is non-null its context builds the intent and the fragment starts it for a
     * result; otherwise activity starts it with no result, so activity must be non-null whenever
     * fragment is null.
     */
    public static void startLivestreams(Activity activity, Fragment fragment, List<Livestream> items, int targetTab, String title) {
        final Intent intent;
        if(fragment != null) {
            intent = new Intent(fragment.getContext(), LivestreamsListActivity.class);
        } else {
            intent = new Intent(activity, LivestreamsListActivity.class);
        }

        // A null list or title leaves that extra out entirely, while the target tab is always
        // written.
        if (items != null) {
            intent.putExtra("EXTRA_LIVESTREAMS", Parcels.wrap(items));
        }
        intent.putExtra("EXTRA_TARGET_TAB", targetTab);

        if(title != null) {
            intent.putExtra("EXTRA_TITLE", title);
        }

        if(fragment != null) {
            // The calling fragment gets this code back in its onActivityResult, so it has to match
            // 249 there.
            int requestCode = 249;
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    public static void startForCourse(Activity activity, String couseId) {
        Intent intent = new Intent(activity, LivestreamsListActivity.class);
        intent.putExtra("EXTRA_COURSE_ID", couseId);
        activity.startActivity(intent);
    }

    public static void startForCategory(Fragment fragment, String categoryID) {
        Intent intent = new Intent(fragment.getContext(), LivestreamsListActivity.class);
        intent.putExtra("EXTRA_CATEGORY_ID", categoryID);
        fragment.startActivity(intent);
    }

    @Override
    public Fragment createFragment(Bundle extras) {
        // extras must be non-null here; the title bar is set only when a title was supplied.
        if(extras.containsKey("EXTRA_TITLE")) {
            String title = extras.getString("EXTRA_TITLE");
            titleBar.setTitle(title);
        }
        Fragment f = new LivestreamsFragment();
        f.setArguments(extras);
        return f;
    }
}
