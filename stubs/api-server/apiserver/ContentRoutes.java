/*
 * Loads seed-content.json, then turns each livestream date "now+Nd" into an ISO instant N days
 * after registration.
 */
package apiserver;


import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The content part of the backend stand-in: the data of routines, company fitness and the
 * workout playlists that the media routes serve (an automatic playlist with two stations), and a
 * second live class in another category, some days ahead, for the livestream calendar and filter,
 * and an on-demand class in a category of its own, which the on-demand list shows as that category.
 * Data: seed-content.json beside the main seed, added to the collections of the same names; a
 * livestream dated "now+Nd" is dated N days after the server's start.
 */
final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register(ApiServer server) {
        server.seed("seed-content.json");
        server.collection("livestreams").forEach(l -> {
            Matcher ahead = Pattern.compile("now\\+(\\d+)d").matcher(String.valueOf(ApiServer.str(l, "livestream_date")));
            if (ahead.matches()) {
                Instant date = Instant.now().plus(Integer.parseInt(ahead.group(1)), ChronoUnit.DAYS).truncatedTo(ChronoUnit.MILLIS);
                l.addProperty("livestream_date", date.toString());
            }
        });
    }
}
