/*
 * Shows the studio tied to the user's profile, with its title, its address and a button to its
 * details page. onCreate binds the views and sets up the toolbar, then reads the profile from
 * Settings. Without a studio id the screen closes at once. Otherwise the profile is turned into a
 * Poi, which fills the texts and is what the open-gym button passes on. The up arrow only finishes
 * the screen.
 */
package de.lorletec.ui.gyms.beacons;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.db.Settings;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.ui.base.SimpleBaseActivity;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.utils.PoiUtils;
import de.sportcenter.R;

import javax.inject.Inject;

/**
 * Opened from the workout invitation a gym's beacon shows (popup or notification): the workout
 * at the user's studio, with a way to the studio's page.
 */
public class GymWorkoutDetailsActivity extends SimpleBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.address)
    TextView address;

    @Inject
    Settings settings;

    /**
     * Set only when onCreate gets past the id check; onOpenGymClick passes it on as is.
     */
    private Poi poi;

    public static void start(Activity activity) {
        // A null activity is ignored instead of throwing.
        if (activity != null) {
            activity.startActivity(new Intent(activity, GymWorkoutDetailsActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gym_workout_details);
        // Binding has to follow setContentView, because it looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.workout);
        }
        // the workout belongs to the studio of the user's profile
        if (Empty.isEmpty(settings.getUserProfile().poiId)) {
            finish();
            return;
        }
        poi = settings.getUserProfile().toPoi();
        title.setText(poi.getTitle());
        address.setText(PoiUtils.formatPoiTitleAddress(poi, false));
    }

    @OnClick(R.id.open_gym)
    void onOpenGymClick() {
        GymDetailsActivity.startForPoi(this, poi);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes this screen instead of opening a parent screen, so the user returns to
            // whatever opened it.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
