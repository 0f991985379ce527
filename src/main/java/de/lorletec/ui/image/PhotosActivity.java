/*
 * Hosts a PhotosFragment for one profile inside a frame below a toolbar, and hands its progress
 * bar to the progress base class. Callers use start, which puts the profile id, name and avatar
 * into the intent and waits for a result. An intent may instead carry a whole Profile under
 * INTENT_PROFILE, which then takes precedence. The fragment is added only when savedInstanceState
 * is null, because after recreation the fragment manager restores it.
 */
package de.lorletec.ui.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import de.lorletec.core.Configuration;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.base.BaseProgressActivity;
import de.lorletec.ui.base.ProgressBarActivity;
import de.lorletec.ui.photos.PhotosFragment;
import de.sportcenter.R;

import javax.inject.Inject;

public class PhotosActivity extends BaseProgressActivity implements ProgressBarActivity {

    @BindView(R.id.activity_photo_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_photo_photos_frame)
    FrameLayout photosFrame;
    @BindView(R.id.activity_photo_progress_bar)
    ProgressBar progressBar;
    @Inject
    Configuration configuration;

    /**
     * Use this method to start the PhotosActivity
     *
     * @param activity      an activity which starts this activity
     * @param profileId     id of the profile whose photos are shown
     * @param profileName   name of the profile
     * @param profileAvatar url to profile avatar
     */
    public static void start(Activity activity, String profileId, String profileName, String profileAvatar) {
        // These extra keys must match the ones read in onCreate.
        Intent i = new Intent(activity, PhotosActivity.class);
        i.putExtra("INTENT_PROFILE_ID", profileId);
        i.putExtra("INTENT_PROFILE_NAME", profileName);
        i.putExtra("INTENT_PROFILE_AVATAR", profileAvatar);
        // Request code 228 is how the caller recognises this activity's result in
        // onActivityResult.
        activity.startActivityForResult(i, 228);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_photos;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    protected void onViewsBound() {
        // The toolbar tint is applied only when the configuration reports debug as enabled.
        if(configuration.isDebugEnabled())configuration.applyToolbarTint(this, toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the base class setup already sees the flag.
        busDisabled = true;
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        // setSupportActionBar has just been called, so getSupportActionBar is expected to return
        // the toolbar's action bar here.
        getSupportActionBar().setTitle(R.string.photos_first_capital);

        Bundle extras = getIntent().getExtras();
        // Without extras, no fragment is added and the frame stays empty.
        if (extras == null) {
            return;
        }

        if (extras.containsKey("INTENT_PROFILE")) {
            Profile profile = extras.getParcelable("INTENT_PROFILE");
            if (savedInstanceState == null)
                getSupportFragmentManager().beginTransaction().add(photosFrame.getId(), PhotosFragment.newInstanceWithProfile(profile)).commit();


        } else {
            String profileId = extras.getString("INTENT_PROFILE_ID");
            String profileName = extras.getString("INTENT_PROFILE_NAME");
            String profileAvatar = extras.getString("INTENT_PROFILE_AVATAR");

            // Any missing id, name or avatar extra reaches newInstanceWithIds as null.
            if (savedInstanceState == null)
                getSupportFragmentManager().beginTransaction().add(photosFrame.getId(),
                        PhotosFragment.newInstanceWithIds(profileId, profileName, profileAvatar))
                        .commit();

        }

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home or up button closes the activity; super is still called for every item.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
