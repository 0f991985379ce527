package de.lorletec.host;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.hardware.biometrics.BiometricManager;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import biometrichost.DeviceKeystore;
import biometrichost.DevicePrompt;
import facebookhost.FacebookHost;
import mapshost.PlayServicesMaps;
import placeshost.ShadowBackgroundFilter;
import placeshost.ShadowPlaces;
import webrtchost.ShadowCamera2Enumerator;
import webrtchost.ShadowMediaStreamTrack;
import webrtchost.ShadowNativeLibraryLoader;
import webrtchost.ShadowPeerConnection;
import webrtchost.ShadowPeerConnectionFactory;
import webrtchost.ShadowRtpReceiver;
import webrtchost.ShadowRtpSender;
import webrtchost.ShadowRtpTransceiver;
import webrtchost.ShadowSurfaceViewRenderer;
import webrtchost.ShadowVideoTrack;

import de.lorletec.core.api.ApiFactory;
import de.lorletec.ui.music.MusicDevice;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host: starts the app under Robolectric as a device would (Application, the manifest's content providers, then
 * the launcher activity of the manifest, or -Dapp.activity=class), with the device's Play services maps module, the
 * WebRTC engine, Google's Places service, Facebook's login and the fingerprint prompt played by their stand-ins
 * (stubs/maps-host, webrtc-host, places-host, facebook-host, biometric-host; the media session service, MP3 decoder
 * and music service binding by ui/music's MusicDevice, as in its test; device:… clicks are the user's part
 * there: device:facebook, device:finger, device:other-finger); fills
 * fields (a field that suggests shows its suggestions; a date picker, named datePicker, takes yyyy-MM-dd)
 * (-Dapp.type="id=text;id2=text") and presses buttons by view id or shown text (-Dapp.click=id1,Text,…; a text's link
 * by its text, or its first link by the text's id or text) in that order, following any activity they start, prints
 * what the screen, any dialog above it, the last click's toast and a media session's state show, once the screen's
 * pictures have come in (from the API stand-in's host unless -Dmedia.host names another), and saves a PNG of
 * it (-Dapp.png, default target/screen.png). Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = {"org.webrtc", "com.facebook"}, shadows = {FacebookHost.class, DevicePrompt.class,ShadowNativeLibraryLoader.class, ShadowPeerConnectionFactory.class,
        ShadowPeerConnection.class, ShadowMediaStreamTrack.class, ShadowRtpSender.class, ShadowRtpReceiver.class,
        ShadowRtpTransceiver.class, ShadowVideoTrack.class, ShadowCamera2Enumerator.class, ShadowSurfaceViewRenderer.class,
        ShadowPlaces.class, ShadowBackgroundFilter.class})
public class StartApp {

    /** Whether this run pointed the media host at the API stand-in (and so clears it after). */
    private boolean mediaHostSet;

    // Runs after every test so the next one gets a new process. media.host is cleared only when
    // start() wrote it, so a -Dmedia.host given on the command line stays.
    @After
    public void endProcess() throws Exception {
        AppProcess.end();
        if (mediaHostSet) System.clearProperty("media.host");
    }

    @Test
    public void start() throws Exception {
        // the media CDN's pictures, songs and videos come from the API stand-in, unless -Dmedia.host names another host
        if (mediaHostSet = System.getProperty("media.host") == null) {
            System.setProperty("media.host", URI.create(ApiFactory.getBaseUrl()).getAuthority());
        }
        // the device's screen (-Dapp.qualifiers, Robolectric's qualifiers, e.g. +h1400dp for a taller one)
        if (!System.getProperty("app.qualifiers", "").isEmpty()) RuntimeEnvironment.setQualifiers(System.getProperty("app.qualifiers"));
        // Providers are created before any activity, in the order a process would have them.
        startProviders();
        PlayServicesMaps.install();
        // the device's Facebook account (-Dapp.facebook=id,name,e-mail,access token), its fingerprint and keystore
        String[] facebook = (System.getProperty("app.facebook", "") + ",,,").split(",", -1);
        // The three appended commas and the -1 split limit always leave at least four entries, so
        // a missing or short property still fills every argument. For example, "42,x" becomes 42,
        // x and two empty strings.
        FacebookHost.signIn(facebook[0], facebook[1], facebook[2], facebook[3]);
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class)))
                .setCanAuthenticate(true);
        DeviceKeystore.install();
        MusicDevice.install(RuntimeEnvironment.getApplication());
        Intent intent = launchIntent();
        // setup() takes the activity through create, start and resume and makes it visible; idle()
        // then runs what it posted to the main looper.
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        idle();
        // The launch activity may hand straight on to another one, as LauncherTest shows for a new
        // user, so that screen is followed before any typing.
        activity = follow(activity);
        // This is a mutable copy because type() removes each pair once it is typed; pairs for
        // fields on later screens wait in it. An empty property yields one empty entry, which has
        // no '=' and is never applied or removed.
        List<String> typing = new ArrayList<>(Arrays.asList(System.getProperty("app.type", "").split(";")));
        Deque<Activity> back = new ArrayDeque<>();
        // Typing runs before the first click and again before each click, so fields that appear
        // only after an earlier click get filled once their screen shows.
        type(activity, typing);
        for (String click : System.getProperty("app.click", "").split(",")) {
            if (click.isEmpty()) continue;
            type(activity, typing);
            // Clearing toasts before each click leaves print() only the toast raised by the last
            // click.
            ShadowToast.reset();
            click(activity, click);
            // what the click starts may wait for a background job (a sign-in, say) first
            for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                idle();
                Thread.sleep(100);
            }
            Activity next = follow(activity);
            // Only a new screen goes on the back stack; follow() returns the same activity when
            // nothing was started or the start was the Facebook login.
            if (next != activity) back.push(activity);
            activity = next;
            // a screen that is done goes back to the one below it, with its result
            while (activity.isFinishing() && !back.isEmpty()) {
                Activity done = activity;
                activity = back.pop();
                System.out.println("<- " + activity.getClass().getName());
                try {
                    // receiveResult matches the finished screen's intent against the requests the
                    // lower screen made. A screen that was not started for a result makes it
                    // throw, and that is ignored.
                    shadowOf(activity).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // it was not started for a result
                }
                // follow() is the only place that pushes new screens, so done's controller is
                // always in screens. Removing it also drops the map's hold on the ended activity.
                screens.remove(done).pause().stop().destroy();
                idle();
            }
        }
        waitForPictures(activity);
        print(activity);
        save(activity, new File(System.getProperty("app.png", "target/screen.png")));
    }

    /** The manifest's content providers, which Android starts with the process and Robolectric does not. */
    @SuppressWarnings("unchecked")
    private static void startProviders() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        // A package that declares no providers reports null here, which is treated as an empty
        // array.
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            // create(provider) passes the manifest's ProviderInfo along, so the provider is
            // attached with its authority as well as created.
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }

    private static Intent launchIntent() {
        String name = System.getProperty("app.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            Intent query = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(query, PackageManager.MATCH_ALL);
            if (found.isEmpty()) throw new IllegalStateException("the manifest names no launcher activity");
            name = found.get(0).activityInfo.name;
            intent = query;
        } else {
            // An activity named by -Dapp.activity gets a plain ACTION_MAIN intent, without the
            // launcher category.
            intent = new Intent(Intent.ACTION_MAIN);
        }
        // setClassName with the application fills in the app's own package. The name must be fully
        // qualified, because activityClass loads it with Class.forName.
        return intent.setClassName(RuntimeEnvironment.getApplication(), name);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // The component is always set here: launchIntent sets it, and follow() calls this only
        // after checking for it.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** The screens started, to end them as the system does once they are done. */
    private static final Map<Activity, ActivityController<? extends Activity>> screens = new HashMap<>();

    private static Activity follow(Activity current) throws Exception {
        Intent next = shadowOf(current).peekNextStartedActivity();
        // If no start is queued, or the intent is implicit with no component, the current screen
        // stays.
        if (next == null || next.getComponent() == null) return current;
        System.out.println("-> " + next.getComponent().getClassName());
        // The Facebook login is never built; the current screen stays, and a device:facebook click
        // answers the login.
        if ("com.facebook.FacebookActivity".equals(next.getComponent().getClassName())) {
            System.out.println("   (the device's Facebook login: -Dapp.click=…,device:facebook allows it)");
            return current;
        }
        // Consumes the intent peeked above, so it is not followed again after the next click.
        shadowOf(current).getNextStartedActivity();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(next), next).setup();
        Activity started = controller.get();
        screens.put(started, controller);
        // the screen's first loads come in
        for (int i = 0; i < 30; i++) {
            idle();
            Thread.sleep(100);
        }
        return started;
    }

    /** Fills the fields of this screen (and its dialogs) that are still to be typed. */
    private static void type(Activity activity, List<String> typing) throws InterruptedException {
        int before = typing.size();
        for (Iterator<String> pairs = typing.iterator(); pairs.hasNext(); ) {
            String pair = pairs.next();
            int at = pair.indexOf('=');
            // A pair without '=' has at = -1 and so gets id 0. An id name the app does not define
            // also gives 0. Either case leaves field null, so the pair stays in the list.
            int id = at < 0 ? 0 : activity.getResources().getIdentifier(pair.substring(0, at), "id", activity.getPackageName());
            View field = id == 0 ? null : find(activity, pair.substring(0, at));
            // datePicker: the topmost date picker shown (a DatePickerDialog's android:id/datePicker; a library's has none)
            for (View window : pair.startsWith("datePicker=") ? windows(activity) : new ArrayList<View>()) {
                if (SignedIn.firstOf(window, DatePicker.class) != null) field = SignedIn.firstOf(window, DatePicker.class);
            }
            // AutoCompleteTextView is also a TextView, so it must be tested first. Without an
            // adapter it has no suggestions and is typed as plain text.
            if (field instanceof AutoCompleteTextView && ((AutoCompleteTextView) field).getAdapter() != null) {
                // its suggestions show once they have come in
                SignedIn.suggest((AutoCompleteTextView) field, pair.substring(at + 1));
                pairs.remove();
            } else if (field instanceof TextView) {
                ((TextView) field).setText(pair.substring(at + 1));
                pairs.remove();
            } else if (field instanceof DatePicker) {
                // Splits yyyy-MM-dd on '-' and shifts the month to DatePicker's zero-based months:
                // 2000-03-15 sets 2000, 2, 15.
                String[] day = pair.substring(at + 1).split("-");
                ((DatePicker) field).updateDate(Integer.parseInt(day[0]), Integer.parseInt(day[1]) - 1, Integer.parseInt(day[2]));
                pairs.remove();
            }
        }
        // what the typed text looks up comes in
        if (typing.size() < before) SignedIn.idleFor(1000);
    }

    /**
     * Presses the view with this id on the screen or a dialog above it, else taps what shows this text there (a menu
     * item, a list row, a dialog's button) once it shows.
     */
    private static void click(Activity activity, String click) throws InterruptedException {
        // the user's part outside the app: allowing the Facebook login, a finger on the sensor
        switch (click) {
            case "device:facebook":
                FacebookHost.approveLogin(activity);
                return;
            case "device:finger":
            case "device:other-finger":
                // If SignedIn.waitFor reports that the prompt never showed, the run fails instead
                // of touching the sensor; device:finger passes true and device:other-finger false.
                if (!SignedIn.waitFor(DevicePrompt::showing)) throw new IllegalStateException("no fingerprint prompt shows");
                DevicePrompt.touch("device:finger".equals(click));
                return;
            default:
        }
        // One-element arrays carry results out of the lambda below, which can only capture
        // effectively final locals.
        View[] shown = new View[1];
        boolean[] picked = {false};
        // The || checks short-circuit in this order: an id or text on screen beats a menu item.
        // pick, which changes a spinner's selection, runs only when neither of those matched.
        SignedIn.waitFor(() -> (shown[0] = find(activity, click)) != null || menuItem(activity, click)
                || (picked[0] = pick(activity.getWindow().getDecorView(), click)));
        // A spinner pick is complete once the selection's callbacks have run on the main looper.
        if (picked[0]) {
            idle();
            return;
        }
        // The lambda does not record a menu-item match, so it is checked again here; shown[0] is
        // null whenever find never matched.
        if (shown[0] == null && menuItem(activity, click)) {
            // an item of the screen's menu that is not shown in its bar, tapped in the menu's overflow
            shadowOf(activity).clickMenuItem(activity.getResources().getIdentifier(click, "id", activity.getPackageName()));
            return;
        }
        if (shown[0] == null) {
            // Reached when waitFor ended with nothing matched; the message lists the screen's
            // texts to show what was there instead.
            throw new IllegalArgumentException("no view with id or text " + click + " on this screen, which shows:\n"
                    + SignedIn.texts(activity.getWindow().getDecorView()));
        }
        if (touched(shown[0])) {
            // a field that opens on a touch (a birth date's picker): the finger's touch
            shown[0].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            shown[0].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            idle();
            return;
        }
        // A text with links has its link tapped; any other view goes to SignedIn.tapAround.
        if (!tapLink(shown[0], click)) SignedIn.tapAround(shown[0]);
    }

    /**
     * A finger on the link of this text that shows the named text, else on its first: the text's movement method
     * hears the touch, as on a device. False if the view shows no link.
     */
    private static boolean tapLink(View view, String name) {
        ClickableSpan[] links = links(view);
        // Views without spanned text return false here, so the cast below only ever runs on a
        // TextView.
        if (links.length == 0) return false;
        TextView text = (TextView) view;
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan link = links[0];
        // Later matches overwrite earlier ones, so among repeated link texts the last one is
        // tapped. With no match the first link is kept, as when the click named the view by its
        // id.
        for (ClickableSpan l : links) {
            if (name.contentEquals(spanned.subSequence(spanned.getSpanStart(l), spanned.getSpanEnd(l)))) link = l;
        }
        // the middle of the link's text
        int at = (spanned.getSpanStart(link) + spanned.getSpanEnd(link)) / 2;
        Layout layout = text.getLayout();
        int line = layout.getLineForOffset(at);
        // Layout offsets become view coordinates by adding the total padding and subtracting the
        // scroll; y is the vertical middle of the line that holds the offset.
        float x = text.getTotalPaddingLeft() - text.getScrollX() + layout.getPrimaryHorizontal(at);
        float y = text.getTotalPaddingTop() - text.getScrollY() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long now = SystemClock.uptimeMillis();
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events are at the same point with the up 50 ms after the down, so the movement
        // method sees a tap rather than a drag.
        text.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        return true;
    }

    /** Picks the item with this text in a drop-down list (Spinner) under the view, as its open list would. */
    private static boolean pick(View view, String text) {
        // Only visible spinners match, and items are compared through String.valueOf, so an item
        // must print as the text the user would see.
        if (view instanceof Spinner && view.getVisibility() == View.VISIBLE) {
            SpinnerAdapter items = ((Spinner) view).getAdapter();
            for (int i = 0; items != null && i < items.getCount(); i++) {
                if (text.equals(String.valueOf(items.getItem(i)))) {
                    ((Spinner) view).setSelection(i);
                    return true;
                }
            }
        }
        // Searches depth first and stops at the first spinner that holds the item; a Spinner is
        // itself a ViewGroup, so its children are searched as well.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (pick(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Whether the view listens to touches itself. */
    private static boolean touched(View view) {
        try {
            java.lang.reflect.Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object listeners = info.get(view);
            // No listener holder means no touch listener either.
            if (listeners == null) return false;
            java.lang.reflect.Field touch = listeners.getClass().getDeclaredField("mOnTouchListener");
            touch.setAccessible(true);
            return touch.get(listeners) != null;
        } catch (ReflectiveOperationException e) {
            // A missing field or refused access counts as no listener, so click() goes on to tap
            // the view instead.
            return false;
        }
    }

    private static boolean menuItem(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        // getIdentifier gives 0 for an unknown id name, which rules out a menu item before the
        // menu is asked. The options menu is null until the screen has built one.
        return id != 0 && shadowOf(activity).getOptionsMenu() != null && shadowOf(activity).getOptionsMenu().findItem(id) != null;
    }

    /**
     * The view with this id name, else the first showing this text, else the first text with a link that shows it, in
     * the topmost window that has one.
     */
    private static View find(Activity activity, String idOrText) {
        int id = activity.getResources().getIdentifier(idOrText, "id", activity.getPackageName());
        List<View> windows = windows(activity);
        // Each pass goes top window first, but the passes run in order: an id in any window beats
        // text in a dialog, and plain text beats link text.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = id == 0 ? null : windows.get(i).findViewById(id);
            if (view != null) return view;
        }
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = SignedIn.withText(windows.get(i), idOrText);
            if (view != null) return view;
        }
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = withLink(windows.get(i), idOrText);
            if (view != null) return view;
        }
        return null;
    }

    /** The links in this view's text. */
    private static ClickableSpan[] links(View view) {
        // Only spanned text can carry ClickableSpans; any other view gives an empty array, never
        // null.
        if (!(view instanceof TextView) || !(((TextView) view).getText() instanceof Spanned)) return new ClickableSpan[0];
        Spanned spanned = (Spanned) ((TextView) view).getText();
        return spanned.getSpans(0, spanned.length(), ClickableSpan.class);
    }

    /** The first text under root with a link that shows this text, or null. */
    private static View withLink(View root, String text) {
        for (ClickableSpan l : links(root)) {
            // The cast holds because links() returns spans only for a TextView with spanned text.
            Spanned spanned = (Spanned) ((TextView) root).getText();
            if (text.contentEquals(spanned.subSequence(spanned.getSpanStart(l), spanned.getSpanEnd(l)))) return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withLink(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The screen's window and the shown windows above it (dialogs, pop-ups), bottom first. */
    private static List<View> windows(Activity activity) {
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
        List<View> windows = new ArrayList<>();
        // The window list keeps the order in which windows were added, so everything from the
        // activity's decor on lies at or above it. If the decor is absent, indexOf's -1 is clamped
        // to 0 and every window is taken.
        for (View window : all.subList(Math.max(0, all.indexOf(activity.getWindow().getDecorView())), all.size())) {
            if (window.isShown()) windows.add(window);
        }
        // The list is never empty: the decor view is used even when it is not shown, so callers
        // always have a root.
        if (windows.isEmpty()) windows.add(activity.getWindow().getDecorView());
        return windows;
    }

    /** Waits (ten seconds at most) until the pictures that the shown views load have come in. */
    private static void waitForPictures(Activity activity) throws InterruptedException {
        // Checks every window again each round, for up to 100 rounds 100 ms apart, and stops once
        // no view has a running request.
        for (int i = 0; i < 100 && windows(activity).stream().anyMatch(StartApp::loading); i++) {
            idle();
            Thread.sleep(100);
        }
    }

    /** Whether a picture of this view or one under it is on its way (Glide keeps its request in the view's tag). */
    private static boolean loading(View view) {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // Requests that are complete, failed or cleared are not running, so only loads still in
        // flight hold up the screenshot.
        if (request instanceof Request && ((Request) request).isRunning()) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (loading(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    private static void idle() {
        // Runs the main looper's tasks that are due now; delayed posts are not brought forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        CharSequence title = activity.getTitle();
        // A support action bar's title is what the screen shows, so it replaces the activity's
        // title when present.
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            title = ((AppCompatActivity) activity).getSupportActionBar().getTitle();
        }
        System.out.println("title: " + title);
        List<View> windows = windows(activity);
        for (int i = 0; i < windows.size(); i++) {
            // Index 0 is the screen itself; every later window is walked on its own under a
            // marker.
            if (i > 0) System.out.println("[window above]");
            walk(windows.get(i), "  ");
        }
        // a toast of the last click, which the host does not add to the screen's windows
        if (ShadowToast.getLatestToast() != null) System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        // the state of the screen's media session, which the device shows beside the app (notification, lock screen)
        MediaControllerCompat player = MediaControllerCompat.getMediaController(activity);
        if (player != null && player.getPlaybackState() != null) {
            // The array is indexed by PlaybackStateCompat's state values 0 to 7; higher states
            // print as their number.
            String[] states = {"none", "stopped", "paused", "playing", "fast forwarding", "rewinding", "buffering", "error"};
            int state = player.getPlaybackState().getState();
            System.out.println("[player] " + (state < states.length ? states[state] : "state " + state));
        }
    }

    private static void walk(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // An id with no resource entry throws here, and the view prints without a name.
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                id = "";
            }
        }
        // The branches go most specific first, EditText before TextView and CompoundButton before
        // Button, so each view prints once under its own tag. A Toolbar without a title prints
        // nothing itself, but its children are still walked.
        if (view instanceof Toolbar && ((Toolbar) view).getTitle() != null) {
            System.out.println(indent + "[toolbar] " + ((Toolbar) view).getTitle() + id);
        } else if (view instanceof EditText) {
            EditText field = (EditText) view;
            System.out.println(indent + "[field] " + field.getText() + " (" + field.getHint() + ")" + id);
        } else if (view instanceof CompoundButton) {
            System.out.println(indent + "[" + (((CompoundButton) view).isChecked() ? "x" : " ") + "] "
                    + ((TextView) view).getText() + id);
        } else if (view instanceof Button) {
            System.out.println(indent + "[button] " + ((Button) view).getText() + id);
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText() + id);
        } else if (view instanceof RecyclerView) {
            // getChildCount counts the rows laid out now, not the adapter's total.
            System.out.println(indent + "[list] " + ((RecyclerView) view).getChildCount() + " rows" + id);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Rows under a list get "  - " added to the current indent; views inside a row keep
            // that indent.
            String inner = view instanceof RecyclerView ? indent + "  - " : indent;
            for (int i = 0; i < group.getChildCount(); i++) walk(group.getChildAt(i), inner);
        }
    }

    /** Draws the screen and the windows above it (each as laid out, centred as a dialog is) into a PNG. */
    private static void save(Activity activity, File png) throws Exception {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<View> windows = windows(activity);
        for (int i = 0; i < windows.size(); i++) {
            View root = windows.get(i);
            // The screen is always measured to the full display. A window above it is measured,
            // with AT_MOST, only when it has never been laid out, so it keeps its own wrapped
            // size.
            if (i == 0 || root.getWidth() == 0) {
                int mode = i == 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
                root.measure(View.MeasureSpec.makeMeasureSpec(width, mode), View.MeasureSpec.makeMeasureSpec(height, mode));
                root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            }
            canvas.save();
            // Centres each window: the screen, which is exactly display sized, gets no offset,
            // while a 900 × 600 dialog on a 1080 × 1920 display is drawn at 90, 660.
            canvas.translate((width - root.getWidth()) / 2f, (height - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        // getAbsoluteFile gives a bare file name a parent directory to create.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + png.getAbsolutePath());
    }
}
