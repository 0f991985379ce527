/*
 * Wires YouTubeActivity to its layout. The constructor finds the WebView and stores it in the
 * activity, then routes container clicks through a debouncing listener to onContainerClick. unbind
 * clears both and may run only once.
 */
package de.lorletec.ui.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class YouTubeActivity_ViewBinding implements Unbinder {
    private YouTubeActivity target;

    /**
     * The container is kept so unbind can remove its click listener.
     */
    private View view0;

    public YouTubeActivity_ViewBinding(final YouTubeActivity target, View source) {
        this.target = target;

        View view;
        target.vmVideoPlaceholder = Utils.findRequiredViewAsType(source, R.id.activity_youtube_player_vw_placeholder, "field 'vmVideoPlaceholder'", WebView.class);
        view = Utils.findRequiredView(source, R.id.activity_youtube_player_container, "method 'onContainerClick'");
        view0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContainerClick();
            }
        });
    }

    @Override
    public void unbind() {
        YouTubeActivity target = this.target;
        // A second unbind finds target already null and throws, so the bindings are cleared
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vmVideoPlaceholder = null;

        view0.setOnClickListener(null);
        view0 = null;
    }
}
