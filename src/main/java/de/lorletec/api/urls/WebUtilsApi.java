/*
 * Every public method fixes a page name and hands its arguments to one builder. The builder
 * appends the non-empty path parts to a base address and adds the token and the custom flag as
 * query parameters. Methods that take a country join it with the language into one locale segment,
 * while the others put the language in alone. Urls holds no state, so calls are independent and
 * need no order.
 */
package de.lorletec.api.urls;

import android.net.Uri;

/**
 * Builds the addresses of the web content the app shows in its web views: studio, profile, course
 * and training pages on the training hub, and the Sportrick pages. Every page gets the user's
 * token as a query parameter when there is one, and "isCustom=true" when the custom flag is set.
 */
public class WebUtilsApi {

    /**
     * Base address of the Sportrick pages, which, unlike the other pages, take no locale and no
     * project.
     */
    private static final String SPORTRICK_URL = "https://www.sportrick.example";

    public final Urls urls = new Urls();

    public static class Urls {

        public String studioContent(String base, String lang, String country, String project, String id, String token, Boolean custom) {
            return build(base, locale(lang, country), "studio-android", project, token, custom, "content", id);
        }

        public String studioList(String base, String lang, String country, String project, String token, Boolean custom) {
            return build(base, locale(lang, country), "studio-android", project, token, custom, "list");
        }

        public String studioDetails(String base, String lang, String country, String project, String id, String token, Boolean custom) {
            return build(base, locale(lang, country), "studio-android", project, token, custom, "details", id);
        }

        public String legacyContent(String base, String lang, String country, String project, String token, Boolean custom) {
            // No segments follow the project, so the path ends at the project or, when there is no
            // project, at the page name.
            return build(base, locale(lang, country), "legacy-android", project, token, custom);
        }

        public String settingsContent(String base, String lang, String country, String project, String token, Boolean custom) {
            return build(base, locale(lang, country), "settings-android", project, token, custom);
        }

        public String profileContent(String base, String lang, String country, String project, String id, String token, Boolean custom) {
            return build(base, locale(lang, country), "profile-android", project, token, custom, id);
        }

        public String courseContent(String base, String lang, String country, String id, String token, Boolean custom) {
            // Course pages take no project, so a course URL is base/locale/course-android/id.
            return build(base, locale(lang, country), "course-android", null, token, custom, id);
        }

        public String liveStreamToken(String base, String lang, String country, String project, String token, Boolean custom) {
            return build(base, locale(lang, country), "livestream-android", project, token, custom, "token");
        }

        public String liveStreamInfo(String base, String lang, String country, String project, String token, Boolean custom) {
            return build(base, locale(lang, country), "livestream-android", project, token, custom, "info");
        }

        public String onlineTrainingContent(String base, String lang, String contentToken, String token) {
            // The language goes in alone, with no country, and custom is null, so isCustom is
            // never added.
            return build(base, lang, "online-training-android", null, token, null, contentToken);
        }

        public String subscriptionContent(String base, String lang, String contentToken, String token, Boolean custom) {
            return build(base, lang, "subscription-android", null, token, custom, contentToken);
        }

        public String trainerContent(String base, String lang, String contentToken, String token) {
            return build(base, lang, "trainer-android", null, token, null, contentToken);
        }

        public String memberContent(String base, String lang, String contentToken, String token) {
            return build(base, lang, "member-android", null, token, null, contentToken);
        }

        public String planContent(String base, String lang, String contentToken, String token, Boolean custom) {
            return build(base, lang, "plan-android", null, token, custom, contentToken);
        }

        public String reportContent(String base, String lang, String contentToken, String token, Boolean custom) {
            return build(base, lang, "report-android", null, token, custom, contentToken);
        }

        public String mediaContent(String base, String lang, String contentToken, String token, Boolean custom) {
            return build(base, lang, "media-android", null, token, custom, contentToken);
        }

        public String localizedContent(String base, String lang, String contentToken, String path, Boolean custom) {
            // The caller's path is split at slashes into segments, and contentToken is sent as the
            // token query, not as a path part.
            return build(base, lang, path, null, contentToken, custom);
        }

        public String courseDetails(String base, String lang, String courseId, String courseDetailId, Boolean custom) {
            // No user token is sent: the URL carries only the two ids and, when set, isCustom. An
            // empty courseDetailId is left out, giving base/lang/course-android/courseId.
            return build(base, lang, "course-android", null, null, custom, courseId, courseDetailId);
        }

        public String appointmentContent(String base, String lang, String country, String project, String contentToken, String categoryId, String token, Boolean custom) {
            // The category id follows the content token, so a null categoryId leaves the URL
            // ending at the content token.
            return build(base, locale(lang, country), "online-appointments-android", project, token, custom, contentToken, categoryId);
        }

        public String sportrickToken(String sportrickToken) {
            return build(SPORTRICK_URL, null, "token", null, sportrickToken, null);
        }

        public String sportrickData(String sportrickToken) {
            return build(SPORTRICK_URL, null, "data", null, sportrickToken, null);
        }

        public String sportrickProfile(String sportrickToken) {
            return build(SPORTRICK_URL, null, "profile", null, sportrickToken, null);
        }

        /**
         * The start page of the training hub.
         */
        public String defaultContent() {
            return "https://www.training-hub.example";
        }

        private static String locale(String lang, String country) {
            // Example: ("de", "AT") gives "de-AT", ("de", null) gives "de", and (null, "AT") gives
            // "AT". With two empty values the empty lang is returned, and build then skips it.
            if (country == null || country.isEmpty()) {
                return lang;
            }
            return lang == null || lang.isEmpty() ? country : lang + "-" + country;
        }

        /**
         * base/locale/page/project/segments...?token=..&isCustom=true, leaving out every empty part.
         * Path parts are escaped, so an id with a slash stays one segment.
         */
        private static String build(String base, String locale, String page, String project, String token,
                                    Boolean custom, String... segments) {
            // Any path and query already in base are kept; new segments go after its existing
            // path.
            Uri.Builder b = Uri.parse(base).buildUpon();
            appendPath(b, locale);
            if (page != null) {
                // Splitting lets a page name like "a/b" become two segments, which a single
                // appendPath would encode as one; empty pieces from stray slashes are skipped.
                for (String p : page.split("/")) {
                    appendPath(b, p);
                }
            }
            appendPath(b, project);
            for (String s : segments) {
                appendPath(b, s);
            }
            // An empty token counts as none, so a "token=" with no value is never added.
            if (token != null && !token.isEmpty()) {
                b.appendQueryParameter("token", token);
            }
            // Boolean.TRUE.equals accepts null, so a null flag counts as false and throws no
            // NullPointerException.
            if (Boolean.TRUE.equals(custom)) {
                b.appendQueryParameter("isCustom", "true");
            }
            return b.build().toString();
        }

        private static void appendPath(Uri.Builder b, String part) {
            if (part != null && !part.isEmpty()) {
                b.appendPath(part);
            }
        }
    }
}
