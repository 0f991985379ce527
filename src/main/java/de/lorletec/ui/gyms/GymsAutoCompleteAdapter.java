/*
 * Feeds gym titles into an auto-complete dropdown by searching on the server instead of filtering
 * locally. The widget's filter calls performFiltering. With at least two characters, that queues a
 * title search job tagged with this adapter's requestId, after asking the queue to cancel earlier
 * jobs with the same tag. The job's answer comes back on the main thread as an event, and setItems
 * turns it into the pois list and the adapter's title strings, kept side by side. The adapter
 * registers itself on the bus when it is built, so the owner has to unregister it.
 */
package de.lorletec.ui.gyms;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.TagConstraint;

import de.lorletec.core.jobs.poi.SearchPoiTitlesListJob;
import de.lorletec.core.jobs.poi.event.OnGetPoiTitlesListEvent;
import de.lorletec.core.store.Prefs;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.ui.profile.ProfilePoi;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gym suggestions for an AutoCompleteTextView: typing two or more letters asks the server for
 * gym titles (SearchPoiTitlesListJob), and the answer replaces the suggestions. The owner calls
 * {@link #unregisterFromBus()} when it goes away.
 */
public class GymsAutoCompleteAdapter extends ArrayAdapter<String> {

    @Inject
    EventBus eventBus;
    @Inject
    JobManager jobManager;
    @Inject
    Prefs prefs;

    /**
     * Tag shared by every job this adapter queues, so cancelling touches only its own searches.
     * The same value is handed to the answer event's check in onGetPoiTitlesListEvent.
     */
    private final String requestId = UUID.randomUUID().toString();
    /**
     * Kept index-aligned with the adapter's title strings, so getPoi(position) maps a dropdown
     * position back to its gym.
     */
    private ArrayList<ProfilePoi> pois = new ArrayList<>();

    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // the server filters; the request's answer arrives as an event
            if (constraint != null && constraint.length() >= 2) {
                requestTitles(constraint.toString());
            }
            FilterResults results = new FilterResults();
            // The count is that of the previous answer; the new suggestions arrive later through
            // setItems, which refreshes the list itself.
            results.count = pois.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            notifyDataSetChanged();
        }
    };

    public GymsAutoCompleteAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId, new ArrayList<>());
        // Injection must come before register, because eventBus is null until the injector fills
        // it.
        AndroidInjectionSupport.injectWithContext(this, context);
        eventBus.register(this);
    }

    private void requestTitles(String query) {
        // Cancelling by tag first keeps searches for older prefixes from piling up in the queue
        // while the user types.
        jobManager.cancelJobsInBackground(null, TagConstraint.ANY, requestId);
        jobManager.addJobInBackground(SearchPoiTitlesListJob.newParams(requestId).setSearchQuery(query)
                .setLimit(10).setZone("title").setSortField("title,city,street").createJob());
    }

    /**
     * The gym shown at the position, or null.
     */
    public ProfilePoi getPoi(int position) {
        return position >= 0 && position < pois.size() ? pois.get(position) : null;
    }

    /**
     * Replaces the suggestions; section headers of the answer are left out.
     */
    public void setItems(List<ProfilePoi> items) {
        // Both lists are rebuilt together so that title i always belongs to pois.get(i); null
        // items leave both empty.
        pois = new ArrayList<>();
        clear();
        if (items != null) {
            for (ProfilePoi p : items) {
                // Entries of any other type are skipped in both lists, so the alignment holds.
                if (p.type == ProfilePoi.TYPE_ITEM) {
                    pois.add(p);
                    add(p.title);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void unregisterFromBus() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiTitlesListEvent(OnGetPoiTitlesListEvent event) {
        // Returns early when the event's own check, given this requestId, reports it handled; only
        // otherwise are the suggestions replaced.
        if (event.handleContextError(getContext(), requestId)) {
            return;
        }
        setItems(event.data);
    }
}
