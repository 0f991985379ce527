package de.lorletec.ui.profile.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import de.ixreno.permissions.BlePermissionsManager;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.ui.dialog.SportrickSettingsFragment;
import de.lorletec.ui.profile.edit.adapters.EditProfileMainListAdapter;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.ui.webview.WebViewFragment;
import de.lorletec.utils.WebUtils;
import de.sportcenter.R;

import javax.inject.Inject;

/**
 * The signed-in user's profile editor with the app's full section menu: besides the basic
 * sections it opens the custom page, the gym self-service, the shop and asks for the Bluetooth
 * permissions the beacon check-in needs.
 */
public class EditProfileActivity extends BasicEditProfileActivity {

    private static final String SHOP = "de.lorletec.ui.shop.ShopActivity";

    @Inject
    WebUtils webUtils;
    @Inject
    AuthDataStore authDataStore;

    private BlePermissionsManager blePermissionsManager;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, EditProfileActivity.class));
    }

    @Override
    protected BasicEditProfileMainListAdapter createMainListAdapter() {
        return new EditProfileMainListAdapter(this, settings.getUserProfile2(), false);
    }

    /**
     * Made with the activity: it registers for activity results, which must happen before the
     * activity is started.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        blePermissionsManager = new BlePermissionsManager(this);
    }

    public BlePermissionsManager getBlePermissionsManager() {
        return blePermissionsManager;
    }

    @Override
    protected void onMainItemClick(Integer item) {
        if (item == null) {
            return;
        }
        if (item == R.string.custom_text) {
            WebViewActivity.startWebViewSimple(this, configuration.customMenuTitle, configuration.customMenuUrl);
        } else if (item == R.string.gym_self_service) {
            openSelfService();
        } else if (item == R.string.shop_settings) {
            startActivity(new Intent().setClassName(this, SHOP));
        } else {
            super.onMainItemClick(item);
        }
    }

    /**
     * A custom self-service page wins; otherwise the eSolution page, otherwise the Sportrick
     * account link.
     */
    private void openSelfService() {
        if (!Empty.isEmpty(configuration.customServiceUrl)) {
            WebViewActivity.startWebViewSimple(this, getString(R.string.gym_self_service), configuration.customServiceUrl);
        } else if (settings.isEsolutionEnabled()) {
            showFragment(WebViewFragment.newInstanceWithExtras(webUtils.getFallbackContent(), webUtils.createWebViewArguments()), R.string.esolution);
        } else if (settings.isSportrickEnabled(prefs, authDataStore)) {
            SportrickSettingsFragment.showDialog(getSupportFragmentManager(), null);
        }
    }
}
