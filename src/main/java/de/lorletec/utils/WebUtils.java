/*
 * Builds the web URLs that the app opens in web views or the browser, and configures WebView
 * instances to show them. The static builders fill URL templates through applyUrlPlaceholders or
 * resolveUrl, replacing language, country, project, token and params placeholders and appending an
 * isCustom query flag when BuildConfig.ALWAYS_TRUE is set. The instance getters gather the base
 * URL, language, country, project and auth token and hand them to the lazily obtained WebUtilsApi,
 * so they depend on the injected fields. The remaining helpers open a browser or mail app, set
 * WebView options and load inline HTML with touch scrolling blocked.
 */
package de.lorletec.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import dagger.Lazy;

import de.lorletec.BuildConfig;
import de.lorletec.LorleTecApp;
import de.lorletec.api.urls.WebUtilsApi;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.Configuration;
import de.lorletec.core.Language;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.core.store.Prefs;
import de.lorletec.dagger.AndroidInjectionSupport;

import java.lang.reflect.Method;

import javax.inject.Inject;

import timber.log.Timber;

public class WebUtils {

    /**
     * Lazy defers creating the API until the first get() and returns the same instance after that.
     */
    @Inject
    Lazy<WebUtilsApi> webUtilsApi;

    @Inject
    Language language;

    @Inject
    AuthDataStore authDataStore;

    @Inject
    Prefs prefs;

    @Inject
    Settings settings;

    @Inject
    Configuration configuration;

    public WebUtils(Context context) {
        AndroidInjectionSupport.injectWithContext(this, context);
    }

    /**
     * Falls back to "de" when the app has no language set. getCountryCode uses the same fallback.
     */
    private static String getLanguageCode() {
        String lang = AppUtils.getLanguage();
        return Empty.isNullOrEmpty(lang) ? "de" : lang;
    }

    /**
     * The project id fills the {params} slot, because buildUrl passes it as the params argument of
     * applyUrlPlaceholders.
     */
    public static String buildSubscribeUrl(String projectId, String authToken) {
        return buildUrl("https://www.training-hub.example/{lang}-{country}/studio-android{params}/form/subscribe?token={token}", projectId, authToken);
    }

    public static String buildAppointmentUrl(String projectId, String authToken) {
        // The project id goes into {params}. With an empty token, "&token=" is stripped, leaving
        // "?step=2", and then "&isCustom=true" is appended.
        return applyUrlPlaceholders("https://www.training-hub.example/{lang}/online-appointments/mobile/appointments{params}?step=2&token={token}", null, projectId, authToken, true);
    }

    public static String buildCallFormUrl(String projectId, String authToken) {
        return buildUrl("https://www.training-hub.example/{lang}-{country}/studio-android{params}/form/call?token={token}", projectId, authToken);
    }

    public static String buildEaOnlineTrainingUrl(String projectId, String authToken) {
        // Here the project id fills {project}, which this template uses instead of {params}.
        return applyUrlPlaceholders("https://www.training-hub.example/{lang}/online-training-ea-android{project}?token={token}", projectId, null, authToken, true);
    }

    public static String buildEmailFormUrl(String projectId, String authToken) {
        return buildUrl("https://www.training-hub.example/{lang}-{country}/studio-android{params}/form/email?token={token}", projectId, authToken);
    }

    public static String buildVcFormUrl(String projectId, String authToken) {
        return applyUrlPlaceholders("https://www.training-hub.example/{lang}/vc-android{params}/form?token={token}", null, projectId, authToken, true);
    }

    public static String buildCareServiceUrl(String projectId, String authToken) {
        return buildUrl("https://wellbeing.host.example/{lang}/wg{params}?token={token}&removeNavi=true", projectId, authToken);
    }

    public static String buildCareServiceAppUrl(String projectId, String authToken) {
        return buildUrl("https://wellbeing.host.example/{lang}/wg{params}?token={token}&removeNavi=true&startAP=1", projectId, authToken);
    }

    /**
     * The fragment is appended after the full query, so it follows the isCustom flag when that
     * flag is added.
     */
    public static String buildWorkoutUrl(String projectId, String authKey, String workoutId) {
        return buildCareServiceUrl(projectId, authKey) + "#!/wkt/" + workoutId;
    }

    /**
     * The order is fixed: base URL, language, country, project, auth token. Every getter below
     * indexes the array by position, so reordering it would send wrong values to the API.
     */
    private String[] getApiArguments() {
        RequestParams params = new RequestParams(4, settings);
        String url = "https://www.training-hub.example";
        return new String[]{
                url,
                getLanguageCode(),
                params.country,
                params.project,
                prefs.getAuthToken()
        };
    }

    /**
     * Yields true when the build flag is set and null otherwise, and is passed as the last
     * argument of most API calls.
     */
    private Boolean getCustomFlag() {
        return BuildConfig.ALWAYS_TRUE ? true : null;
    }

    public String getStudioContent(String id) {
        String[] arg = getApiArguments();
        return webUtilsApi.get().urls.studioContent(
                arg[0],
                arg[1],
                arg[2],
                arg[3],
                id,
                arg[4],
                getCustomFlag());
    }

    public String getStudioList() {
        String[] arg = getApiArguments();
        return webUtilsApi.get().urls.studioList(
                arg[0],
                arg[1],
                arg[2],
                arg[3],
                arg[4],
                getCustomFlag());
    }

    public String getStudioDetails(String id) {
        String[] arg = getApiArguments();
        return webUtilsApi.get().urls.studioDetails(
                arg[0],
                arg[1],
                arg[2],
                arg[3],
                id,
                arg[4],
                getCustomFlag());
    }

    @Deprecated
    public String getLegacyContent() {
        String[] arg = getApiArguments();
        return webUtilsApi.get().urls.legacyContent(
                arg[0],
                arg[1],
                arg[2],
                arg[3],
                arg[4],
                getCustomFlag());
    }

    public String getSettingsContent() {
        String[] arg = getApiArguments();
        return webUtilsApi.get().urls.settingsContent(
                arg[0],
                arg[1],
                arg[2],
                arg[3],
                arg[4],
                getCustomFlag());
    }

    public String getProfileContent(String id) {
        String[] arg = getApiArguments();
        return webUtilsApi.get().urls.profileContent(
                arg[0],
                arg[1],
                arg[2],
                arg[3],
                id,
                arg[4],
                getCustomFlag());
    }

    /**
     * Unlike the other getters, the project element arg[3] is not passed here.
     */
    public String getCourseContent(String id) {
        String[] arg = getApiArguments();
        return webUtilsApi.get().urls.courseContent(
                arg[0],
                arg[1],
                arg[2],
                id,
                arg[4],
                getCustomFlag());
    }

    public String getLiveStreamToken() {
        if (Empty.isNullOrEmpty("")) {
            String[] arg = getApiArguments();
            return webUtilsApi.get().urls.liveStreamToken(
                    arg[0],
                    arg[1],
                    arg[2],
                    arg[3],
                    arg[4],
                    getCustomFlag());
        } else {
            return "";
        }
    }

    public String getLiveStreamInfo() {
        if (Empty.isNullOrEmpty("")) {
            String[] arg = getApiArguments();
            return webUtilsApi.get().urls.liveStreamInfo(
                    arg[0],
                    arg[1],
                    arg[2],
                    arg[3],
                    arg[4],
                    getCustomFlag());
        } else {
            return "";
        }
    }

    /**
     * Opens url to external web browser
     *
     * @param act activity
     * @param url url to open
     */
    public static void openWebsite(Activity act, String url) {
        // Exceptions from parsing or starting the activity are logged, for example
        // ActivityNotFoundException when no app can show the URL.
        try {
            if (!Empty.isNullOrEmpty(url)) {
                if (!url.toLowerCase().startsWith("http")) {
                    url = "http://" + url;
                }
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                act.startActivity(browserIntent);
            }
        } catch (Exception e) {
            Timber.e(e, "Error occurred while accessing website url.");
        }
    }

    /**
     * Sets the compatibility mixed content mode on the given settings,
     * via reflection below lollipop
     *
     * @param settings settings where mixed content mode is set
     */
    public static void enableMixedContent(WebSettings settings) {
        // From Lollipop the setter is called directly. On older versions it is looked up by
        // reflection, and any failure is swallowed so WebView setup continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        } else {
            try {
                Method method = WebSettings.class.getMethod("setMixedContentMode", new Class[]{int.class});
                if (method != null) {
                    method.invoke(settings, WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
            } catch (Exception e) {
                // ignored
            }
        }
    }

    public static void sendEmail(Activity activity, String email) {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("plain/text");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{email});

        // The chooser has an empty title. Only the recipient is filled in, with no subject or
        // body.
        activity.startActivity(Intent.createChooser(emailIntent, ""));
    }

    public static WebSettings setupWebView(WebView webView, WebViewClient webViewClient) {
        webView.setWebViewClient(webViewClient);
        WebSettings settings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Media may autoplay without a tap, but only on Lollipop and later.
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        settings.setJavaScriptEnabled(true);
        WebUtils.enableMixedContent(settings);
        return settings;
    }

    /**
     * Shows simple html data given in string in webview.
     */
    public static void loadHtmlData(WebView webView, String data, int backgroundColor) {
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setBackgroundColor(backgroundColor);
        // Image width is capped at the view width, and the bundled asset stylesheet is linked. The
        // body has zero margin and padding so the content lines up with the view's edges.
        String html = "<html><head>" +
                "<style>img {max-width: 100%;height: auto;}</style>\n" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/style.css\" />" +
                "</head>" +
                "<body style=\"margin:0 0 0 0; padding:0 0 0 0;\">" +
                data +
                "</body></html>";
        // Using an asset base URL lets the relative and file resources in the data resolve.
        String base = "file:///android_asset/style.css";
        String mimeType = "text/html; charset=utf-8";
        webView.loadDataWithBaseURL(base, html, mimeType, "utf-8", "");
    }

    /**
     * Disables scrolling of the webview and shows the given html data in it
     *
     * @param webView         webview to set up
     * @param data            to display on webview
     * @param backgroundColor color of webview
     */
    public static void setupWebViewScrolling(WebView webView, String data, int backgroundColor) {

        if (webView == null) {
            return;
        }
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollContainer(false);

        // Returning true consumes only move events, which stops the content from scrolling. Taps
        // and other events still reach the WebView.
        webView.setOnTouchListener((v, event) -> {
            if (isTouchMove(v, event)) {
                return true;
            } else {
                return false;
            }
        });

        loadHtmlData(webView, data, backgroundColor);
    }

    private static boolean isTouchMove(View v, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }

    /**
     * The project id picks the application path segment of the RTMP address on the default port
     * 1935. An unknown, null or empty id falls through to the "studio-b" segment. The token is
     * inserted as it is, so a null token becomes the text "null".
     */
    public static String buildStreamUrl(String streamName, String projectIdString, String token) {
        String url;
        if (!Empty.isNullOrEmpty(projectIdString)) {
            // the stream application depends on the project
            switch (projectIdString) {
                case "prj::PROJECT_ID_A":
                    url = String.format("rtmp://%s:1935/%s/%s?token=%s",
                                        "livestream.media-host.example", "studio-a", streamName, token);
                    break;
                case "prj::PROJECT_ID_B":
                    url = String.format("rtmp://%s:1935/%s/%s?token=%s",
                                        "livestream.media-host.example", "studio-b", streamName, token);
                    break;
                case "prj::PROJECT_ID_C":
                    url = String.format("rtmp://%s:1935/%s/%s?token=%s",
                                        "livestream.media-host.example", "studio-c", streamName, token);
                    break;
                default:
                    url = String.format("rtmp://%s:1935/%s/%s?token=%s",
                                        "livestream.media-host.example", "studio-b", streamName, token);
            }
        } else {
            url = String.format("rtmp://%s:1935/%s/%s?token=%s",
                                "livestream.media-host.example", "studio-b", streamName, token);
        }
        return url;
    }

    /**
     * Replaces only the "/{lang}/" segment form. For English that segment collapses to "/", and
     * other languages fall back to the locale language and then to "de". For example, with
     * language "fr", params "p1" and an empty token, "/{lang}/x{params}?token={token}" becomes
     * "/fr/x/p1", and "?isCustom=true" is added when the flag is set.
     */
    public static String resolveUrl(String urlFormat, String params, String token) {
        String lang = AppUtils.getLanguage();
        if ("en".equals(lang)) {
            urlFormat = urlFormat.replace("/{lang}/", "/");
        } else {
            if (Empty.isNullOrEmpty(lang)) {
                lang = LorleTecApp.getLocaleLanguage();
                if (Empty.isNullOrEmpty(lang)) {
                    lang = "de";
                }
            }

            urlFormat = urlFormat.replace("/{lang}/", "/" + lang + "/");
        }
        // An empty token removes the placeholder and then its "?token=" or "&token=" key, so no
        // empty token parameter remains.
        if (Empty.isNullOrEmpty(token)) {
            urlFormat = urlFormat.replace("{token}", "").replace("?token=", "").replace("&token=", "");
        } else {
            urlFormat = urlFormat.replace("{token}", token);
        }
        // Only null drops the params segment. An empty string still inserts a lone "/".
        if (params == null) {
            urlFormat = urlFormat.replace("{params}", "");
        } else {
            urlFormat = urlFormat.replace("{params}", "/" + params);
        }
        // "&" is used if a query already exists, otherwise "?" starts one.
        if (BuildConfig.ALWAYS_TRUE) {
            urlFormat = urlFormat.contains("?") ? urlFormat + "&isCustom=true" : urlFormat + "?isCustom=true";
        }
        return urlFormat;
    }

    /**
     * @param categoryId - category reference id
     * @param projectId  - post id
     * @param authToken  - used auth token
     * @return online training url
     */
    public static String getOnlineTrainingUrl(String categoryId, String projectId, String authToken) {
        final String urlFormat = "https://www.training-hub.example/{lang}-{country}/online-training-android{params}/online-training/{catRefId}/{postId}?token={token}";
        String url = BuildConfig.ALIAS_OF_B_ALT ?
                !Empty.isNullOrEmpty("")
                        ? buildUrl(urlFormat, "", authToken)
                        : buildUrl(urlFormat, "prj::PROJECT_ID_B", authToken)
                : buildUrlWithParams(urlFormat, authToken);
        // These placeholders are unknown to applyUrlPlaceholders, so they survive it and are
        // filled here. A null id makes String.replace throw NullPointerException.
        return url.replace("{catRefId}", categoryId)
                  .replace("{postId}", projectId);
    }


    /**
     * Builds the exercise url
     *
     * @param catRefId - Id of category
     * @param params - project path segment
     * @param projectId - Id of exercise
     * @param authToken - used auth token
     * @return exercise url
     */
    public static String getExerciseUrlEl(String catRefId, String params, String projectId, String authToken) {
        final String urlFormat = "https://www.training-hub.example/{lang}/online-training-el-android{project}/online-training/{catRefId}/{exercId}?token={token}";
        // params fills the {project} slot, giving "/params" or nothing when it is null. The
        // category and exercise ids are substituted afterwards.
        String url = applyUrlPlaceholders(urlFormat, params, null, authToken, true);
        return url.replace("{catRefId}", catRefId)
                .replace("{exercId}", projectId);
    }

    /**
     * Builds the exercise url
     *
     * @param catRefId - Id of category
     * @param params - project path segment
     * @param projectId - Id of exercise
     * @param authToken - used auth token
     * @return exercise url
     */
    public static String getExerciseUrlEa(String catRefId, String params, String projectId, String authToken) {
        final String urlFormat = "https://www.training-hub.example/{lang}/online-training-ea-android{project}/online-training/{catRefId}/{exercId}?token={token}";
        String url = applyUrlPlaceholders(urlFormat, params, null, authToken, true);
        return url.replace("{catRefId}", catRefId)
                .replace("{exercId}", projectId);
    }

    /**
     * Drops the params and token and sets the language, with the same rules as resolveUrl.
     */
    public static String buildUrlDefault(String urlFormat) {
        return resolveUrl(urlFormat, null, null);
    }

    /**
     * @return online training url
     */
    public String getOnlineTrainingContent(String token) {
        // An empty token returns null without touching the API.
        return Empty.isNullOrEmpty(token)
                ? null
                : webUtilsApi.get().urls.onlineTrainingContent("https://www.training-hub.example", getLanguageCode(), token, prefs.getAuthToken());
    }

    public String getSubscriptionContent(String token) {
        return webUtilsApi.get().urls.subscriptionContent("https://www.training-hub.example", getLanguageCode(), token, prefs.getAuthToken(), getCustomFlag());
    }

    public String getTrainerContent(String token) {
        return webUtilsApi.get().urls.trainerContent("https://www.training-hub.example", getLanguageCode(), token, prefs.getAuthToken());
    }

    public String getMemberContent(String token) {
        return webUtilsApi.get().urls.memberContent("https://www.training-hub.example", getLanguageCode(), token, prefs.getAuthToken());
    }

    /**
     * This call and the next two pass only the token from authDataStore, with no base URL,
     * language or custom flag.
     */
    public String getSportrickToken() {
        return webUtilsApi.get().urls.sportrickToken(authDataStore.getSportrickToken());
    }

    public String getSportrickData() {
        return webUtilsApi.get().urls.sportrickData(authDataStore.getSportrickToken());
    }

    public String getSportrickProfile() {
        return webUtilsApi.get().urls.sportrickProfile(authDataStore.getSportrickToken());
    }

    public String getPlanContent(String token) {
        return webUtilsApi.get().urls.planContent("https://www.training-hub.example", getLanguageCode(), token, prefs.getAuthToken(), getCustomFlag());
    }

    public String getDefaultContent() {
        return webUtilsApi.get().urls.defaultContent();
    }

    public String getDefaultData() {
        return webUtilsApi.get().urls.defaultContent();
    }

    public String getCourseDetails(String courseId, String courseDetailId) {
        return webUtilsApi.get().urls.courseDetails("https://www.training-hub.example", getLanguageCode(), courseId, courseDetailId, getCustomFlag());
    }

    public String getReportContent(String token) {
        return webUtilsApi.get().urls.reportContent("https://www.training-hub.example", getLanguageCode(), token, prefs.getAuthToken(), getCustomFlag());
    }

    public String getFallbackContent() {
        return webUtilsApi.get().urls.defaultContent();
    }

    public String getLocalizedContent(String token, String path) {
        return webUtilsApi.get().urls.localizedContent("https://www.training-hub.example", getLanguageCode(), token, path, getCustomFlag());
    }

    public String getMediaContent(String token) {
        return webUtilsApi.get().urls.mediaContent("https://www.training-hub.example", getLanguageCode(), token, prefs.getAuthToken(), getCustomFlag());
    }

    /**
     * Builds a fresh Bundle each time with three fixed boolean options for a web view screen.
     */
    public Bundle createWebViewArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IGNORE_SSL", false);
        bundle.putBoolean("KEY_IGNORE_BACK", true);
        bundle.putBoolean("KEY_NO_JS_INTERFACE", true);
        return bundle;
    }

    public String getAppointmentContent(String token, String categoryId) {
        String[] arg = getApiArguments();
        return webUtilsApi.get().urls.appointmentContent(
                arg[0],
                arg[1],
                arg[2],
                arg[3],
                token,
                categoryId,
                arg[4],
                getCustomFlag());
    }

    public static String buildUrlWithParams(String urlFormat, String params) {
        return buildUrl(urlFormat, null, params);
    }

    public static String buildUrlWithoutToken(String urlFormat) {
        return buildUrl(urlFormat, null, null);
    }

    /**
     * Note the shift: this method's projectId becomes applyUrlPlaceholders' params argument, so it
     * lands in {params}, while {project} is removed.
     */
    public static String buildUrl(String urlFormat, String projectId, String authToken) {
        return applyUrlPlaceholders(urlFormat, null, projectId, authToken, true);
    }

    /**
     * Each placeholder is replaced only when present, so templates may use any subset. Each one is
     * replaced at every occurrence through String.replace.
     */
    public static String applyUrlPlaceholders(String url, String projectId, String params, String authToken, boolean addCustom) {
        if (url.contains("{lang}")) {
            url = url.replace("{lang}", getLanguageCode());
        }
        if (url.contains("{country}")) {
            url = url.replace("{country}", getCountryCode());
        }
        if (url.contains("{project}")) {
            if (projectId == null) {
                url = url.replace("{project}", "");
            } else {
                url = url.replace("{project}", "/" + projectId);
            }
        }
        if (url.contains("{token}")) {
            if (Empty.isNullOrEmpty(authToken)) {
                // The order matters. "?token=&" becomes "?" first, so "?token=&removeNavi=true"
                // turns into "?removeNavi=true". If "?token=" were removed first, the remaining
                // query would start with "&".
                url = url.replace("{token}", "").replace("?token=&", "?").replace("?token=", "").replace("&token=", "");
            } else {
                url = url.replace("{token}", authToken);
            }
        }
        // As in the {project} case, only null omits the segment, and any other value is inserted
        // after a "/".
        if (url.contains("{params}")) {
            if (params == null) {
                url = url.replace("{params}", "");
            } else {
                url = url.replace("{params}", "/" + params);
            }
        }
        // This runs last, so the flag follows any token and params, and callers can skip it with
        // addCustom false.
        if (addCustom && BuildConfig.ALWAYS_TRUE) {
            url = url.contains("?") ? url + "&isCustom=true" : url + "?isCustom=true";
        }
        return url;
    }

    private static String getCountryCode() {
        String country = AppUtils.getCountry();
        return Empty.isNullOrEmpty(country) ? "de" : country;
    }
}
