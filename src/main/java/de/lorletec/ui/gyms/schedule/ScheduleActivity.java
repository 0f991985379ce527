/*
 * Shows a read-only list of opening hours that the launching intent supplies, with nothing loaded
 * from elsewhere. onCreate reads an Hours parcel from "EXTRA_SCHEDULE" and an optional title from
 * "EXTRA_TITLE", sets up the action bar, then hands the schedule to ScheduleAdapter through
 * setupList. setSupportActionBar(toolbar) runs right after super.onCreate, so toolbar must already
 * be bound by then.
 */
package de.lorletec.ui.gyms.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import de.lorletec.api.modelnoproguard.OpenHours;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.model.Hours;
import de.lorletec.ui.base.BaseActivity;
import de.sportcenter.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class ScheduleActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.comments_list)
    RecyclerView scheduleRV;
    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefresh;

    @Inject
    Configuration configuration;

    private RecyclerWrapper<OpenHours, ScheduleAdapter.ScheduleViewHolder> wrapper;
    private ArrayList<OpenHours> openHours;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gym_schedule;
    }

    @Override
    protected void onViewsBound() {
        // The toolbar tint is applied only when the configuration reports debug mode, and is
        // otherwise left as the layout defines it.
        if (configuration.isDebugEnabled()) {
            configuration.applyToolbarTint(this, toolbar);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        // Übergabe Parameter
        Intent intent = getIntent();
        // The caller must put an Hours parcel under "EXTRA_SCHEDULE", because hours is
        // dereferenced on the next lines without a null check.
        Hours hours = intent.getParcelableExtra("EXTRA_SCHEDULE");
        String title = intent.getStringExtra("EXTRA_TITLE");
        openHours = hours.getSchedule();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.opening_times);
            // The subtitle is set only for a non-empty title, so a missing extra leaves just the
            // fixed "opening times" title.
            if (!Empty.isEmpty(title)) {
                actionBar.setSubtitle(title);
            }
        }
        setupList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes this activity rather than starting a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupList() {
        // Pull-to-refresh is switched off because the rows come only from the intent and there is
        // nothing to reload.
        swipeRefresh.setEnabled(false);
        // ScheduleAdapter copies openHours and drops null entries, so null rows never reach the
        // view holders.
        wrapper = new RecyclerWrapper<>(scheduleRV, new ScheduleAdapter(this, openHours), false);
    }
}
