/*
 * Hosts any fragment named by class in the launching intent, under this screen's toolbar. start
 * packs the title, the fragment class name and an argument bundle as extras. onCreate sets the
 * toolbar title every time but builds and adds the fragment only on first creation, because after
 * a restore the fragment manager brings the earlier one back itself. The class is created through
 * the fragment manager's factory from its name and gets the passed bundle as its arguments.
 */
package de.lorletec.ui.gyms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.lorletec.ui.base.BaseJobToolbarActivity;
import de.sportcenter.R;

/**
 * Shows one stream fragment (a timeline, the videos) full screen under this screen's toolbar;
 * the fragment takes its title from here.
 */
public class TimelineActivity extends BaseJobToolbarActivity {

    public static void start(Context context, String title, Class<? extends Fragment> fragmentClass, Bundle args) {
        Intent intent = new Intent(context, TimelineActivity.class);
        intent.putExtra("EXTRA_TITLE", title);
        intent.putExtra("EXTRA_FRAGMENT", fragmentClass.getName());
        intent.putExtra("EXTRA_ARGS", args);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_timeline;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setActionBarTitle(intent.getStringExtra("EXTRA_TITLE"));
        String fragmentClass = intent.getStringExtra("EXTRA_FRAGMENT");
        // Also stops when no class was passed, which leaves the content area empty.
        if (savedInstanceState != null || fragmentClass == null) {
            return;
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentClass);
        fragment.setArguments(intent.getBundleExtra("EXTRA_ARGS"));
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
    }
}
