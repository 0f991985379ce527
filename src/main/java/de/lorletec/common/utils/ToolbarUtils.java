/*
 * Positions a toolbar below the status bar and reports app bar collapse states. On API 20 and
 * later, applyToolbarInsets sets the toolbar's top margin from window insets. On older devices it
 * falls back to setTranslucentStatus, which lets the window draw under the status bar and uses a
 * fixed 24 dp margin instead. AppBarStateChangeListener turns the continuous offset callbacks of
 * an AppBarLayout into expanded, collapsed and in-between transitions.
 */
package de.lorletec.common.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;

public class ToolbarUtils {

    public static void setTranslucentStatus(Activity activity, Toolbar toolbar) {
        // Acts only on API 19 and below; newer versions get their margin from insets in
        // applyToolbarInsets.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // With FLAG_LAYOUT_NO_LIMITS the content extends under the status bar, so the toolbar
            // gets a 24 dp top margin, converted with SystemUtils.resourcesDpToPx, to sit below
            // it.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).topMargin = SystemUtils.resourcesDpToPx(activity.getResources(), 24);
        }
    }

    /**
     * Toolbar ab Android API 20 mit top-window-insets ausstatten
     * <p>
     * Ist eine AppBarLayout gesetzt, wird der Listener an dieser registriert, sonst an der Toolbar
     */
    public static void applyToolbarInsets(final Activity activity, final Toolbar toolbar, final AppBarLayout toolbarOrAppbar) {

        // Without a toolbar nothing is changed, even if an app bar was passed.
        if (toolbar == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= 20) {

            // The listener goes on the app bar when one is given, otherwise on the toolbar; either
            // way, the toolbar's margin is the one that changes.
            if (toolbarOrAppbar != null) {
                ViewCompat.setOnApplyWindowInsetsListener(toolbarOrAppbar, new OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                        ((ViewGroup.MarginLayoutParams)toolbar.getLayoutParams()).topMargin = insets.getSystemWindowInsetTop();
                        // Consuming the insets stops them from being dispatched further to child
                        // views, so the top inset is applied only once, as the margin.
                        return insets.consumeSystemWindowInsets();
                    }
                });
            } else {

                ViewCompat.setOnApplyWindowInsetsListener(toolbar, new OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                        ((ViewGroup.MarginLayoutParams)toolbar.getLayoutParams()).topMargin = insets.getSystemWindowInsetTop();
                        return insets.consumeSystemWindowInsets();
                    }
                });
            }

        } else {
            setTranslucentStatus(activity, toolbar);
        }
    }


    public abstract static class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

        /**
         * Starts at 2 (in between), so the first callback reports a change only when the bar is
         * fully expanded or fully collapsed.
         */
        private int currentState = 2;//IDLE

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Offset 0 means fully expanded. Collapsed is any offset whose magnitude reaches the
            // total scroll range, for example range 300 and offset -300; anything else is in
            // between. onStateChanged fires only when the new state differs from the previous one.
            if (verticalOffset == 0) {
                if (currentState != 0) {
                    onStateChanged(appBarLayout, 0);
                }
                currentState = 0;//EXPANDED;
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (currentState != 1) {
                    onStateChanged(appBarLayout, 1);//COLLAPSED
                }
                currentState = 1;//COLLAPSED
            } else {
                if (currentState != 2) {
                    onStateChanged(appBarLayout, 2);//IDLE
                }
                currentState = 2;//IDLE
            }
        }


        /**
         * Wird bei Statuswechsel aufgerufen
         *
         * @param appBarLayout    Appbar
         * @param state 0 =&gt; EXPANDED, 1 =&gt; COLLAPSED, 2 =&gt; IDLE (and between states)
         */
        public abstract void onStateChanged(AppBarLayout appBarLayout, int state);
    }


}
