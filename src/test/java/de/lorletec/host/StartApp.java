package de.lorletec.host;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host: starts the app under Robolectric as a device would (Application, then the launcher activity of the
 * manifest, or -Dapp.activity=class), fills fields (-Dapp.type="id=text;id2=text") and presses buttons
 * (-Dapp.click=id1,id2) in that order, following any activity they start, prints what the screen shows and saves
 * a PNG of it (-Dapp.png, default target/screen.png). Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @After
    public void endProcess() throws Exception {
        AppProcess.end();
    }

    @Test
    public void start() throws Exception {
        startProviders();
        Intent intent = launchIntent();
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        idle();
        activity = follow(activity);
        List<String> typing = new ArrayList<>(Arrays.asList(System.getProperty("app.type", "").split(";")));
        type(activity, typing);
        for (String id : System.getProperty("app.click", "").split(",")) {
            if (id.isEmpty()) continue;
            type(activity, typing);
            view(activity, id).performClick();
            // what the click starts may wait for a background job (a sign-in, say) first
            for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                idle();
                Thread.sleep(100);
            }
            activity = follow(activity);
        }
        print(activity);
        save(activity, new File(System.getProperty("app.png", "target/screen.png")));
    }

    /** The manifest's content providers, which Android starts with the process and Robolectric does not. */
    @SuppressWarnings("unchecked")
    private static void startProviders() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            // as the manifest declares it (the file provider requires its grantUriPermissions)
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
            intent = new Intent(Intent.ACTION_MAIN);
        }
        return intent.setClassName(RuntimeEnvironment.getApplication(), name);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static Activity follow(Activity current) throws Exception {
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return current;
        System.out.println("-> " + next.getComponent().getClassName());
        Activity started = Robolectric.buildActivity(activityClass(next), next).setup().get();
        // the screen's first loads come in
        for (int i = 0; i < 30; i++) {
            idle();
            Thread.sleep(100);
        }
        return started;
    }

    /** Fills the fields of this screen that are still to be typed. */
    private static void type(Activity activity, List<String> typing) {
        for (Iterator<String> pairs = typing.iterator(); pairs.hasNext(); ) {
            String pair = pairs.next();
            int at = pair.indexOf('=');
            int id = at < 0 ? 0 : activity.getResources().getIdentifier(pair.substring(0, at), "id", activity.getPackageName());
            if (id != 0 && activity.findViewById(id) instanceof TextView) {
                ((TextView) activity.findViewById(id)).setText(pair.substring(at + 1));
                pairs.remove();
            }
        }
    }

    private static View view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view with id " + idName + " on this screen");
        return view;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        CharSequence title = activity.getTitle();
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            title = ((AppCompatActivity) activity).getSupportActionBar().getTitle();
        }
        System.out.println("title: " + title);
        walk(activity.getWindow().getDecorView(), "  ");
    }

    private static void walk(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                id = "";
            }
        }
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
            System.out.println(indent + "[list] " + ((RecyclerView) view).getChildCount() + " rows" + id);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            String inner = view instanceof RecyclerView ? indent + "  - " : indent;
            for (int i = 0; i < group.getChildCount(); i++) walk(group.getChildAt(i), inner);
        }
    }

    private static void save(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + png.getAbsolutePath());
    }
}
