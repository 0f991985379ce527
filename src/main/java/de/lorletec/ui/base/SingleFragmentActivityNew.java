/*
 * start merges the caller's bundle into the intent extras and adds the fragment class name.
 * onCreate reads the extras and sets checkInternet before super.onCreate. On a first start it
 * creates the fragment through the fragment factory and places it in R.id.content. onViewsBound
 * installs the toolbar, which getToolbar hands out.
 */
package de.lorletec.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import de.lorletec.core.Configuration;
import de.sportcenter.R;

import javax.inject.Inject;

/**
 * Hosts one fragment under a toolbar with a back arrow. The fragment gets the activity's extras as
 * its arguments; with "EXTRA_DONT_CHECK_NETWORK" the internet check on start is skipped.
 */
public class SingleFragmentActivityNew extends BaseActivity {

    @Inject
    Configuration configuration;

    protected Toolbar titleBar;

    public static void start(Context context, Bundle args, Class<? extends Fragment> fragmentClass) {
        start(context, args, fragmentClass.getName());
    }

    public static void start(Context context, Bundle args, String fragmentClassName) {
        Intent intent = new Intent(context, SingleFragmentActivityNew.class);
        // A null bundle is allowed; then only EXTRA_FRAGMENT is sent.
        if (args != null) {
            intent.putExtras(args);
        }
        // This is written after the caller's extras, so it overrides any EXTRA_FRAGMENT key
        // already in args.
        intent.putExtra("EXTRA_FRAGMENT", fragmentClassName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_single_fragment;
    }

    @Override
    protected void onViewsBound() {
        titleBar = findViewById(R.id.toolbar);
        setSupportActionBar(titleBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        configuration.applyToolbarTint(this, titleBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getExtras can return null; an empty bundle keeps the lookups below from failing.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        // This is set before super.onCreate, so the value is in place while the superclass runs.
        checkInternet = !extras.getBoolean("EXTRA_DONT_CHECK_NETWORK", false);
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        // After a recreation the fragment manager restores the old fragment, so a new one is added
        // only on a first start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, createFragment(extras))
                    .commit();
        }
    }

    /**
     * Creates the hosted fragment; by default the one named by "EXTRA_FRAGMENT", with the extras
     * as arguments.
     */
    public Fragment createFragment(Bundle extras) {
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), extras.getString("EXTRA_FRAGMENT"));
        // The whole extras bundle, including EXTRA_FRAGMENT itself, becomes the fragment's
        // arguments.
        fragment.setArguments(extras);
        return fragment;
    }

    public Toolbar getToolbar() {
        return titleBar;
    }
}
