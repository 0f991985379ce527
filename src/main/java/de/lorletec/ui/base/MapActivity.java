/*
 * Displays one point of interest on a map. onCreate finds or adds the map fragment, asks for the
 * map asynchronously, and queues a GetPoiByIdJob under this instance's request id. The map
 * callback and the matching result event each store their part and call showPoi. showPoi draws
 * only once both parts have arrived, whichever comes last.
 */
package de.lorletec.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.birbit.android.jobqueue.JobManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import de.lorletec.common.utils.Compare;
import de.lorletec.core.Configuration;
import de.lorletec.core.jobs.poi.GetPoiByIdJob;
import de.lorletec.core.jobs.poi.event.OnGetPoiByIdEvent;
import de.lorletec.core.model.gyms.Poi;
import de.sportcenter.R;

import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows a gym on the map: the gym is loaded by its id and marked with its title.
 */
public class MapActivity extends BaseBusActivity {

    @Inject
    JobManager jobManager;
    @Inject
    Configuration configuration;

    /**
     * This is a fresh random id for each instance; onGetPoiByIdEvent ignores results that carry
     * any other id.
     */
    private final String requestId = UUID.randomUUID().toString();
    private GoogleMap map;
    private Poi poi;

    public static void start(Activity activity, String poiId) {
        Intent intent = new Intent(activity, MapActivity.class);
        // The id travels under the EXTRA_POI_ID key that onCreate reads back.
        intent.putExtra("EXTRA_POI_ID", poiId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate may already have finished the activity; in that case no map or job is set
        // up.
        if (isFinishing()) {
            return;
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // After a recreation the fragment manager restores the map fragment, so a new one is added
        // only when none exists. commitNow attaches it before getMapAsync is called.
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.map, mapFragment).commitNow();
        }
        mapFragment.getMapAsync(googleMap -> {
            map = googleMap;
            showPoi();
        });
        jobManager.addJobInBackground(new GetPoiByIdJob(getIntent().getStringExtra("EXTRA_POI_ID"), requestId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiByIdEvent(OnGetPoiByIdEvent event) {
        // Results for other requests, and events for which showEventError returns true, end here
        // and leave poi unchanged.
        if (!Compare.equalsOrBothEmpty(requestId, event.eventId) || showEventError(event)) {
            return;
        }
        poi = event.data;
        showPoi();
    }

    /**
     * Marks the gym once both the map and the gym are there.
     */
    private void showPoi() {
        // Both callbacks call this method. The first to arrive returns here, and the second one
        // draws.
        if (map == null || poi == null) {
            return;
        }
        setTitle(poi.getTitle());
        LatLng position = poi.getPosition();
        if (position != null) {
            map.addMarker(new MarkerOptions().position(position).title(poi.getTitle()));
            // The camera jumps to the marker at zoom level 15, without animation.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15f));
        }
    }
}
