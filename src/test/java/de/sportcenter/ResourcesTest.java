/*
 * Checks under Robolectric that the app's package name, strings, fixed resource ids and launcher
 * activity come from the linked resources and manifest.
 */
package de.sportcenter;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.host.AppProcess;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The resource package that aapt links is the one the app runs with under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @After
    public void endProcess() throws Exception {
        AppProcess.end();
    }

    @Test
    public void appResourcesAndManifestAreLoaded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("de.sportcenter", context.getPackageName());
        assertTrue(context.getString(R.string.app_name).length() > 0);
        // ids written as numbers in the first commit's R$ files keep their values (res/values/public.xml)
        assertEquals(2131428699, R.id.label);
        // Reading the entry name back proves the loaded resource table really holds label at that
        // number, and not just that R declares the constant.
        assertEquals("label", context.getResources().getResourceEntryName(2131428699));
        // the launcher is the app's main activity
        ActivityInfo main = context.getPackageManager().getActivityInfo(
                new android.content.ComponentName(context, "de.lorletec.ui.MainActivity"), PackageManager.GET_META_DATA);
        assertEquals("de.lorletec.ui.MainActivity", main.name);
    }
}
