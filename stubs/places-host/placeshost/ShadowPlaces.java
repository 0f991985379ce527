package placeshost;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.lorletec.core.api.ApiFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stands in for the Places SDK's client of Google's Places web service (the SDK's own client needs Java 21, as
 * java.lang.MatchException, and Google's servers): Places' initialization and createClient, as a Robolectric shadow (a test registers it with
 * {@code @Config(shadows = ShadowPlaces.class)}). The client asks the API stand-in (the app's API address, {@code api.url}),
 * whose PlacesRoutes serve a small gazetteer, on its own thread as the real client does: findAutocompletePredictions
 * gives the SDK's predictions for the typed text, fetchPlace the chosen place with the fields asked for (name,
 * address, address components with the country, location). The SDK's own model classes do the rest. The stand-in
 * service takes no key, so initialization keeps none.
 */
@Implements(value = Places.class, isInAndroidSdk = false)
public class ShadowPlaces {

    private static boolean initialized;

    @Resetter
    public static void reset() {
        initialized = false;
    }

    @Implementation
    protected static void initializeWithNewPlacesApiEnabled(Context context, String apiKey) {
        initialized = true;
    }

    @Implementation
    protected static boolean isInitialized() {
        return initialized;
    }

    @Implementation
    protected static PlacesClient createClient(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return (PlacesClient) Proxy.newProxyInstance(PlacesClient.class.getClassLoader(), new Class<?>[]{PlacesClient.class},
                (client, method, args) -> switch (method.getName()) {
                    case "findAutocompletePredictions" -> call(() -> predictions((FindAutocompletePredictionsRequest) args[0]));
                    case "fetchPlace" -> call(() -> place((FetchPlaceRequest) args[0]));
                    case "hashCode" -> System.identityHashCode(client);
                    case "equals" -> client == args[0];
                    case "toString" -> "PlacesClient (stand-in)";
                    // Any other PlacesClient call, such as fetchPhoto or findCurrentPlace, throws
                    // UnsupportedOperationException here, where the SDK's client serves it.
                    default -> throw new UnsupportedOperationException(method.getName());
                });
    }

    private static <T> Task<T> call(Callable<T> request) {
        TaskCompletionSource<T> result = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                result.setResult(request.call());
            } catch (Exception e) {
                // A failure reaches the task as the thrown exception itself, such as the
                // IOException from http, where the SDK fails its tasks with ApiException.
                result.setException(e);
            }
        }, "places-client").start();
        return result.getTask();
    }

    private static FindAutocompletePredictionsResponse predictions(FindAutocompletePredictionsRequest request) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("input", request.getQuery());
        if (request.getSessionToken() != null) {
            body.addProperty("sessionToken", request.getSessionToken().toString());
        }
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (JsonElement e : http("POST", "v1/places:autocomplete", body).getAsJsonArray("suggestions")) {
            JsonObject p = e.getAsJsonObject().getAsJsonObject("placePrediction");
            JsonObject format = p.getAsJsonObject("structuredFormat");
            // Predictions carry only the place id and the three texts; the SDK's predictions also
            // carry place types, distance and matched-text spans, which stay unset here.
            predictions.add(AutocompletePrediction.builder(p.get("placeId").getAsString())
                    .setFullText(text(p, "text"))
                    .setPrimaryText(text(format, "mainText"))
                    .setSecondaryText(text(format, "secondaryText"))
                    .build());
        }
        return FindAutocompletePredictionsResponse.newInstance(predictions);
    }

    private static FetchPlaceResponse place(FetchPlaceRequest request) throws IOException {
        JsonObject p = http("GET", "v1/places/" + request.getPlaceId(), null);
        List<Place.Field> fields = request.getPlaceFields();
        // Only id, display name, formatted address, location and address components are filled;
        // any other requested field stays unset here, where the SDK's client would fill it from
        // the service.
        Place.Builder place = Place.builder();
        if (fields.contains(Place.Field.ID)) place.setId(p.get("id").getAsString());
        if (fields.contains(Place.Field.DISPLAY_NAME)) place.setDisplayName(text(p, "displayName"));
        if (fields.contains(Place.Field.FORMATTED_ADDRESS)) place.setFormattedAddress(p.get("formattedAddress").getAsString());
        if (fields.contains(Place.Field.LOCATION)) {
            JsonObject l = p.getAsJsonObject("location");
            place.setLocation(new LatLng(l.get("latitude").getAsDouble(), l.get("longitude").getAsDouble()));
        }
        if (fields.contains(Place.Field.ADDRESS_COMPONENTS)) {
            List<AddressComponent> components = new ArrayList<>();
            for (JsonElement e : p.getAsJsonArray("addressComponents")) {
                JsonObject c = e.getAsJsonObject();
                List<String> types = new ArrayList<>();
                c.getAsJsonArray("types").forEach(t -> types.add(t.getAsString()));
                components.add(AddressComponent.builder(c.get("longText").getAsString(), types)
                        .setShortName(c.get("shortText").getAsString()).build());
            }
            place.setAddressComponents(AddressComponents.newInstance(components));
        }
        return FetchPlaceResponse.newInstance(place.build());
    }

    private static String text(JsonObject o, String key) {
        return o.getAsJsonObject(key).get("text").getAsString();
    }

    private static JsonObject http(String method, String path, JsonObject body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiFactory.getBaseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        if (c.getResponseCode() != 200) {
            throw new IOException("Places stand-in answered " + c.getResponseCode() + " for " + path);
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
