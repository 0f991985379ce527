/*
 * Sets the fragment's gson and webUtils fields from providers, asking each provider once per
 * injectMembers call. The static helpers write the package-visible fields directly, so those
 * fields in WebViewFragment cannot be private.
 */
package de.lorletec.ui.webview;

import com.google.gson.Gson;

import dagger.MembersInjector;

import de.lorletec.utils.WebUtils;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
    private final Provider<Gson> gsonProvider;
    private final Provider<WebUtils> webUtilsProvider;

    public WebViewFragment_MembersInjector(Provider<Gson> gsonProvider, Provider<WebUtils> webUtilsProvider) {
        this.gsonProvider = gsonProvider;
        this.webUtilsProvider = webUtilsProvider;
    }

    @Override
    public void injectMembers(WebViewFragment instance) {
        injectGson(instance, gsonProvider.get());
        injectWebUtils(instance, webUtilsProvider.get());
    }

    public static void injectGson(WebViewFragment fragment, Gson gson) {
        fragment.gson = gson;
    }

    public static void injectWebUtils(WebViewFragment fragment, WebUtils webUtils) {
        fragment.webUtils = webUtils;
    }
}
