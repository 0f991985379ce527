package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/**
 * The content part of the backend stand-in: the data of routines, company fitness and the
 * workout playlists that the media routes serve (an automatic playlist with two stations).
 * Data: seed-content.json beside the main seed, added to the collections of the same names.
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
    }
}
