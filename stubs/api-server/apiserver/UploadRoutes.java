/*
 * Registers two routes on ApiServer. The upload route parses a multipart form, checks api_key, the
 * SHA-1 signature and the timestamp, then stores the file and its description in the uploads
 * collection. The other lists a profile's seeded videos a page at a time.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for Cloudinary's upload API (POST /v1_1/{cloud}/{resource}/upload, the address the app's client
 * builds from its upload prefix, which points at this server). The multipart form is read as the media host
 * reads it: the account is found by cloud name and api_key, the request must carry the signature that the
 * account's secret gives over its other fields (sorted "key=value" pairs joined by "&amp;", then the secret,
 * SHA-1 in hex) and a timestamp within an hour; the file is kept and described (public id, type, format,
 * size, and the picture's width and height as read from it).
 * Also a profile's videos (activities with media.video). Data: seed-upload.json beside the main seed
 * ("cloudinary_accounts": cloud_name, api_key, api_secret; "videos").
 */
final class UploadRoutes {

    private final ApiServer s;

    private UploadRoutes(ApiServer s) {
        this.s = s;
    }

    static void register(ApiServer server) {
        UploadRoutes u = new UploadRoutes(server);
        server.seed("seed-upload.json");
        server.route("POST", "/v1_1/{cloud}/{resource}/upload", false, u::upload);
        // a profile's videos (newest first, 20 a page); count=1 gives their number
        server.route("GET", "/api/profile/{id}/videos", true, u::videos);
    }

    private JsonElement videos(ApiServer.Req r) {
        List<JsonObject> own = new ArrayList<>();
        synchronized (s) {
            for (JsonObject v : s.collection("videos")) {
                if (r.path.get("id").equals(ApiServer.str(v, "owner"))) own.add(v);
            }
        }
        if ("1".equals(r.query("count"))) {
            return new JsonPrimitive(own.size());
        }
        own.sort(Comparator.comparing((JsonObject v) -> String.valueOf(ApiServer.str(v, "created"))).reversed());
        int page = r.query("page") != null ? Integer.parseInt(r.query("page")) : 1;
        JsonArray out = new JsonArray();
        own.stream().skip((page - 1) * 20L).limit(20).forEach(out::add);
        return out;
    }

    private JsonElement upload(ApiServer.Req r) {
        String cloud = r.path.get("cloud");
        String resource = r.path.get("resource");
        Map<String, String> fields = new TreeMap<>();
        byte[] file = parseForm(r, fields);
        JsonObject account = s.findOrNull("cloudinary_accounts", "cloud_name", cloud);
        if (account == null || !ApiServer.str(account, "api_key").equals(fields.get("api_key"))) {
            throw new ApiServer.ApiError(401, 401, "Invalid api_key");
        }
        String signature = fields.remove("signature");
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            if (f.getKey().equals("api_key") || f.getKey().equals("resource_type") || f.getKey().equals("cloud_name")
                    || f.getValue().isEmpty()) continue;
            signed.append(signed.length() > 0 ? "&" : "").append(f.getKey()).append('=').append(f.getValue());
        }
        if (signature == null || !signature.equals(sha1(signed + ApiServer.str(account, "api_secret")))) {
            throw new ApiServer.ApiError(401, 401, "Invalid Signature");
        }
        long timestamp = Long.parseLong(fields.getOrDefault("timestamp", "0"));
        if (Math.abs(Instant.now().getEpochSecond() - timestamp) > 3600) {
            throw new ApiServer.ApiError(400, 400, "Stale request");
        }
        if (file == null || file.length == 0) {
            throw new ApiServer.ApiError(400, 400, "Missing required parameter - file");
        }
        String publicId = fields.getOrDefault("public_id", "up_" + UUID.randomUUID().toString().replace("-", ""));
        JsonObject o = new JsonObject();
        o.addProperty("public_id", publicId);
        o.addProperty("version", Instant.now().getEpochSecond());
        o.addProperty("resource_type", resource);
        o.addProperty("type", "upload");
        o.addProperty("bytes", file.length);
        o.addProperty("created_at", Instant.now().toString());
        // The format is only ever png (first byte 0x89) or jpg for a readable picture, and mp4 or
        // jpg otherwise, whereas Cloudinary reports the file's actual format.
        String format = "video".equals(resource) ? "mp4" : "jpg";
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(file));
            if (image != null) {
                o.addProperty("width", image.getWidth());
                o.addProperty("height", image.getHeight());
                format = file[0] == (byte) 0x89 ? "png" : "jpg";
            }
        } catch (IOException notAPicture) {
            // a video or another file: no picture size
        }
        o.addProperty("format", format);
        // The address uses the request's own Host and leaves out the v<version> segment that
        // Cloudinary puts before the public id.
        String url = r.exchange.getRequestHeaders().getFirst("Host") + "/" + cloud + "/" + resource + "/upload/" + publicId + "." + format;
        o.addProperty("url", "http://" + url);
        o.addProperty("secure_url", "https://" + url);
        JsonObject kept = o.deepCopy();
        kept.addProperty("file", Base64.getEncoder().encodeToString(file)); // the CDN delivers an uploaded picture's own bytes
        s.insert("uploads", kept, "upl", null);
        return o;
    }

    /** Reads a multipart/form-data body into its text fields; returns the bytes of its file part. */
    private static byte[] parseForm(ApiServer.Req r, Map<String, String> fields) {
        String type = r.exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            throw new ApiServer.ApiError(400, 400, "multipart/form-data expected");
        }
        byte[] body = r.raw;
        byte[] delimiter = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] file = null;
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] value = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = headers.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                file = value;
            } else {
                fields.put(name, new String(value, StandardCharsets.UTF_8));
            }
            at = next;
        }
        return file;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String sha1(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
