/*
 * Replacement backend (the app's real server can't be had here): a small HTTP server on 127.0.0.1
 * that serves the routes of the app's RestApi from an in-memory state loaded from a seed JSON file.
 * Requests are read as RestApi sends them (query, multipart text parts, form fields, JSON bodies);
 * every write changes what later reads return. Errors come as {"error": ...} with the status code
 * the app's presenters check. Sign-in is a plain stand-in (see AuthRoutes). Object PUTs (the S3
 * client's uploads, path-style) are kept in memory and served back by GET. Each area of the app
 * registers its routes from its own *Routes class.
 *
 * Seed placeholders, replaced when the seed is loaded: {server} = this server's base URL,
 * {day+N HH:MM} = epoch seconds of that local time N days from today, {timezone} = this machine's
 * time zone. The seed's "objects" (path -> base64 bytes) are stored files, such as images.
 */
package com.renvetor.workman.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {

    /** A route answers with an object that is sent as JSON with 200, or throws {@link HttpError}. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    public static class HttpError extends RuntimeException {
        final int code;
        final JsonObject body = new JsonObject();

        public HttpError(int code, String message) {
            super(message);
            this.code = code;
            body.addProperty("error", message);
        }

        public HttpError with(String key, JsonElement value) {
            if (!body.has("additionalInfo")) body.add("additionalInfo", new JsonObject());
            body.getAsJsonObject("additionalInfo").add(key, value);
            return this;
        }
    }

    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, List<String>> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public byte[] body = new byte[0];
        public String contentType = "";
        /** the signed-in user's id, 0 on open routes */
        public int userId;

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** a query parameter, multipart text part or form field; "name[]" lists are read as "name" */
        public String param(String name) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        public List<String> list(String name) {
            List<String> values = params.get(name);
            return values == null ? Collections.<String>emptyList() : values;
        }

        public int intParam(String name) {
            String value = param(name);
            if (value == null) throw new HttpError(400, "Missing " + name);
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                throw new HttpError(400, "Invalid " + name);
            }
        }

        public JsonElement json() {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }

        void add(String name, String value) {
            if (name.endsWith("[]")) name = name.substring(0, name.length() - 2);
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final JsonObject state;
    /** the last PIN made for each phone or e-mail (stands for the SMS or e-mail the real server sends) */
    public final Map<String, String> pins = new ConcurrentHashMap<>();
    /** bearer token -> user id */
    public final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    /** objects PUT to the object store, by path */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> open = new ConcurrentHashMap<>();
    private final HttpServer server;
    private final String url;

    public Backend(int port, String seed) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        state = JsonParser.parseString(expand(seed)).getAsJsonObject();
        if (state.has("objects")) {
            for (Map.Entry<String, JsonElement> object : state.getAsJsonObject("objects").entrySet()) {
                objects.put(object.getKey(), Base64.getDecoder().decode(object.getValue().getAsString()));
            }
        }
        server.createContext("/", this::serve);
        AuthRoutes.register(this);
        FeedRoutes.register(this);
        TaskRoutes.register(this);
        CheckOutRoutes.register(this);
        LeadRoutes.register(this);
        InspectionRoutes.register(this);
        NoteRoutes.register(this);
        ChatRoutes.register(this);
    }

    public static Backend start(int port, String seed) throws IOException {
        Backend backend = new Backend(port, seed);
        backend.server.start();
        System.out.println("Backend replacement on " + backend.url);
        return backend;
    }

    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
    }

    /** a route that needs the bearer token; path as RestApi writes it, leading slash or not */
    public void route(String method, String path, Route route) {
        routes.put(key(method, path), route);
    }

    /** a route that needs no token */
    public void openRoute(String method, String path, Route route) {
        route(method, path, route);
        open.put(key(method, path), true);
    }

    private static String key(String method, String path) {
        return method + " " + path.replaceAll("^/+", "");
    }

    // ---- state helpers

    public JsonArray table(String name) {
        if (!state.has(name)) state.add(name, new JsonArray());
        return state.getAsJsonArray(name);
    }

    /** the row of a table whose key (e.g. "id") equals the value, or null */
    public JsonObject find(String table, String key, int value) {
        for (JsonElement row : table(table)) {
            JsonElement field = row.getAsJsonObject().get(key);
            if (field != null && !field.isJsonNull() && field.getAsInt() == value) return row.getAsJsonObject();
        }
        return null;
    }

    public JsonObject require(String table, String key, int value) {
        JsonObject row = find(table, key, value);
        if (row == null) throw new HttpError(400, "No such " + table + " " + value);
        return row;
    }

    /** the next free id of a table */
    public int nextId(String table) {
        int max = 0;
        for (JsonElement row : table(table)) {
            JsonElement id = row.getAsJsonObject().get("id");
            if (id != null) max = Math.max(max, id.getAsInt());
        }
        return max + 1;
    }

    public JsonObject user(Request request) {
        return require("users", "id", request.userId);
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath().replaceAll("^/+", "");
        Request request = new Request(method, URLDecoder.decode(path, "UTF-8"));
        int code = 200;
        byte[] out;
        String type = "application/json";
        try {
            readQuery(request, exchange.getRequestURI().getRawQuery());
            request.body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            request.contentType = contentType == null ? "" : contentType;
            if (request.contentType.startsWith("multipart/")) readMultipart(request);
            if (request.contentType.startsWith("application/x-www-form-urlencoded")) {
                readQuery(request, new String(request.body, StandardCharsets.UTF_8));
            }
            Route route = routes.get(key(method, request.path));
            if (route == null && "PUT".equals(method)) {
                String sha = exchange.getRequestHeaders().getFirst("x-amz-content-sha256");
                if (sha != null && sha.startsWith("STREAMING-")) request.body = unchunk(request.body);
                objects.put(request.path, request.body);
                // the S3 client checks the stored bytes against the ETag, an MD5 in hex
                exchange.getResponseHeaders().set("ETag", "\"" + String.format("%032x",
                        new BigInteger(1, MessageDigest.getInstance("MD5").digest(request.body))) + "\"");
                out = new byte[0];
            } else if (route == null && "GET".equals(method) && objects.containsKey(request.path)) {
                out = objects.get(request.path);
                type = "application/octet-stream";
            } else if (route == null) {
                throw new HttpError(404, "No route " + method + " " + request.path);
            } else {
                if (!open.containsKey(key(method, request.path))) authorize(request, exchange);
                Object answer;
                synchronized (this) {
                    answer = route.handle(request);
                }
                // a route with nothing to list answers null: 204 No Content
                if (answer == null) code = 204;
                out = answer == null ? new byte[0] : (answer instanceof JsonElement ? answer.toString() : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            code = e.code;
            out = e.body.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            HttpError error = new HttpError(500, String.valueOf(e));
            out = error.body.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private void authorize(Request request, HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        Integer user = header != null && header.startsWith("Bearer ") ? tokens.get(header.substring(7)) : null;
        if (user == null) throw new HttpError(401, "Not signed in");
        request.userId = user;
    }

    /** a fresh bearer token for a user */
    public String issueToken(int userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    private static void readQuery(Request request, String query) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            request.add(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void readMultipart(Request request) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(request.contentType);
        if (!m.find()) throw new HttpError(400, "No multipart boundary");
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = request.body;
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int end = indexOf(body, delimiter, start);
            if (end < 0) break;
            byte[] part = Arrays.copyOfRange(body, start, end - 2); // CRLF before the next delimiter
            int split = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            String headers = new String(part, 0, split, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(part, split + 4, part.length);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (headers.contains("filename=")) request.files.put(name.group(1), content);
                else request.add(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            at = end;
        }
    }

    /** the data of an S3 streaming upload: "size-hex;chunk-signature=...\r\n" data "\r\n" ..., ending with size 0 */
    private static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int at = 0;
        while (at < body.length) {
            int eol = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            int size = Integer.parseInt(new String(body, at, eol - at, StandardCharsets.ISO_8859_1).split(";")[0], 16);
            if (size == 0) break;
            out.write(body, eol + 2, size);
            at = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private String expand(String seed) {
        Matcher m = Pattern.compile("\\{day([+-]\\d+)? (\\d\\d):(\\d\\d)\\}").matcher(seed.replace("{server}", url).replace("{timezone}", ZoneId.systemDefault().getId()));
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            LocalDate day = LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1)));
            long seconds = day.atTime(LocalTime.of(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))))
                    .atZone(ZoneId.systemDefault()).toEpochSecond();
            m.appendReplacement(out, String.valueOf(seconds));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** Start command: java ... Backend [seed.json] [port] */
    public static void main(String[] args) throws Exception {
        String seed = new String(Files.readAllBytes(Paths.get(args.length > 0 ? args[0] : "stubs/backend/seed.json")), StandardCharsets.UTF_8);
        start(args.length > 1 ? Integer.parseInt(args[1]) : 0, seed);
    }
}
