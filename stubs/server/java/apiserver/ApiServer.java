/*
 * Stand-in for the app's API server, which can't be had here. An HTTP server on 127.0.0.1 that answers the
 * paths the app's request classes call, from the data files under stubs/server/data: <path>.json holds the
 * answer to that path. routes.json says, per path, which list in the answer is paged and by which request
 * parameters, and which paths keep what the app posts (a comment, a like, a follow ...) so that a later read
 * of another path shows it. Paths without a data file get the "default" answer of routes.json.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class ApiServer {
    private final HttpServer http;
    private final Path data;
    private final JsonObject routes;
    /** What the app posted, per path that keeps it, oldest first. */
    private final Map<String, List<Map<String, String>>> kept = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(900000);

    private ApiServer(Path data) throws IOException {
        this.data = data;
        this.routes = JsonParser.parseString(read(data.resolve("routes.json"))).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on a free port of 127.0.0.1 with the data under stubs/server/data. */
    public static ApiServer start() throws IOException {
        return new ApiServer(Paths.get(System.getProperty("apiserver.data", "stubs/server/data")));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), params);
        } else if (type != null && type.startsWith("application/json") && body.length > 0) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        byte[] answer;
        int status = 200;
        try {
            String route = route(path);
            answer = answer(route, params).toString().getBytes(StandardCharsets.UTF_8);
            JsonObject headers = routeOf(route).getAsJsonObject("headers");
            if (headers != null) {
                Map<String, String> values = new LinkedHashMap<>(params);
                values.put("_id", String.valueOf(ids.incrementAndGet()));
                for (String name : headers.keySet()) {
                    exchange.getResponseHeaders().add(name, fill(headers.get(name), values).getAsString());
                }
            }
        } catch (RuntimeException | IOException e) {
            status = 500;
            answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** The longest tail of the request path that routes.json names or a data file answers (the base URL may carry a prefix). */
    private String route(String path) {
        String tail = path;
        while (!tail.isEmpty()) {
            if (routes.getAsJsonObject("paths").has(tail) || Files.exists(data.resolve(tail.substring(1) + ".json"))) {
                return tail;
            }
            int next = tail.indexOf('/', 1);
            tail = next < 0 ? "" : tail.substring(next);
        }
        return path;
    }

    private synchronized JsonElement answer(String path, Map<String, String> params) throws IOException {
        JsonObject route = routeOf(path);
        if (route.has("keep")) {
            Map<String, String> item = new LinkedHashMap<>(params);
            item.put("_id", String.valueOf(ids.incrementAndGet()));
            item.put("_time", String.valueOf(System.currentTimeMillis()));
            kept.computeIfAbsent(path, k -> new ArrayList<>()).add(item);
        }
        Path file = data.resolve(path.substring(1) + ".json");
        JsonElement answer = Files.exists(file) ? JsonParser.parseString(read(file)) : routes.get("default").deepCopy();
        if (route.has("list")) {
            JsonArray list = at(answer, route.get("list").getAsString());
            if (list != null) {
                addKept(route, params, list);
                page(route, params, list);
            }
        }
        return answer;
    }

    private JsonObject routeOf(String path) {
        JsonObject paths = routes.getAsJsonObject("paths");
        return paths.has(path) ? paths.getAsJsonObject(path) : new JsonObject();
    }

    /** Items that the app posted to the paths named in "from", made into list items by "item", newest first. */
    private void addKept(JsonObject route, Map<String, String> params, JsonArray list) {
        if (!route.has("from")) {
            return;
        }
        JsonArray all = new JsonArray();
        JsonObject from = route.getAsJsonObject("from");
        for (String source : from.keySet()) {
            JsonObject rule = from.getAsJsonObject(source);
            List<Map<String, String>> posted = kept.getOrDefault(source, List.of());
            for (int i = posted.size() - 1; i >= 0; i--) {
                if (matches(rule.getAsJsonObject("match"), posted.get(i), params)) {
                    all.add(fill(rule.get("item"), posted.get(i)));
                }
            }
        }
        all.addAll(list);
        replace(list, all);
    }

    private static void replace(JsonArray list, JsonArray with) {
        while (list.size() > 0) {
            list.remove(0);
        }
        list.addAll(with);
    }

    /** A match {"listParam": "postedParam"} holds when the read asks for what was posted. */
    private static boolean matches(JsonObject match, Map<String, String> item, Map<String, String> params) {
        if (match == null) {
            return true;
        }
        for (String readParam : match.keySet()) {
            String posted = item.get(match.get(readParam).getAsString());
            if (posted == null || !posted.equals(params.get(readParam))) {
                return false;
            }
        }
        return true;
    }

    /** A template whose "$name" parts take the posted parameter of that name ("$_id", "$_time" too). */
    private static JsonElement fill(JsonElement template, Map<String, String> item) {
        if (template.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : template.getAsJsonObject().entrySet()) {
                out.add(e.getKey(), fill(e.getValue(), item));
            }
            return out;
        }
        if (template.isJsonPrimitive() && template.getAsJsonPrimitive().isString() && template.getAsString().contains("$")) {
            String text = template.getAsString();
            if (text.matches("\\$\\w+")) {
                String value = item.get(text.substring(1));
                if (value == null) {
                    return com.google.gson.JsonNull.INSTANCE;
                }
                return value.matches("-?\\d{1,18}") ? new JsonPrimitive(Long.parseLong(value)) : new JsonPrimitive(value);
            }
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\$(\\w+)").matcher(text);
            StringBuilder out = new StringBuilder();
            while (m.find()) {
                m.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(item.getOrDefault(m.group(1), "")));
            }
            m.appendTail(out);
            return new JsonPrimitive(out.toString());
        }
        return template.deepCopy();
    }

    /**
     * Pages the list by the request: "size" names the page-size parameter; "page" a 1-based page number, or
     * "cursor" a parameter holding the "cursorField" value of the last item seen, after which the page starts.
     */
    private static void page(JsonObject route, Map<String, String> params, JsonArray list) {
        int size = intParam(params, route, "size", list.size());
        int from = 0;
        if (route.has("page")) {
            from = Math.max(0, intParam(params, route, "page", 1) - 1) * size;
        } else if (route.has("cursor") && params.get(route.get("cursor").getAsString()) != null) {
            String cursor = params.get(route.get("cursor").getAsString());
            String field = route.get("cursorField").getAsString();
            for (int i = 0; i < list.size(); i++) {
                JsonElement value = list.get(i).getAsJsonObject().get(field);
                if (value != null && value.getAsString().equals(cursor)) {
                    from = i + 1;
                }
            }
        }
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            page.add(list.get(i));
        }
        replace(list, page);
    }

    private static int intParam(Map<String, String> params, JsonObject route, String key, int fallback) {
        if (!route.has(key)) {
            return fallback;
        }
        String value = params.get(route.get(key).getAsString());
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The array at a dotted path such as "data.comment_list", or null. */
    private static JsonArray at(JsonElement root, String dotted) {
        JsonElement node = root;
        for (String key : dotted.split("\\.")) {
            if (node == null || !node.isJsonObject()) {
                return null;
            }
            node = node.getAsJsonObject().get(key);
        }
        return node != null && node.isJsonArray() ? node.getAsJsonArray() : null;
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static String read(Path file) throws IOException {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }
}
