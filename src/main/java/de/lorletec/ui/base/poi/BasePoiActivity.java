/*
 * Lets a gym screen set or clear a favourite mark by queuing a background job, and passes the
 * result to the subclass once a matching event comes back on the main thread. A request id created
 * per instance ties each job to its events, so results started by other screens are ignored. The
 * logout handler is overridden only to subscribe to it as sticky.
 */
package de.lorletec.ui.base.poi;

import de.lorletec.common.utils.Compare;
import de.lorletec.core.jobs.device.event.OnDeviceLogoutEvent;
import de.lorletec.core.jobs.poi.DeletePoiFromFavoritedJob;
import de.lorletec.core.jobs.poi.PostPoiToFavoritesJob;
import de.lorletec.core.jobs.poi.event.OnDeletePoiFromFavoritesEvent;
import de.lorletec.core.jobs.poi.event.OnPostPoiToFavoritesEvent;
import de.lorletec.ui.base.BaseBusActivity;

import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the gym screens: marks a gym as favourite or removes the mark, and follows a logout that
 * happened while the screen was not listening.
 */
public abstract class BasePoiActivity extends BaseBusActivity {

    /**
     * Made once per activity instance and passed with every favourite job, so the event handlers
     * can recognise replies to this screen's own requests.
     */
    protected String poiRequestId = UUID.randomUUID().toString();

    /**
     * Only queues the job and returns. The UI learns the outcome later through onFavoriteChanged,
     * and only when the job's event matches and carries no error.
     */
    protected void setPoiFavorite(String poiId, boolean favorite) {
        if (favorite) {
            jobManager.get().addJobInBackground(new PostPoiToFavoritesJob(poiId, poiRequestId));
        } else {
            jobManager.get().addJobInBackground(new DeletePoiFromFavoritedJob(poiId, poiRequestId));
        }
    }

    /**
     * Called once the server accepted the change of the favourite mark.
     */
    protected abstract void onFavoriteChanged(boolean favorite);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostPoiToFavoritesEvent(OnPostPoiToFavoritesEvent event) {
        // equalsOrBothEmpty also accepts an event whose id is empty when poiRequestId is empty
        // too. showEventError runs only after the ids match, so errors from other screens are not
        // shown here.
        if (Compare.equalsOrBothEmpty(poiRequestId, event.eventId) && !showEventError(event)) {
            onFavoriteChanged(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletePoiFromFavoritesEvent(OnDeletePoiFromFavoritesEvent event) {
        if (Compare.equalsOrBothEmpty(poiRequestId, event.eventId) && !showEventError(event)) {
            onFavoriteChanged(false);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDeviceLogoutEvent(OnDeviceLogoutEvent event) {
        super.onDeviceLogoutEvent(event);
    }
}
