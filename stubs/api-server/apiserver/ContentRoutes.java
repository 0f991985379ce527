package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The content part of the backend stand-in: the data of routines, company fitness and the
 * workout playlists that the media routes serve (an automatic playlist with two stations), and a
 * second live class in another category, some days ahead, for the livestream calendar and filter.
 * Data: seed-content.json beside the main seed, added to the collections of the same names; a
 * livestream dated "now+Nd" is dated N days after the server's start.
 */
final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register(ApiServer server) {
        Path file = Path.of(System.getProperty("apiserver.seed", "stubs/api-server/seed.json")).resolveSibling("seed-content.json");
        if (!Files.exists(file)) {
            return;
        }
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(in).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                e.getValue().getAsJsonArray().forEach(i -> server.collection(e.getKey()).add(i.getAsJsonObject()));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
        server.collection("livestreams").forEach(l -> {
            Matcher ahead = Pattern.compile("now\\+(\\d+)d").matcher(String.valueOf(ApiServer.str(l, "livestream_date")));
            if (ahead.matches()) {
                Instant date = Instant.now().plus(Integer.parseInt(ahead.group(1)), ChronoUnit.DAYS).truncatedTo(ChronoUnit.MILLIS);
                l.addProperty("livestream_date", date.toString());
            }
        });
    }
}
