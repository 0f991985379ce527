/*
 * Gathers the static entry points that differ per build. It handles a result code returned to an
 * activity, creates the beacon manager, stops BLE, builds the livestream heart-rate consumer and
 * the deep-link processor, and opens detail and barcode-scanning screens. Callers go through these
 * methods, so the concrete activities and managers are named in one place.
 */
package de.lorletec;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import de.lorletec.beacons.BLEManager;
import de.lorletec.beacons.BleSensorManager;
import de.lorletec.beacons.consumers.LivestreamHrConsumer;
import de.lorletec.common.beacons.BeaconsManager;
import de.lorletec.common.beacons.BeaconsUiCallbacks;
import de.lorletec.core.model.courses.Course;
import de.lorletec.core.model.courses.CourseSchedule;
import de.lorletec.core.model.news.News;
import de.lorletec.core.notifications.DeepLinkProcessor;
import de.lorletec.core.notifications.DeepLinkProcessorBase;
import de.lorletec.core.notifications.Message;
import de.lorletec.core.notifications.MessageType;
import de.lorletec.core.pusher.PusherClient;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.gyms.beacons.GymWorkoutDetailsActivity;
import de.lorletec.ui.gyms.courses.CourseDetailsActivity;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.wod.WodsDetailsActivity;
import de.lorletec.utils.ImageUtils;

import org.parceler.Parcels;

/**
 * Class for handling application flow differences per brand
 *
 */
public class FlavorManager extends FlavorManagerBase {

    /**
     * Handles activity's result code.
     */
    public static void handleNotificationResult(Intent data, Activity activity, int resultCode) {
        // Only result code 102 is acted on; for any other code nothing happens. Code 102 expects
        // data to carry a Parcels-wrapped Message under EXTRA_NOTIFICATION.
        switch (resultCode) {
            case 102:
                Message msg = Parcels.unwrap(data.getParcelableExtra("EXTRA_NOTIFICATION"));
                if (msg.type == MessageType.kontaktio_workout) {
                    GymWorkoutDetailsActivity.start(activity);
                } else if (msg.type == MessageType.kontaktio_shop && activity instanceof MainActivity) {
                    MainActivity main = (MainActivity) activity;
                    main.openShop();
                }
                break;
        }
    }

    /**
     * Creates the beacons manager for the given activity.
     *
     * @return null if BLE is disabled
     */
    public static BeaconsManager createBeaconsManager(ComponentActivity context, Intent callingIntent) {
        // BLE_DISABLED resolves through its alias chain to DEBUG, which is FALSE here, so the
        // method goes on to create a manager.
        if (BuildConfig.BLE_DISABLED) {
            return null;
        }

        // A null context yields a bare manager. An activity implementing BeaconsUiCallbacks is
        // passed as its own callback, and any other activity gets null callbacks.
        if (context == null) {
            return new BleSensorManager();
        } else if (context instanceof BeaconsUiCallbacks) {
            return BleSensorManager.createManager(context, callingIntent, (BeaconsUiCallbacks) context);
        }

        return BleSensorManager.createManager(context, callingIntent, null);
    }

    public static void stopBleManager() {

        // The manager is disabled only when peekInstance returns one; with none, nothing happens.
        BLEManager bleManager = BLEManager.peekInstance();
        if (bleManager != null) {
            bleManager.disable();
        }
    }

    public static LivestreamHrConsumer createLivestreamHrConsumer(String gymWipId,
                                                                   PusherClient pusherClient) {
        return new LivestreamHrConsumer(gymWipId, pusherClient);
    }

    public static DeepLinkProcessorBase createDeepLinkProcessor() {
        return new DeepLinkProcessor();
    }

    // Courses details
    public static void openCourseDetails(Activity activity, Course course) {
        // Wraps the course with image sizes taken from the activity's resources; the remaining
        // start arguments are passed as null.
        CourseSchedule cs = new CourseSchedule(course, true,
                ImageUtils.createImageSizeFromResources(activity.getResources()));

        CourseDetailsActivity.start(activity, cs, null, null, null);
    }

    public static void openMagazineDetails(Activity activity, News article) {
        MagazineDetailsActivity.startWithNews(activity, article);
    }

    public static void openWodDetails(Activity activity, News news) {
        WodsDetailsActivity.startWithNews(activity, news);
    }

    public static void openVision(Activity activity, int mode) {
        // Goes through VisionActivity.start, which uses request code 239.
        VisionActivity.start(activity, mode);
    }

    public static void openVisionForResult(Activity activity, int mode, int resultCode) {
        VisionActivity.startForResult(activity, mode, resultCode);
    }
}
