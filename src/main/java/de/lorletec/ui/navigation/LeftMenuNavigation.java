/*
 * Holds the main screen's navigation drawer and keeps its header, tab list and toolbar toggle in
 * sync. The constructor binds views from the activity with ButterKnife, then fills in the version
 * label, gives the tab list a layout manager and attaches an ActionBarDrawerToggle tied to the
 * toolbar. Callers fill in content through setTabs, setProfile and setNotificationsCount. The
 * activity forwards its configuration changes, options-item clicks and syncState calls to the
 * toggle.
 */
package de.lorletec.ui.navigation;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;

import de.sportcenter.R;

import java.util.List;

public class LeftMenuNavigation {
    @BindView(R.id.activity_main_navigation_view)
    protected NavigationView nvMain;
    @BindView(R.id.main_tabs)
    protected RecyclerView mainTabs;
    @BindView(R.id.activity_main_profile_avatar)
    protected ImageView avatar;
    @BindView(R.id.activity_main_profile_name)
    protected TextView username;
    @BindView(R.id.div1)
    protected View div1;
    /**
     * Optional in the binding, so this can be null when the layout lacks the view;
     * setNotificationsCount checks for that.
     */
    @BindView(R.id.notifications_count)
    protected TextView notificationsCountLeftMenu;

    @BindView(R.id.search_field)
    protected EditText searchField;

    @BindView(R.id.activity_main_profile_description)
    protected TextView userDescription;

    @BindView(R.id.activity_main_drawer_layout)
    public DrawerLayout drawerLayout;

    @BindView(R.id.arrow_right)
    protected View arrow_right;

    @BindView(R.id.view_navigationview_tv_app_version)
    TextView tvVersion;

    private ActionBarDrawerToggle drawerToggle;
    private NavDrawerDashboardAdapter tabsAdapter;

    /**
     * bind must come first, because setupViews and setupDrawer use the bound fields.
     */
    public LeftMenuNavigation(Activity activity, Toolbar toolbar) {
        ButterKnife.bind(this, activity);
        setupViews(activity);
        setupDrawer(activity, toolbar);
    }

    public void setNotificationsCount(int count){
        if(notificationsCountLeftMenu == null)
            return;

        // Zero or negative counts hide the badge, while 3 shows the text "3".
        if(count>0){
            notificationsCountLeftMenu.setText(String.valueOf(count));
            notificationsCountLeftMenu.setVisibility(View.VISIBLE);
        } else {
            notificationsCountLeftMenu.setVisibility(View.GONE);
        }
    }

    private void setupViews(Activity activity) {
        try {
            // Reads versionName of this app's own package; if the package is not found, the label
            // is cleared.
            tvVersion.setText(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tvVersion.setText(null);
        }
        mainTabs.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * Lists the titles of the main screens; a tap closes the drawer and reports the position.
     */
    public void setTabs(List<String> titles, NavDrawerDashboardAdapter.OnTabClickListener listener) {
        // Each call builds a new adapter that replaces the previous one. The wrapper closes the
        // drawer before passing the position on.
        tabsAdapter = new NavDrawerDashboardAdapter(position -> {
            closeDrawer();
            listener.onTabClick(position);
        });
        tabsAdapter.setTitles(titles);
        mainTabs.setAdapter(tabsAdapter);
    }

    /**
     * Shows the signed-in user in the drawer's header; the avatar view is returned for loading the
     * picture.
     */
    public ImageView setProfile(String name, String description) {
        username.setText(name);
        // Optional view, so the description is skipped when the layout has none.
        if (userDescription != null) {
            userDescription.setText(description);
        }
        return avatar;
    }

    private void setupDrawer(Activity activity, Toolbar toolbar) {
        // app_name serves as both the open and the close description string.
        drawerToggle = new ActionBarDrawerToggle(activity, drawerLayout, toolbar, R.string.app_name, R.string.app_name) {
            @Override
            public void onDrawerOpened(View drawerView) {
                LeftMenuNavigation.this.onDrawerOpened(drawerView);
            }
        };
        // Keeps the toolbar icon fixed instead of animating it as the drawer slides.
        drawerToggle.setDrawerSlideAnimationEnabled(false);
        setupListeners();
        drawerLayout.addDrawerListener(drawerToggle); // Drawer Listener set to the Drawer toggle
    }
    private void setupListeners() {

    }

    private void onDrawerOpened(View drawerView) {
    }


    public void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    public void onResume(){

    }

    public void onDestroy(){

    }


    public void onConfigurationChanged(Configuration newConfig) {
        // Must be forwarded from the activity so the toggle can refresh after a configuration
        // change.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // True means the toggle consumed the tap, so the activity should not handle it further.
        return drawerToggle.onOptionsItemSelected(item);   // Activate the navigation drawer toggle
    }

    public void syncState() {
        // Updates the toolbar indicator to match whether the drawer is currently open.
        drawerToggle.syncState();
    }
}
