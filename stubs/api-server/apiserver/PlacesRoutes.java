/*
 * Serves city predictions and details from the seeded "places" collection: autocomplete ranks
 * name-prefix matches ahead of matches further inside the name, and details looks a city up by its
 * id.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stands in for Google's Places web service (Places API, new), which the app's Places client asks for city
 * predictions and a place's details: a small gazetteer of cities (seed-places.json beside the main seed:
 * name, country, coordinates). Autocomplete (POST /v1/places:autocomplete, body {"input": text}) gives
 * the cities whose name starts with the text, then those whose name contains it elsewhere, at most five; place
 * details (GET /v1/places/{id}) give the city's name, address, country and location. Needs no key.
 */
final class PlacesRoutes {

    private PlacesRoutes() {
    }

    static void register(ApiServer server) {
        server.seed("seed-places.json");
        server.route("POST", "/v1/places:autocomplete", false, r -> autocomplete(server, r));
        server.route("GET", "/v1/places/{id}", false, r -> details(server.find("places", "_id", r.path.get("id"))));
    }

    private static JsonElement autocomplete(ApiServer server, ApiServer.Req r) {
        String input = String.valueOf(ApiServer.str(r.bodyObject(), "input")).trim().toLowerCase(Locale.ROOT);
        List<JsonObject> starts = new ArrayList<>();
        List<JsonObject> contains = new ArrayList<>();
        for (JsonObject p : server.collection("places")) {
            String name = ApiServer.str(p, "name").toLowerCase(Locale.ROOT);
            if (!input.isEmpty() && name.startsWith(input)) {
                starts.add(p);
            } else if (!input.isEmpty() && name.contains(input)) {
                contains.add(p);
            }
        }
        starts.addAll(contains);
        JsonArray suggestions = new JsonArray();
        for (JsonObject p : starts.subList(0, Math.min(5, starts.size()))) {
            JsonObject format = new JsonObject();
            format.add("mainText", text(ApiServer.str(p, "name")));
            format.add("secondaryText", text(ApiServer.str(p, "country")));
            JsonObject prediction = new JsonObject();
            prediction.addProperty("placeId", ApiServer.str(p, "_id"));
            prediction.add("text", text(address(p)));
            prediction.add("structuredFormat", format);
            JsonObject suggestion = new JsonObject();
            suggestion.add("placePrediction", prediction);
            suggestions.add(suggestion);
        }
        JsonObject out = new JsonObject();
        out.add("suggestions", suggestions);
        return out;
    }

    /**
     * Always answers the same fields and ignores any field mask, unlike the Places API, whose
     * Place Details call requires one (the X-Goog-FieldMask header or a fields parameter) and
     * fails without it.
     */
    private static JsonElement details(JsonObject p) {
        JsonObject location = new JsonObject();
        location.add("latitude", p.get("lat"));
        location.add("longitude", p.get("lng"));
        JsonArray components = new JsonArray();
        components.add(component(ApiServer.str(p, "name"), ApiServer.str(p, "name"), "locality"));
        components.add(component(ApiServer.str(p, "country"), ApiServer.str(p, "country_code"), "country"));
        JsonObject out = new JsonObject();
        out.addProperty("id", ApiServer.str(p, "_id"));
        out.add("displayName", text(ApiServer.str(p, "name")));
        out.addProperty("formattedAddress", address(p));
        out.add("location", location);
        out.add("addressComponents", components);
        return out;
    }

    private static String address(JsonObject p) {
        return ApiServer.str(p, "name") + ", " + ApiServer.str(p, "country");
    }

    private static JsonObject text(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        return o;
    }

    private static JsonObject component(String longText, String shortText, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("longText", longText);
        o.addProperty("shortText", shortText);
        JsonArray types = new JsonArray();
        types.add(type);
        o.add("types", types);
        return o;
    }
}
