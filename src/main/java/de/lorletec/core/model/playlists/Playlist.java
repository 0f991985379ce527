/*
 * Holds one playlist or class: its text, type, timer, class items, media and flags, plus fields
 * filled only when it is built from a Categories entry. getDurationSec and getThumb compute their
 * result on the first call and cache it in durationSecCalculated and thumbUrl. updateFromFullModel
 * merges detail fields from a fuller copy into this instance.
 */
package de.lorletec.core.model.playlists;

import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.db.model.Categories;
import de.lorletec.utils.MediaUtils;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class Playlist {

    public String name;
    public String desc_str;

    public PlaylistClassType class_type;
    public PlaylistTimer class_timer;
    public float class_duration;
    public ArrayList<PlaylistClassItem> class_items;
    public String class_livestream;

    public Date created;

    public String _id;

    public String thumbUrl;

    public PlaylistMediaContainer media;

    public PlaylistMedia class_presentation_video;

    public boolean enable_livestream;

    public HrSettings leaderboard_settings;
    public boolean enable_HR;

    public transient Categories category;
    public transient ArrayList<Playlist> categoryChilds;

    // --- lazy evaluation
    public transient int durationSecCalculated;

    public Playlist() {

    }

    /**
     * Builds a placeholder playlist from a category, reusing the category's id and recursively
     * wrapping each child category as a child playlist.
     */
    public Playlist(Categories _c) {
        _id = _c.id;

        category = _c;
        fillCatChilds(_c);
    }

    private void fillCatChilds(Categories _c) {
        if (Empty.isEmptyCollection(_c.getChilds())) return;
        categoryChilds = new ArrayList<>(_c.getChilds().size());
        for (Categories child: _c.getChilds()) {
            categoryChilds.add(new Playlist(child));
        }
    }

    /**
     * Without a timer, the result is class_duration truncated, so 90.7 gives 90. With a timer, the
     * sum starts at 20 and adds work for every set, rest between sets within a round, and
     * breakBetweenRounds between rounds. For example, rounds=2, sets=3, work=40, rest=10, break=60
     * gives 20+2*(120+20)+60=360. A result of 0 is not cached and is recomputed on the next call.
     */
    public int getDurationSec() {
        if (durationSecCalculated > 0) return durationSecCalculated;
        if (class_timer == null) {
            return durationSecCalculated = (int) class_duration;
        }

        int rounds = class_timer.rounds;
        int sets = class_timer.sets;

        int sum = 20;

        for (int i = 0; i < rounds; i++) {
            for (int j = 0; j < sets; j++) {
                sum += class_timer.work;
                if (j == sets -1) {
                    // last set of current round
                    if (i != rounds - 1) {
                        // +break between rounds
                        sum += class_timer.breakBetweenRounds;
                    }
                } else {
                    // rest when not last set
                    sum += class_timer.rest;
                }
            }
        }

        return durationSecCalculated = sum;
    }

    public float getDurationMin() {
        return getDurationSec() / 60f;
    }

    public boolean isClassAutomatic() {
        return class_type != null && class_type.equals(PlaylistClassType.automatic);
    }


    /**
     * Automatic classes are always full screen. Otherwise any leaderboard setting other than left
     * counts as full screen, and null counts as not full screen.
     */
    public boolean isClassHrFullScreen() {
        if (PlaylistClassType.automatic.equals(class_type)) {
            return true;
        }
        return leaderboard_settings != null && !leaderboard_settings.equals(HrSettings.left);
    }

    /**
     * Assigns references rather than copying contents, so both playlists then share the timer,
     * item list and video objects. name, _id, class_type and thumbnail media stay as they are.
     */
    public void updateFromFullModel(Playlist full) {
        if (full == null) {
            return;
        }
        desc_str = full.desc_str;
        class_timer = full.class_timer;
        class_items = full.class_items;
        class_livestream = full.class_livestream;
        class_presentation_video = full.class_presentation_video;

        if (full.media != null) {
            if (media == null) {
                media = new PlaylistMediaContainer();
            }
            media.audio = full.media.audio;
        }

    }

    /**
     * size is only used on the first call. After that, the URL is cached in thumbUrl and returned
     * for every later size; when there is no thumb id, an empty string is cached instead.
     */
    public String getThumb(ImageSize size) {
        // init
        if (thumbUrl == null) {
            if (media == null || media.thumb == null || Empty.isEmpty(media.thumb.cloudinary_id)) {
                thumbUrl = "";
            } else {
                thumbUrl = MediaUtils.getSizedJpegUrl(media.thumb.cloudinary_name, media.thumb.cloudinary_id,
                        media.thumb.width, media.thumb.height, size);
            }
        }
        return thumbUrl;
    }
}
