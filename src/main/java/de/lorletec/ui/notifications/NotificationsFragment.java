/*
 * Fills the notification list, refreshes it on pull and on first view, and turns a tapped row into
 * navigation. Loading and the recycler live in BaseNotificationsFragment. This class only binds
 * the views, decides when the empty text shows and chooses a destination per item. The branches in
 * onItemClick are tried in order, so an item that has more than one target goes to the first one
 * that matches.
 */
package de.lorletec.ui.notifications;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.lorletec.FlavorManager;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.notifications.DeepLinkProcessorBase;
import de.lorletec.core.notifications.MessageType;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.ui.routine.RoutinePostDetailActivity;
import de.lorletec.ui.woym.WOYMDetailActivity;
import de.belrivio.model.DeepLinkType;
import de.belrivio.model.MessageCategory;
import de.sportcenter.R;

/**
 * The notification centre screen, shown in the main screen or in {@link NotificationsActivity}.
 * A tap opens what the notification is about: the deep link or gym of an admin message, the
 * routine of a routine notification, the profile of a new follower, or the post otherwise.
 */
public class NotificationsFragment extends BaseNotificationsFragment {

    private SwipeRefreshLayout srl;
    private TextView empty;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notifications;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        srl = view.findViewById(R.id.srl_main);
        empty = view.findViewById(R.id.empty);
        setupList(view.findViewById(R.id.rv_main));
        // A pull sets progressDisabled before reloading, unlike the first load below; the swipe
        // spinner already shows that work is going on.
        srl.setOnRefreshListener(() -> {
            progressDisabled = true;
            reload();
        });
        // Loads as soon as the views exist, so the list fills without user action.
        reload();
    }

    @Override
    protected void onItemsShown() {
        // Called when the base has shown a result, so the pull spinner stops whether the list is
        // full or empty.
        srl.setRefreshing(false);
        empty.setVisibility(recycler.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onItemClick(NotificationItem item) {
        Activity activity = getActivity();
        // A detached fragment has nothing to start activities from, so the tap is dropped.
        if (activity == null) {
            return;
        }
        if (item.notificationMessage != null) {
            // routine_open_category opens an activity named by string rather than by class
            // reference; every other routine notification opens RoutinePostDetailActivity.
            Intent intent = item.notificationMessage.category == MessageCategory.routine_open_category
                    ? new Intent().setClassName(activity, "de.lorletec.ui.routine.RoutineCategoryDetailActivity")
                    : new Intent(activity, RoutinePostDetailActivity.class);
            // Both targets get the whole notification message under EXTRA_TARGET_ID, not just an
            // id.
            startActivity(intent.putExtra("EXTRA_TARGET_ID", item.notificationMessage));
        } else if (item.message != null) {
            // Admin messages are recast as a deep_link Message so the flavor's deep link processor
            // handles them like any other link; only the subject is set for types other than
            // deep_link and poi.
            de.belrivio.model.Message link = new de.belrivio.model.Message(MessageCategory.deep_link);
            link.subject = item.message.title;
            if (item.message.type == MessageType.deep_link) {
                link.deepLinkType = item.message.targetType;
                link.targetId = item.message.targetId;
            } else if (item.message.type == MessageType.poi) {
                link.deepLinkType = DeepLinkType.dl_poi_id;
                // For a poi message, the target of the item's activity must be a Poi, or the cast
                // fails.
                link.targetId = ((Poi) item.activity.getTarget()).getId();
            }
            DeepLinkProcessorBase processor = FlavorManager.createDeepLinkProcessor();
            // Flavors without a processor return null, and the tap then does nothing.
            if (processor != null) {
                processor.dispatchDeepLink(activity, link);
            }
        } else if (item.type == ActivityType.FOLLOW && item.actor != null) {
            BaseProfileActivityNew.startProfileActivity(activity, item.actor, null);
        } else if (item.activity.targetId != null) {
            WOYMDetailActivity.launchForTarget(activity, item.activity.targetId);
        }
    }
}
