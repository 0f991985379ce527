/*
 * Loads one playlist by id and lists its stations as text rows with their free seats. start passes
 * the id and the toolbar title. onCreate closes the screen at once when there is no id; otherwise
 * it queues DsGetPlaylistJob tagged with this screen's requestId. The answer arrives as an event
 * on the main thread, and each accepted answer replaces every row in root with one inflated
 * TextView per station.
 */
package de.lorletec.ui.gyms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.ds.DsGetPlaylistJob;
import de.lorletec.core.model.ds.DsPlaylistClassItem;
import de.lorletec.core.pusher.PusherClient;
import de.lorletec.ui.base.BaseBusActivity;
import de.sportcenter.R;

import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A group workout at the gym ("ds" playlist): its stations, each with the number of free seats.
 */
public class WOActivity extends BaseBusActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.root)
    ViewGroup root;

    @Inject
    Gson gson;
    @Inject
    Configuration configuration;
    @Inject
    JobManager jobManager;
    @Inject
    PusherClient pusherClient;
    @Inject
    Settings settings;

    /**
     * Identifies this screen's request. The job carries it, and handleEvent is given it when the
     * answer arrives.
     */
    private final String requestId = UUID.randomUUID().toString();

    public static void start(Context context, String playlistId, String title) {
        Intent intent = new Intent(context, WOActivity.class);
        intent.putExtra("EXTRA_ID", playlistId);
        intent.putExtra("EXTRA_TITLE", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wo;
    }

    @Override
    protected void onViewsBound() {
        // The toolbar is tinted only when the configuration has debug enabled.
        if (configuration.isDebugEnabled()) {
            configuration.applyToolbarTint(this, toolbar);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getIntent().getStringExtra("EXTRA_TITLE"));
        }
        String playlistId = getIntent().getStringExtra("EXTRA_ID");
        if (Empty.isEmpty(playlistId)) {
            finish();
            return;
        }
        jobManager.addJobInBackground(new DsGetPlaylistJob(playlistId, requestId));
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread even when the event is posted from it, so
     * this handler never runs inside the poster's call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onDsGetPlaylistEvent(DsGetPlaylistJob.DsGetPlaylistEvent event) {
        // Returns when handleEvent takes the event or there is no data, leaving any earlier rows
        // in place.
        if (handleEvent(event, requestId) || event.data == null) {
            return;
        }
        // Cleared first so a repeated answer does not duplicate rows.
        root.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        for (DsPlaylistClassItem station : event.data) {
            TextView row = (TextView) inflater.inflate(R.layout.activity_wo_station_item, root, false);
            // Free seats are the size of free_seats when it is sent, otherwise the total seats.
            // Example: 12 seats with a free_seats list of 3 shows 3; the same station with
            // free_seats null shows 12.
            int free = station.free_seats == null ? station.seats : station.free_seats.size();
            // The row reads "<station title> - <available seats label>: <count>", formatted with
            // the default locale.
            row.setText(String.format("%s - %s: %d", station.getTitle(this), getString(R.string.available_seats), free));
            root.addView(row);
        }
    }
}
