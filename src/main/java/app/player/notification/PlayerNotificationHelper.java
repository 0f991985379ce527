/*
 * Supplies the content text for a player notification; it returns null whatever adapter or player
 * it is given.
 */
package app.player.notification;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class PlayerNotificationHelper {

    public static CharSequence getCurrentContentText(PlayerNotificationManager.MediaDescriptionAdapter adapter, Player player) {
        return null;
    }

}
