/*
 * Static Android helpers with no shared state: a FileProvider view intent, soft keyboard control
 * and detection, dp to pixel conversion, installed-package and network checks, window flags for
 * fullscreen and immersive modes, theme attribute lookup, task-launch intents and component
 * enabling. The dp helpers form one chain, contextDpToPx to resourcesDpToPx to metricsDpToPx to
 * metricsDpToFloat, each starting from a wider source of display metrics. The system UI setters
 * all pass through setSystemUiFlags, which replaces the decor view's visibility flags as a whole.
 */
package de.lorletec.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import de.lorletec.common.images.ImageSize;
import de.lorletec.interfaces.SimpleCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SystemUtils {

    /**
     * The package name plus ".provider"; it has to match the authority of the app's declared
     * FileProvider.
     */
    public static String getFileProviderAuthority(Context context) {
        return context.getApplicationContext().getPackageName() + ".provider";
    }

    /**
     * The data is set before the chooser is created, as the chooser takes over the target's URI
     * read grant only when it is created.
     */
    public static Intent createFileShareIntent(Context context, File file, String text, String type) {
        // ACTION_VIEW lets the user pick an app to open the file; the read grant lets that app
        // read the content URI.
        Intent vIntent = new Intent(Intent.ACTION_VIEW);
        vIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // getUriForFile throws IllegalArgumentException if the file lies outside the paths that
        // provider shares.
        vIntent.setDataAndType(FileProvider.getUriForFile(context, getFileProviderAuthority(context), file), type);

        Intent chooserIntent = Intent.createChooser(vIntent, text);
        return chooserIntent;
    }

    public static String getStringResource(Resources res, int stringId) {
        return res.getString(stringId);
    }

    /**
     * False when either argument or the input method service is missing; HIDE_NOT_ALWAYS leaves a
     * keyboard the user forced open in place.
     */
    public static boolean hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
    }

    /**
     * With nothing focused, getCurrentFocus is null and hideKeyboard just returns false.
     */
    public static void hideKeyboardIfFocused(Activity activity) {
        if (activity == null) {
            return;
        }
        hideKeyboard(activity, activity.getCurrentFocus());
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard without forcing it; the view needs focus for the request
     * to take effect.
     */
    public static void showKeyboard(Context context, View view) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Treats the keyboard as open when the visible frame ends more than 100 dp above the view's
     * bottom: at density 2.75 the limit is 275 px, so a bottom of 2200 with a visible bottom of
     * 1400 gives 800 and true.
     */
    public static boolean isKeyboardVisible(View view) {
        final Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        final DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        int diff = view.getBottom() - r.bottom;
        return diff > 100 * metrics.density;
    }

    public static int resourcesDpToPx(Resources res, int dp) {
        return metricsDpToPx(res.getDisplayMetrics(), dp);
    }

    public static float metricsDpToFloat(DisplayMetrics metrics, int dp) {
        return (metrics.density * dp);
    }

    /**
     * Rounded to the nearest pixel: 5 dp at density 1.5 is 7.5 and gives 8; 16 dp at density 3
     * gives 48.
     */
    public static int metricsDpToPx(DisplayMetrics metrics, int dp) {
        return Math.round(metricsDpToFloat(metrics, dp));
    }

    public static int contextDpToPx(Context context, int dp) {
        return resourcesDpToPx(context.getResources(), dp);
    }

    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not installed, which
     * becomes false.
     */
    public static boolean isGmsInstalled(Context context) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo("com.google.android.gms", 0);
            return applicationInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The answer is only whether the lookup succeeds; the flag widens what is read, not the check.
     */
    public static boolean isYoutubeInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo("com.google.android.youtube", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True only for an active network that reports itself connected; no connectivity service gives
     * false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Starts the launcher activity in a fresh task, then ends this process with System.exit so the
     * app starts again in a new one. Without a launch intent for the package nothing happens.
     */
    public static void restartApp(Context context) {
        if (context == null) {
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        ComponentName componentName = intent.getComponent();
        // makeRestartActivityTask sets flags that clear the existing task, so no old activities
        // stay above the launcher activity.
        Intent mainIntent = Intent.makeRestartActivityTask(componentName);
        context.startActivity(mainIntent);
        System.exit(0);
    }

    /**
     * Overrides brightness for this window only, not the system setting.
     */
    public static void setMaxBrightness(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        window.setAttributes(params);
    }

    /**
     * The flag holds only while this activity's window is visible; allowScreenOff clears it.
     */
    public static void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void allowScreenOff(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Translucent status and navigation bars plus the layout flags let content draw behind both
     * bars, which stay visible.
     */
    public static void setFullscreen(Activity activity) {
        Window window = activity.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setSystemUiFlags(window, android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * SYSTEM_UI_FLAG_VISIBLE is 0, so the layout flags set by setFullscreen are dropped as well.
     */
    public static void exitFullscreen(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setSystemUiFlags(window, getDefaultUiFlags());
    }

    /**
     * setSystemUiVisibility replaces every flag rather than adding, so each caller must pass the
     * full set it wants.
     */
    private static void setSystemUiFlags(Window window, int flags) {
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives dark status bar icons, exists from Marshmallow;
     * older versions get the same layout flags without it.
     */
    public static void setImmersiveMode(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            hideSystemUi(activity);
        } else {
            setSystemUiVisibility(activity, android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                    android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public static void setFullscreenImmersive(Activity activity) {
        setSystemUiVisibility(activity, getImmersiveFlags());
    }

    public static void setImmersiveWindow(Window window) {
        setSystemUiFlags(window, getImmersiveFlags());
    }

    public static void hideSystemUi(Activity activity) {
        setSystemUiVisibility(activity, android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    private static int getDefaultUiFlags() {
        return android.view.View.SYSTEM_UI_FLAG_VISIBLE;
    }

    /**
     * Hides the status and navigation bars; with IMMERSIVE_STICKY an edge swipe shows them briefly
     * and they hide again without the flags being cleared.
     */
    public static int getImmersiveFlags() {
        return android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                android.view.View.SYSTEM_UI_FLAG_FULLSCREEN | android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                android.view.View.SYSTEM_UI_FLAG_LOW_PROFILE |
                android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    }

    public static void setSystemUiVisibility(Activity activity, int visibilityFlag) {
        Window window = activity.getWindow();
        setSystemUiFlags(window, visibilityFlag);
    }

    /**
     * Checks on each global layout pass whether the keyboard is open; on the first pass that sees
     * it, the listener removes itself and the callback runs once. If the keyboard never opens, the
     * listener stays registered.
     */
    public static void onKeyboardOpen(final View view, final SimpleCallback keyboardCallback) {
        if (view == null) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                final boolean isOpened = isKeyboardVisible(view.getRootView());
                if (isOpened) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (keyboardCallback != null) {
                        keyboardCallback.onSuccess();
                    }
                }

            }
        });
    }

    public static int getResourcesScreenWidth(Resources resources) {
        return resources.getDisplayMetrics().widthPixels;
    }


    public static int getContextScreenWidth(Context context) {
        return getResourcesScreenWidth(context.getResources());
    }

    /**
     * Lifts value to min, then caps it at max: 5 in 0 to 1 gives 1, and -2 gives 0.
     */
    public static float clampFloat(float value, float min, float max) {
        return Math.min(max, Math.max(min, value));
    }

    /**
     * Before API 26 this always reports true. From then on it looks for a process named exactly as
     * the package with importance at or below IMPORTANCE_FOREGROUND_SERVICE; lower numbers mean
     * more important, so foreground and foreground-service processes both count.
     */
    public static boolean isAppInForeground(Context context) {
        if (Build.VERSION.SDK_INT < 26) {
            return true;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (Empty.isEmptyCollection(appProcesses)) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) &&
                    appProcess.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Color with the given alpha (0 - 1)
     *
     * @param alpha 0 fully transparent, 1 fully opaque
     */
    public static int withAlpha(float alpha, int color) {
        // Alpha is scaled to 0..255 and clamped: 0.5 gives (int) 127.5 = 127, so 0xFF336699
        // becomes 0x7F336699; 1.2 gives 306, capped to 255.
        int alphaInt = Math.max(0, (int) (alpha * 255));
        alphaInt = Math.min(255, alphaInt);
        // Red, green and blue are kept from color and the top byte is replaced; an alpha of 128 or
        // more gives a negative int, as usual for ARGB.
        return alphaInt << 24 | (color & 0x00ffffff);
    }


    /**
     * true resolves references to the final value; getFloat is meaningful only when that value is
     * a float resource.
     */
    public static float getFloatValue(Resources resources, int id) {
        TypedValue typedValue = new TypedValue();
        resources.getValue(id, typedValue, true);
        return typedValue.getFloat();
    }

    /**
     * An attribute the theme does not set leaves the id 0, and getDimensionPixelSize then throws
     * Resources.NotFoundException.
     */
    public static int resolveDimenAttr(Context context, int attr) {
        return getDimenPixelSize(context.getResources(), resolveAttrResourceId(context, attr));
    }

    /**
     * Finds the resource id of an attribute under a specific theme.
     *
     * @param context       The context.
     * @param attr          attribute resource id
     * @param theme         explicit resource style to look under
     * @return resource id if found, or 0
     */
    public static int getAttrResourceId(Context context, int attr, int theme) {
        // Reads attr from the given style resource; recycle hands the TypedArray back for reuse,
        // so it has to follow getResourceId.
        TypedArray a = context.getTheme().obtainStyledAttributes(theme, new int[]{
                attr
        });
        int aAttr = a.getResourceId(0, 0);
        a.recycle();
        return aAttr;
    }

    public static ImageSize createImageSize(Resources res, int widthDp, int heightPxRes) {
        DisplayMetrics metrics = res.getDisplayMetrics();
        int w = metricsDpToPx(metrics, widthDp);
        int h = getDimenPixelSize(res, heightPxRes);
        return new ImageSize(w, h);
    }

    public static int getActivityScreenWidth(Activity activity) {
        WindowManager wm = activity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics gives the full display width including system decorations, while
        // getResourcesScreenWidth reads the app's display metrics.
        display.getRealMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static int getDimenPixelSize(Resources resources, int id) {
        return resources.getDimensionPixelSize(id);
    }

    /**
     * resourceId is 0 when the attribute is unset or resolves to an inline value rather than a
     * resource.
     */
    public static int resolveAttrResourceId(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId;
    }

    /**
     * Opens mainActivityClass with the class to open next under "EXTRA_NEXT_TASK" and, unless
     * taskBackstack is -1, a back stack value under "EXTRA_NEXT_TASK_BACKSTACK". CLEAR_TOP removes
     * activities above an existing mainActivityClass in its task, and TASK_ON_HOME puts home
     * behind the task when it is left.
     */
    public static Intent createTaskIntent(Context context, Class<?> mainActivityClass, Class<?> taskActivityClass, int taskBackstack) {
        Intent intent = new Intent(context, mainActivityClass)
                .putExtra("EXTRA_NEXT_TASK", taskActivityClass)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        if (taskBackstack != -1) {
            intent.putExtra("EXTRA_NEXT_TASK_BACKSTACK", taskBackstack);

        }
        return intent;
    }

    public static void startActivityWithExtra(Context context, Class<?> mainActivityClass,
                                              Class<?> taskActivityClass, int taskBackstack, String name, String value) {
        context.startActivity(
                 createTaskIntent(context, mainActivityClass, taskActivityClass, taskBackstack)
                        .putExtra(name, value));
    }

    /**
     * Unboxes each element in order; a null element throws NullPointerException.
     */
    public static int[] toIntArray(ArrayList<Integer> list) {
        int[] a = new int[list.size()];
        int i = 0;
        Iterator<Integer> it = list.iterator();
        while (it.hasNext()) {
            a[i++] = it.next();
        }
        return a;
    }

    /**
     * Tries the app URI scheme first; if no activity handles it, opens the watch page in a
     * browser. If neither can be handled, the second ActivityNotFoundException reaches the caller.
     */
    public static void openYoutubeVideo(Context context, String videoId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
        Intent webIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.youtube.com/watch?v=" + videoId));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            context.startActivity(webIntent);
        }
    }


    /**
     * Reports the scroll to nested-scroll parents before smoothScrollBy moves the view itself, so
     * an enclosing parent can react to it.
     */
    public static void scrollNestedBy(NestedScrollView scrollView, int dy) {
        if (scrollView == null) {
            return;
        }
        scrollView.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
        scrollView.dispatchNestedPreScroll(0, dy, null, null);
        scrollView.dispatchNestedScroll(0, 0, 0, 0, new int[]{0, -dy});

        scrollView.smoothScrollBy(0, dy);
    }


    /**
     * Reads the current state first and writes only when it differs; DONT_KILL_APP keeps the app's
     * process running after the change.
     */
    public static void disableComponent(PackageManager packageManager, Context context, Class<?> cls) {
        ComponentName componentName = new ComponentName(context, cls);
        int oldState = packageManager.getComponentEnabledSetting(componentName);
        if (oldState != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            packageManager.setComponentEnabledSetting(componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
    }

    /**
     * COMPONENT_ENABLED_STATE_DEFAULT is not ENABLED, so a component still at its manifest default
     * is set explicitly enabled.
     */
    public static void enableComponent(PackageManager packageManager, Context context, Class<?> cls) {
        ComponentName componentName = new ComponentName(context, cls);
        int oldState = packageManager.getComponentEnabledSetting(componentName);
        if (oldState != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            packageManager.setComponentEnabledSetting(componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }

    public static Intent intentForClassName(Context c, String className) {
        Intent intent = new Intent();
        intent.setClassName(c, className);
        return intent;
    }

    /**
     * Keeps only the class and variation bits, so TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD |
     * TYPE_TEXT_FLAG_NO_SUGGESTIONS still counts. Text, web and number password variations match;
     * TYPE_TEXT_VARIATION_VISIBLE_PASSWORD does not.
     */
    public static boolean isPasswordType(int inputType) {
        final int variation =
                inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        return variation
                == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || variation
                == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || variation
                == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }
}
