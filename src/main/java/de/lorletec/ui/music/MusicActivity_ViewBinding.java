/*
 * Binds the music activity's views to its fields and wires the play, next and previous buttons to
 * its click methods. The constructor looks up each view by id within the given root and casts it
 * to the field's type. It keeps the three button views so that unbind can detach their listeners.
 * unbind nulls every field and listener and may run only once.
 */
package de.lorletec.ui.music;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class MusicActivity_ViewBinding implements Unbinder {
    private MusicActivity target;

    /**
     * Held so that unbind can remove the click listeners from the same views they were set on.
     */
    private View viewNext;

    private View viewPlay;

    private View viewPrev;

    public MusicActivity_ViewBinding(MusicActivity target, View view) {
        this.target = target;
        target.playback = Utils.findRequiredViewAsType(view, R.id.playback, "field 'playback'", ViewGroup.class);
        target.thumb = Utils.findRequiredViewAsType(view, R.id.thumb, "field 'thumb'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.descr = Utils.findRequiredViewAsType(view, R.id.descr, "field 'descr'", TextView.class);
        // findRequiredView followed by castView gives one view that serves as both the play field
        // and the click source; a missing id fails with a message naming both the field and the
        // method.
        View playView = Utils.findRequiredView(view, R.id.play, "field 'play' and method 'onPlayClick'");
        target.play = Utils.castView(playView, R.id.play, "field 'play'", ImageButton.class);
        this.viewPlay = playView;
        // DebouncingOnClickListener filters out repeated clicks in quick succession, so a double
        // tap calls onPlayClick once.
        playView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The listener captures the constructor's target, not this.target, so nulling the
                // field in unbind does not stop clicks; only removing the listener does.
                target.onPlayClick();
            }
        });
        View nextView = Utils.findRequiredView(view, R.id.next, "field 'next' and method 'onPlayNextClick'");
        target.next = Utils.castView(nextView, R.id.next, "field 'next'", ImageButton.class);
        this.viewNext = nextView;
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPlayNextClick();
            }
        });
        View prevView = Utils.findRequiredView(view, R.id.prev, "field 'prev' and method 'onPlayPrevClick'");
        target.prev = Utils.castView(prevView, R.id.prev, "field 'prev'", ImageButton.class);
        this.viewPrev = prevView;
        prevView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPlayPrevClick();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        MusicActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.playback = null;
        target.thumb = null;
        target.title = null;
        target.descr = null;
        target.play = null;
        target.next = null;
        target.prev = null;
        target.toolbar = null;
        // Clearing the listeners stops late clicks from reaching the activity's handlers through
        // the captured target.
        this.viewPlay.setOnClickListener(null);
        this.viewPlay = null;
        this.viewNext.setOnClickListener(null);
        this.viewNext = null;
        this.viewPrev.setOnClickListener(null);
        this.viewPrev = null;
    }
}
