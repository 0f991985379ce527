/*
 * Static helpers around the Facebook SDK login. A screen first creates a CallbackManager tied to
 * its callback and keeps it. It then starts the login with that manager, so results reach the
 * callback. logout is guarded for when the SDK has not been set up.
 */
package de.lorletec.core;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collection;

/**
 * The Facebook login calls the sign-in screens use.
 */
public class FacebookWrapper {

    /**
     * A callback manager that reports the login results to the given callback. The screen has to
     * keep it and start the login with it.
     */
    public static CallbackManager createCallbackManager(FacebookCallback<LoginResult> callback) {
        CallbackManager callbackManager = CallbackManager.Factory.create();
        // The callback is tied to this manager, so only results handed to this same manager reach
        // it.
        LoginManager.getInstance().registerCallback(callbackManager, callback);
        return callbackManager;
    }

    public static CallbackManager loginWithCallback(FacebookCallback<LoginResult> callback) {
        // Same as createCallbackManager; despite the name, it does not start a login by itself.
        return createCallbackManager(callback);
    }

    /**
     * Opens the Facebook login for the permissions; the result goes to the manager's callback.
     */
    public static void login(Fragment fragment, CallbackManager callbackManager, Collection<String> permissions) {
        // Requests read permissions only; the fragment is what starts the Facebook login screen.
        LoginManager.getInstance().logInWithReadPermissions(fragment, callbackManager, permissions);
    }

    /**
     * Forgets the Facebook login; does nothing while the Facebook SDK is not set up.
     */
    public static void logout() {
        // LoginManager requires an initialized SDK, so the check keeps logout usable early or in
        // builds where Facebook was never set up.
        if (FacebookSdk.isInitialized()) {
            LoginManager.getInstance().logOut();
        }
    }
}
