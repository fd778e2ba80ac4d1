/*
 * Stand-in for the app's API server, which can't be had here. An HTTP server on 127.0.0.1 that answers the
 * paths the app's request classes call, from the data files under stubs/server/data: <path>.json holds the
 * answer to that path. routes.json says, per path, which list in the answer is paged and by which request
 * parameters, and which paths keep what the app posts (a comment, a like, a follow ...) so that a later read
 * of another path shows it. Paths without a data file get the "default" answer of routes.json.
 *
 * The keys of a route in routes.json:
 *   "data": "/path"        the data file of another path answers
 *   "account": "action"    the sign-in stand-in (Accounts) answers, or fills the signed-in account into the answer
 *   "join": [{"at": "data", "file": "/path", "list": "data.x", "key": "id", "param": "articleId",
 *            "fields": {"title": "listTitle"}}]
 *                          copies the named fields (target: source) of the item of that list whose "key" equals
 *                          the request parameter "param" into the object at "at"; with "object": "data" instead of
 *                          "list", "key" and "param", those of the data file's object there
 *   "list": "data.x"       the list that is paged; "items": {"file": "/path", "list": "data.y"} fills it first
 *                          from another data file, each item made by an "item" template if one is given ("$name"
 *                          takes the item's field)
 *   "lists": [{"list": "data.z", ...}]  other lists of the answer, each with its own rules as above and below
 *   "filter": {"field": "param"}  keeps (after "set" and "drop") the items whose field (or one element of it)
 *                          is one of the values of the request parameter (split at "," and ";"); "=value" gives
 *                          the value itself,
 *                          "~param" keeps the items whose field holds the parameter's text, "^param" those whose
 *                          field (or one of its values split at "," and ";") is a word that the text holds,
 *                          "@param" those whose field holds the day of the week (1 = Monday) of the parameter
 *                          taken as a time in ms (0 asks for any day)
 *   "empty": {"file": "/path", "list": "data.y"}  what the list holds when the rules leave nothing in it
 *   "count": "data.n"      sets that field to the number of items in the list before paging
 *   "from": {"/path": rule or [rules]}  items made of what was posted to that path, newest first: a rule has an
 *                          "item" template, a "match" {"readParam": "postedParam"}, optionally "to" (another list
 *                          than "list") and "join" (an item of a data file under the template, "param" naming a
 *                          posted parameter)
 *   "set": [{"at": "data" | "each": "data.x", "field": "praised", "from": {"/path": value}, "match": {...}}]
 *                          sets a field to the value of the newest matching post ("$name" takes a posted
 *                          parameter), or to "else" where no post matches; with "each" the match keys are item
 *                          fields (else request parameters), else request parameters or the fields of the object
 *                          at "at"; "add": true adds the values of all matching posts to the field's number (a
 *                          count kept with its flag), "by": "name" only the newest of each value of that posted
 *                          parameter ("_userId": one per account); with no "from", "value" ("$name") takes the
 *                          request's parameters
 *   "drop": [{"each": "data.x", "from": {"/path": true, "/other": false}, "match": {...}}]
 *                          removes the items whose newest matching post says true ("else": true also removes
 *                          those that no post matches)
 *                          ("from" may also be [{"path", "value", "match"}], each source with its own match)
 *   "sort": {"field": "id", "by": "/path", "param": "ids"}  orders the list as the newest post listed them
 *   "unique": "id"         keeps the first item of each id
 *   "size"/"perPage", "page", "offset" or "cursor"/"cursorField", "last": paging, see page()
 *   "headers": response headers, "keep": true keeps the posts to this path
 * A file part of a multipart request is kept in a folder of this run and served at {server}/upload/<name>: its
 * parameter is that address ("$file" in a template).
 * Who asks is a parameter of every request and of what it posts: "_userId", "_nickName", "_iconUrl" and
 * "_signedIn" (1) of the account signed in, else those of routes.json's "visitor".
 * "{server}" in an answer becomes this server's address; data/static holds the files it links to. data/catalog
 * holds the articles, columns, reporters, posts and groups that several paths draw on through "items" and "join".
 * "{today+N}" (a string of a data file) becomes the time in ms at which the day N days after the server's today
 * begins ("{today}", "{today-N}" too): times that the app compares with its clock stay current. "{today-N:pattern}"
 * becomes that day as the date pattern writes it in Chinese ("yyyyMMdd", "MMMM" 六月, "EEEE" 星期六), and
 * "{today-N:lunar}" its date in the Chinese calendar (四月廿五): the day cards are dated from the server's today.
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
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class ApiServer {
    private final HttpServer http;
    private final Path data;
    private final JsonObject routes;
    /** What the app posted, per path that keeps it, oldest first. */
    private final Map<String, List<Map<String, String>>> kept = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(900000);
    private final Accounts accounts = new Accounts();
    private final Path uploads = Files.createTempDirectory("apiserver-upload");

    private ApiServer(Path data) throws IOException {
        uploads.toFile().deleteOnExit();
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
        int staticAt = path.indexOf("/static/");
        if (staticAt >= 0 && !path.contains("..") && Files.isRegularFile(data.resolve(path.substring(staticAt + 1)))) {
            serveFile(exchange, data.resolve(path.substring(staticAt + 1)));
            return;
        }
        if (path.startsWith("/upload/") && Files.isRegularFile(uploads.resolve(path.substring(8))) && !path.contains("..")) {
            serveFile(exchange, uploads.resolve(path.substring(8)));
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        Accounts.credentials(exchange.getRequestHeaders().getFirst("Cookie"), exchange.getRequestHeaders().getFirst("X-Access-Token"), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), params);
        } else if (type != null && type.startsWith("application/json") && body.length > 0) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else if (type != null && type.startsWith("multipart/form-data") && type.contains("boundary=")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params);
        }
        byte[] answer;
        int status = 200;
        try {
            String route = route(path);
            answer = answer(route, params).toString().replace("{server}", baseUrl()).getBytes(StandardCharsets.UTF_8);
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

    /** "{today}", "{today+N}", "{today-N}" (strings of a data file) as the time in ms at which that day begins; with
     * ":pattern" as that day in the pattern (Chinese names), with ":lunar" as its date in the Chinese calendar. */
    private static String days(String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"\\{today([+-]\\d+)?(?::([^}\"]+))?}\"").matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            LocalDate day = LocalDate.now().plusDays(m.group(1) == null ? 0 : Long.parseLong(m.group(1)));
            Date start = Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
            m.appendReplacement(out, m.group(2) == null ? String.valueOf(start.getTime()) : "\"" + (m.group(2).equals("lunar")
                    ? new com.ibm.icu.text.SimpleDateFormat("MMMd", "d=hanidays", new com.ibm.icu.util.ULocale("zh@calendar=chinese")).format(start)
                    : day.format(DateTimeFormatter.ofPattern(m.group(2), Locale.CHINA))) + "\"");
        }
        m.appendTail(out);
        return out.toString();
    }

    /** A file under data/static (pictures, sounds and pages that the answers link to as {server}/static/...). */
    private static void serveFile(HttpExchange exchange, Path file) throws IOException {
        String name = file.getFileName().toString();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".wav") ? "audio/wav" : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        byte[] bytes = Files.readAllBytes(file);
        exchange.getRequestBody().readAllBytes();
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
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
        // who asks: the signed-in account, else routes.json's "visitor" ("$_userId" ... in templates, and match keys)
        routes.getAsJsonObject("visitor").entrySet().forEach(e -> params.put(e.getKey(), e.getValue().getAsString()));
        params.putAll(accounts.author(params));
        if (route.has("keep")) {
            Map<String, String> item = new LinkedHashMap<>(params);
            item.put("_id", String.valueOf(ids.incrementAndGet()));
            item.put("_time", String.valueOf(System.currentTimeMillis()));
            kept.computeIfAbsent(path, k -> new ArrayList<>()).add(item);
        }
        JsonElement answer = load(route.has("data") ? route.get("data").getAsString() : path);
        if (answer == null) {
            answer = routes.get("default").deepCopy();
        }
        if (route.has("account")) {
            answer = accounts.answer(route.get("account").getAsString(), params, answer);
        }
        rules(route, params, answer);
        for (JsonElement other : array(route.get("lists"))) {
            rules(other.getAsJsonObject(), params, answer);
        }
        return answer;
    }

    /** Applies a route's rules (or those of one of its "lists") to the answer. */
    private void rules(JsonObject route, Map<String, String> params, JsonElement answer) throws IOException {
        for (JsonElement join : array(route.get("join"))) {
            JsonObject rule = join.getAsJsonObject();
            JsonElement target = at(answer, rule.get("at").getAsString());
            if (target != null && target.isJsonObject()) {
                join(rule, rule.has("param") ? params.get(rule.get("param").getAsString()) : null, target.getAsJsonObject());
            }
        }
        JsonArray list = route.has("list") ? list(answer, route.get("list").getAsString()) : null;
        if (list != null && route.has("items")) {
            JsonObject items = route.getAsJsonObject("items");
            fillFrom(items, list);
            if (items.has("item")) {
                JsonArray made = new JsonArray();
                list.forEach(item -> made.add(fill(items.get("item"), fields(item.getAsJsonObject()))));
                replace(list, made);
            }
        }
        addKept(route, params, answer);
        for (JsonElement set : array(route.get("set"))) {
            set(set.getAsJsonObject(), params, answer, false);
        }
        for (JsonElement drop : array(route.get("drop"))) {
            set(drop.getAsJsonObject(), params, answer, true);
        }
        if (list != null && route.has("filter")) {
            filter(route.getAsJsonObject("filter"), params, list);
        }
        if (list != null) {
            if (route.has("sort")) {
                sort(route.getAsJsonObject("sort"), list);
            }
            if (route.has("unique")) {
                unique(route.get("unique").getAsString(), list);
            }
            if (list.size() == 0 && route.has("empty")) {
                fillFrom(route.getAsJsonObject("empty"), list);
            }
            if (route.has("count")) {
                String count = route.get("count").getAsString();
                JsonElement owner = at(answer, count.substring(0, count.lastIndexOf('.')));
                if (owner != null && owner.isJsonObject()) {
                    owner.getAsJsonObject().addProperty(count.substring(count.lastIndexOf('.') + 1), list.size());
                }
            }
            page(route, params, list);
            if (route.has("last") && list.size() > 0) {
                JsonObject last = route.getAsJsonObject("last");
                for (String field : last.keySet()) {
                    int dot = field.lastIndexOf('.');
                    JsonElement value = list.get(list.size() - 1).getAsJsonObject().get(last.get(field).getAsString());
                    JsonElement owner = at(answer, field.substring(0, dot));
                    if (value != null && owner != null && owner.isJsonObject()) {
                        owner.getAsJsonObject().add(field.substring(dot + 1), value.deepCopy());
                    }
                }
            }
        }
    }

    /** The data file of a path, or null. */
    private JsonElement load(String path) throws IOException {
        Path file = data.resolve(path.substring(1) + ".json");
        return !path.contains("..") && Files.exists(file) ? JsonParser.parseString(days(read(file))) : null;
    }

    private JsonObject routeOf(String path) {
        JsonObject paths = routes.getAsJsonObject("paths");
        return paths.has(path) ? paths.getAsJsonObject(path) : new JsonObject();
    }

    /** A rule, or each rule of an array of rules. */
    private static JsonArray array(JsonElement rules) {
        if (rules == null) {
            return new JsonArray();
        }
        if (rules.isJsonArray()) {
            return rules.getAsJsonArray();
        }
        JsonArray one = new JsonArray();
        one.add(rules);
        return one;
    }

    /**
     * Copies the fields ("fields", else all) of the item of a data file's list whose "key" is the value into the
     * target; without "key", those of the data file's object at "object".
     */
    private void join(JsonObject rule, String value, JsonObject target) throws IOException {
        JsonElement file = load(rule.get("file").getAsString());
        JsonElement source = rule.has("key") ? null : at(file, rule.get("object").getAsString());
        JsonArray list = rule.has("key") ? list(file, rule.get("list").getAsString()) : null;
        for (int i = 0; list != null && value != null && source == null && i < list.size(); i++) {
            JsonElement key = list.get(i).getAsJsonObject().get(rule.get("key").getAsString());
            if (key != null && key.isJsonPrimitive() && key.getAsString().equals(value)) {
                source = list.get(i);
            }
        }
        if (source == null || !source.isJsonObject()) {
            return;
        }
        JsonObject fields = rule.getAsJsonObject("fields");
        if (fields == null) {
            source.getAsJsonObject().entrySet().forEach(e -> target.add(e.getKey(), e.getValue().deepCopy()));
            return;
        }
        for (String name : fields.keySet()) {
            JsonElement field = source.getAsJsonObject().get(fields.get(name).getAsString());
            if (field != null) {
                target.add(name, field.deepCopy());
            }
        }
    }

    /** Items that the app posted to the paths named in "from", made into list items by "item", newest first. */
    private void addKept(JsonObject route, Map<String, String> params, JsonElement answer) throws IOException {
        if (!route.has("from")) {
            return;
        }
        Map<String, JsonArray> added = new LinkedHashMap<>();
        JsonObject from = route.getAsJsonObject("from");
        for (String source : from.keySet()) {
            for (JsonElement each : array(from.get(source))) {
                JsonObject rule = each.getAsJsonObject();
                String to = rule.has("to") ? rule.get("to").getAsString() : route.get("list").getAsString();
                List<Map<String, String>> posted = kept.getOrDefault(source, List.of());
                for (int i = posted.size() - 1; i >= 0; i--) {
                    if (matches(rule.getAsJsonObject("match"), posted.get(i), params)) {
                        JsonObject item = new JsonObject();
                        if (rule.has("join")) {
                            JsonObject join = rule.getAsJsonObject("join");
                            join(join, posted.get(i).get(join.get("param").getAsString()), item);
                        }
                        for (Map.Entry<String, JsonElement> e : fill(rule.get("item"), posted.get(i)).getAsJsonObject().entrySet()) {
                            item.add(e.getKey(), e.getValue());
                        }
                        added.computeIfAbsent(to, k -> new JsonArray()).add(item);
                    }
                }
            }
        }
        for (Map.Entry<String, JsonArray> e : added.entrySet()) {
            JsonArray list = list(answer, e.getKey());
            if (list != null) {
                e.getValue().addAll(list);
                replace(list, e.getValue());
            }
        }
    }

    /** The primitive fields of an item, as a template takes them. */
    private static Map<String, String> fields(JsonObject item) {
        Map<String, String> fields = new LinkedHashMap<>();
        item.entrySet().stream().filter(e -> e.getValue().isJsonPrimitive()).forEach(e -> fields.put(e.getKey(), e.getValue().getAsString()));
        return fields;
    }

    /** Fills the list with the items of the list {"file", "list"} names (none if the file has no such list). */
    private void fillFrom(JsonObject source, JsonArray list) throws IOException {
        JsonArray from = list(load(source.get("file").getAsString()), source.get("list").getAsString());
        replace(list, from != null ? from : new JsonArray());
    }

    private static void replace(JsonArray list, JsonArray with) {
        while (list.size() > 0) {
            list.remove(0);
        }
        list.addAll(with);
    }

    /** A match {"listParam": "postedParam"} holds when the read asks for what was posted (or one of a list posted). */
    private static boolean matches(JsonObject match, Map<String, String> item, Map<String, String> params) {
        if (match == null) {
            return true;
        }
        for (String readParam : match.keySet()) {
            String posted = item.get(match.get(readParam).getAsString());
            if (posted == null || !List.of(posted.split("[,;]")).contains(String.valueOf(params.get(readParam)))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps the items whose field, or an element of it, is one of the wanted values ("~param": holds the value;
     * "^param": is, or lists, a word that the value holds; "@param": is the day of the week of a time in ms).
     */
    private static void filter(JsonObject filter, Map<String, String> params, JsonArray list) {
        JsonArray kept = new JsonArray();
        for (JsonElement item : list) {
            boolean keep = true;
            for (String field : filter.keySet()) {
                String rule = filter.get(field).getAsString();
                boolean part = rule.startsWith("~");
                boolean within = rule.startsWith("^");
                String wanted = rule.startsWith("=") ? rule.substring(1) : params.get(rule.matches("[~^@].*") ? rule.substring(1) : rule);
                if (rule.startsWith("@") && wanted != null) {
                    wanted = wanted.matches("\\d{1,18}") && Long.parseLong(wanted) > 0 ? String.valueOf(Instant.ofEpochMilli(Long.parseLong(wanted))
                            .atZone(ZoneId.systemDefault()).getDayOfWeek().getValue()) : null;
                }
                if (wanted != null) {
                    String text = wanted;
                    List<String> values = List.of(wanted.split("[,;]"));
                    JsonElement value = item.getAsJsonObject().get(field);
                    boolean found = false;
                    for (JsonElement v : value == null ? new JsonArray() : array(value)) {
                        found |= v.isJsonPrimitive() && (part ? v.getAsString().contains(wanted) : within
                                ? List.of(v.getAsString().split("[,;]")).stream().anyMatch(word -> !word.isEmpty() && text.contains(word))
                                : values.contains(v.getAsString()));
                    }
                    keep &= found;
                }
            }
            if (keep) {
                kept.add(item);
            }
        }
        replace(list, kept);
    }

    /**
     * Sets a field (or, for a drop, removes the item) by the newest post that matches: of the object at "at"
     * (match keys: request parameters, else the object's fields) or of each item of the list "each" (match
     * keys: item fields, else request parameters). With "add" the field's number grows by the values of all the
     * matching posts, or with "by" by the newest value of each value of that posted parameter (one per poster
     * with "by": "_userId"). Without "from", "value" takes the request's parameters.
     */
    private void set(JsonObject rule, Map<String, String> params, JsonElement answer, boolean drop) {
        JsonArray targets;
        JsonArray list = null;
        if (rule.has("each")) {
            list = list(answer, rule.get("each").getAsString());
            targets = list == null ? new JsonArray() : list;
        } else {
            targets = array(at(answer, rule.has("at") ? rule.get("at").getAsString() : "data"));
        }
        JsonArray left = new JsonArray();
        for (JsonElement target : targets) {
            if (target == null || !target.isJsonObject()) {
                continue;
            }
            Map<String, String> wanted = new LinkedHashMap<>(params);
            if (list != null) {
                wanted.putAll(fields(target.getAsJsonObject()));
            } else {
                fields(target.getAsJsonObject()).forEach(wanted::putIfAbsent);
            }
            JsonElement value = rule.has("from") ? rule.get("else") : fill(rule.get("value"), params);
            long newest = -1;
            Map<String, Long> newestBy = new LinkedHashMap<>();
            Map<String, Double> added = new LinkedHashMap<>();
            for (JsonElement each : rule.has("from") ? sources(rule) : new JsonArray()) {
                JsonObject source = each.getAsJsonObject();
                for (Map<String, String> posted : kept.getOrDefault(source.get("path").getAsString(), List.of())) {
                    long id = Long.parseLong(posted.get("_id"));
                    if (!matches(source.getAsJsonObject("match"), posted, wanted)) {
                        continue;
                    }
                    if (rule.has("add")) {
                        String by = rule.has("by") ? String.valueOf(posted.get(rule.get("by").getAsString())) : posted.get("_id");
                        if (id > newestBy.getOrDefault(by, -1L)) {
                            newestBy.put(by, id);
                            added.put(by, number(fill(source.get("value"), posted)));
                        }
                    } else if (id > newest) {
                        newest = id;
                        value = fill(source.get("value"), posted);
                    }
                }
            }
            if (rule.has("add")) {
                JsonElement field = target.getAsJsonObject().get(rule.get("field").getAsString());
                long sum = Math.round(number(field) + added.values().stream().mapToDouble(Double::doubleValue).sum());
                value = field != null && field.isJsonPrimitive() && field.getAsJsonPrimitive().isString() ? new JsonPrimitive(String.valueOf(sum)) : new JsonPrimitive(sum);
            }
            if (drop) {
                if (value == null || !value.getAsBoolean()) {
                    left.add(target);
                }
            } else if (value != null) {
                target.getAsJsonObject().add(rule.get("field").getAsString(), value);
            }
        }
        if (drop && list != null) {
            replace(list, left);
        }
    }

    /** A number, or a string of one, as a double; anything else as 0. */
    private static double number(JsonElement value) {
        return value != null && value.isJsonPrimitive() && value.getAsString().matches("-?\\d+(\\.\\d+)?") ? value.getAsDouble() : 0;
    }

    /** The "from" of a set or drop as [{"path", "value", "match"}]: an object {"/path": value} shares the rule's match. */
    private static JsonArray sources(JsonObject rule) {
        if (rule.get("from").isJsonArray()) {
            return rule.getAsJsonArray("from");
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> e : rule.getAsJsonObject("from").entrySet()) {
            JsonObject source = new JsonObject();
            source.addProperty("path", e.getKey());
            source.add("value", e.getValue());
            if (rule.has("match")) {
                source.add("match", rule.get("match"));
            }
            out.add(source);
        }
        return out;
    }

    /** Orders the list as the newest post to "by" lists the items' "field" values in "param"; the rest follow. */
    private void sort(JsonObject rule, JsonArray list) {
        List<Map<String, String>> posted = kept.getOrDefault(rule.get("by").getAsString(), List.of());
        if (posted.isEmpty()) {
            return;
        }
        List<String> order = List.of(posted.get(posted.size() - 1).getOrDefault(rule.get("param").getAsString(), "").split("[,;]"));
        List<JsonElement> items = new ArrayList<>();
        list.forEach(items::add);
        items.sort(java.util.Comparator.comparingInt(item -> {
            int i = order.indexOf(item.getAsJsonObject().get(rule.get("field").getAsString()).getAsString());
            return i < 0 ? order.size() : i;
        }));
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        replace(list, out);
    }

    /** Keeps the first item of each value of the field. */
    private static void unique(String field, JsonArray list) {
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement item : list) {
            JsonElement value = item.getAsJsonObject().get(field);
            if (value == null || !seen.contains(value.toString())) {
                out.add(item);
                seen.add(value == null ? "" : value.toString());
            }
        }
        replace(list, out);
    }

    /**
     * A template whose "$name" parts take the posted parameter of that name ("$_id", "$_time" too, and the author:
     * "$_userId", "$_nickName", "$_iconUrl" of the account signed in, else of routes.json's "visitor"); arrays drop
     * what was not posted.
     */
    private static JsonElement fill(JsonElement template, Map<String, String> item) {
        if (template.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : template.getAsJsonObject().entrySet()) {
                out.add(e.getKey(), fill(e.getValue(), item));
            }
            return out;
        }
        if (template.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : template.getAsJsonArray()) {
                JsonElement value = fill(e, item);
                if (!value.isJsonNull() && !value.toString().equals("\"\"")) {
                    out.add(value);
                }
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
     * Pages the list by the request: "size" names the page-size parameter ("perPage" the size when it isn't
     * sent); "page" a 1-based page number, "offset" the number of items already shown, or "cursor" a parameter
     * holding the "cursorField" value of the last item seen, after which the page starts (where no item holds
     * it, the page starts at the first item below it: lists run newest first). "last" {"data.field":
     * "itemField"} (in answer) copies a field of the page's last item, the cursor of the next page.
     */
    private static void page(JsonObject route, Map<String, String> params, JsonArray list) {
        int size = intParam(params, route, "size", route.has("perPage") ? route.get("perPage").getAsInt() : list.size());
        int from = 0;
        if (route.has("page")) {
            from = Math.max(0, intParam(params, route, "page", 1) - 1) * size;
        } else if (route.has("offset")) {
            from = Math.max(0, intParam(params, route, "offset", 0));
        } else if (route.has("cursor") && params.get(route.get("cursor").getAsString()) != null) {
            String cursor = params.get(route.get("cursor").getAsString());
            String field = route.get("cursorField").getAsString();
            from = -1;
            for (int i = 0; i < list.size() && from < 0; i++) {
                JsonElement value = list.get(i).getAsJsonObject().get(field);
                if (value != null && value.getAsString().equals(cursor)) {
                    from = i + 1;
                }
            }
            for (int i = 0; i < list.size() && from < 0 && cursor.matches("-?\\d+(\\.0)?"); i++) {
                JsonElement value = list.get(i).getAsJsonObject().get(field);
                if (value != null && value.getAsDouble() < Double.parseDouble(cursor)) {
                    from = i;
                }
            }
            if (from < 0) {
                from = cursor.matches("0?") ? 0 : list.size();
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

    /** The element at a dotted path such as "data.comment_list" ("" is the root), or null. */
    private static JsonElement at(JsonElement root, String dotted) {
        JsonElement node = root;
        for (String key : dotted.isEmpty() ? new String[0] : dotted.split("\\.")) {
            if (node == null || !node.isJsonObject()) {
                return null;
            }
            node = node.getAsJsonObject().get(key);
        }
        return node;
    }

    /** The array at a dotted path, or null. */
    private static JsonArray list(JsonElement root, String dotted) {
        JsonElement node = at(root, dotted);
        return node != null && node.isJsonArray() ? node.getAsJsonArray() : null;
    }

    /** The parts of a multipart body as parameters: a text part's text, a file part kept under uploads and its address. */
    private void multipart(byte[] body, String boundary, Map<String, String> into) throws IOException {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            String headers = head < 0 ? "" : part.substring(0, head);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("(?<!file)name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] content = part.substring(head + 4, Math.max(head + 4, part.lastIndexOf("\r\n"))).getBytes(StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                String stored = ids.incrementAndGet() + "-" + file.group(1).replaceAll("[^\\w.-]", "_");
                Files.write(uploads.resolve(stored), content);
                uploads.resolve(stored).toFile().deleteOnExit();
                into.put(name.group(1), "{server}/upload/" + stored);
            } else {
                into.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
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
