package de.lorletec.ui.navigation;

import android.app.Activity;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.navigation.NavigationView;

import de.sportcenter.R;

public class LeftMenuNavigation {
    @BindView
    protected NavigationView nvMain;
    @BindView
    protected RecyclerView mainTabs;
    @BindView
    protected ImageView avatar;
    @BindView
    protected TextView username;
    @BindView
    protected View div1;
    @BindView
    protected TextView notificationsCountLeftMenu;

    @BindView
    protected EditText searchField;

    @BindView
    protected TextView userDescription;

    @BindView
    public DrawerLayout drawerLayout;

    @BindView
    protected View arrow_right;

    @BindView
    TextView tvVersion;

    private ActionBarDrawerToggle drawerToggle;

    /**
     * The activity is only used to build the drawer toggle. drawerLayout has to be bound before
     * the toggle is created here.
     */
    public LeftMenuNavigation(Activity activity, Toolbar toolbar) {
        setupViews();
        setupDrawer(activity, toolbar);
    }

    public void setNotificationsCount(int count){
        // The binding treats this view as optional, so the layout may not contain it.
        if(notificationsCountLeftMenu == null)
            return;

        // A zero or negative count hides the badge rather than showing "0".
        if(count>0){
            notificationsCountLeftMenu.setText(String.valueOf(count));
            notificationsCountLeftMenu.setVisibility(View.VISIBLE);
        } else {
            notificationsCountLeftMenu.setVisibility(View.GONE);
        }
    }

    private void setupViews() {
    }

    private void setupDrawer(Activity activity, Toolbar toolbar) {
        // Both accessibility descriptions use the app name.
        drawerToggle = new ActionBarDrawerToggle(activity, drawerLayout, toolbar, R.string.app_name, R.string.app_name) {
            @Override
            public void a(View drawerView) {
                onDrawerOpened(drawerView);
            }
        };
        drawerToggle.j(false);
        setupListeners();
        // Registering the toggle as drawer listener lets it follow open and close state and
        // forward opens to onDrawerOpened.
        drawerLayout.a(drawerToggle); // Drawer Listener set to the Drawer toggle
    }
    private void setupListeners() {

    }

    private void onDrawerOpened(View drawerView) {
    }


    public void closeDrawer() {
        drawerLayout.c(GravityCompat.START);
    }

    public void onResume(){

    }

    public void onDestroy(){

    }


    public void onConfigurationChanged(Configuration newConfig) {
        drawerToggle.onConfigurationChanged(newConfig);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return drawerToggle.onOptionsItemSelected(item);   // Activate the navigation drawer toggle
    }

    /**
     * Call after the activity state is restored so the toggle icon matches the drawer.
     */
    public void syncState() {
        drawerToggle.l();
    }
}
