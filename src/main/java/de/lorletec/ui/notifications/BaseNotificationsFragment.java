package de.lorletec.ui.notifications;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.activity.GetNotificationCountJob;
import de.lorletec.core.jobs.activity.GetNotificationsJob;
import de.lorletec.core.jobs.activity.event.OnGetActivitiesEvent;
import de.lorletec.core.jobs.activity.event.OnReportPostEvent;
import de.lorletec.core.jobs.profile.UpdateProfileJob;
import de.lorletec.core.jobs.profile.event.OnUpdateProfileEvent;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.lorletec.utils.NotificationHelper;
import de.sportcenter.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The notification centre's list: pages of the user's notifications, newest first. Those created
 * after the last visit are shown as unread; once the first page is shown, the visit time is stored
 * on the profile, so the unread count (the app badge) drops to what comes after it.
 */
public class BaseNotificationsFragment extends BaseProgressMenuFragment {

    protected static final int PAGE_SIZE = 20;

    @Inject
    protected Prefs prefs;
    @Inject
    protected Settings settings;

    protected NotificationHelper notificationHelper;
    protected RecyclerWrapper<NotificationItem, NotificationsAdapter.ViewHolder> recycler;

    /**
     * Notifications created after this time are unread; taken when the list is (re)loaded.
     */
    protected long lastSeenTime;
    private boolean markedRead;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        notificationHelper = new NotificationHelper(context,
                (SimpleDateFormat) DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT));
    }

    protected void setupList(RecyclerView recyclerView) {
        recycler = new RecyclerWrapper<>(recyclerView, new NotificationsAdapter(this), true);
        recycler.setOnItemClickListener((item, position, view, viewHolder) -> onItemClick(item));
        recycler.addScrollListener(this::loadPage);
    }

    /**
     * Loads the first page again.
     */
    public void reload() {
        lastSeenTime = settings.getUserProfile2().getLastNotificationTime();
        recycler.resetScroll();
        loadPage(1);
    }

    protected void loadPage(int page) {
        if (recycler.updatePage(page)) {
            runJobWithProgress(new GetNotificationsJob(settings.profileId, 0, page, PAGE_SIZE, instanceId));
        }
    }

    protected void onItemClick(NotificationItem item) {
    }

    /**
     * Called after a page was shown.
     */
    protected void onItemsShown() {
    }

    /**
     * Stores the time of this visit on the profile.
     */
    protected void markAllRead() {
        markedRead = true;
        UpdateProfileJob job = UpdateProfileJob.createNotificationsUpdate(new Date(), settings.profileId, instanceId);
        if (job != null) {
            runJob(job);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivitiesEvent(OnGetActivitiesEvent event) {
        if (handleJobEvent(event, instanceId)) {
            onItemsShown();
            return;
        }
        List<NotificationItem> items = new ArrayList<>();
        for (NotificationItem item : notificationHelper.createItems(event.data)) {
            // activities that could not be turned into an item come back as the shared empty item
            if (item.activity == null) {
                continue;
            }
            Date created = item.activity.getCreated();
            item.unread = created != null && created.getTime() > lastSeenTime;
            items.add(item);
        }
        recycler.setItemsWithPageSize(items, event.page, PAGE_SIZE);
        recycler.hasMoreItems = event.data != null && event.data.size() >= PAGE_SIZE;
        onItemsShown();
        if (!markedRead) {
            markAllRead();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProfileEvent(OnUpdateProfileEvent event) {
        if (isOtherEvent(event, instanceId) || handleErrorEvent(event)) {
            return;
        }
        // the profile holds the new visit time: the badge is counted again from it
        runJob(new GetNotificationCountJob());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportPostEvent(OnReportPostEvent event) {
        if (handleJobEvent(event, instanceId)) {
            return;
        }
        Toast.makeText(getActivity(), getString(R.string.report_send), Toast.LENGTH_SHORT).show();
    }
}
