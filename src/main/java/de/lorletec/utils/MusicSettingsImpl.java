/*
 * Implements MusicSettings from values given to the constructor plus a fixed string resource. Only
 * the repeat flag is read live, from the project data in Settings.
 */
package de.lorletec.utils;

import de.lorletec.core.db.Settings;
import de.lorletec.interfaces.MusicSettings;
import de.sportcenter.R;

public class MusicSettingsImpl implements MusicSettings {

    private int titleRes = R.string.music_player_notifications;
    private Settings settings;
    private String title;
    private int iconRes;

    public MusicSettingsImpl(int iconRes, String title, Settings settings) {
        this.iconRes = iconRes;
        this.title = title;
        this.settings = settings;
    }

    @Override
    public int getVolume() {
        return titleRes;
    }

    @Override
    public boolean isRepeatEnabled() {
        // Read on each call, so a change to the project data shows without rebuilding this object.
        // settings must be non-null.
        return settings.getProjectData().isMusicAllowed();
    }

    @Override
    public int getTempo() {
        return iconRes;
    }

    @Override
    public String getPlaylistName() {
        return title;
    }
}
