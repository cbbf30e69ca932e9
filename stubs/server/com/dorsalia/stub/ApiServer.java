/*
 * Stand-in for the event's REST API server, for tests and the start command.
 * Keeps all state in memory, seeded from seed.json on the class path; JDK HttpServer + Gson only.
 */
package com.dorsalia.stub;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.*;
import javax.imageio.ImageIO;

public class ApiServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Charset L1 = StandardCharsets.ISO_8859_1, U8 = StandardCharsets.UTF_8;
    static final String JSON = "application/json; charset=utf-8";
    static final String[] PROFILE = {"phoneNumber", "facebookUrl", "twitterUsername", "linkedinUrl", "instagramUsername"};
    static final String[] SETTING = {"publicInformation", "pushNotification", "emailNotification"};
    private static ApiServer instance;

    final int port;
    JsonObject config, event, companies;
    JsonArray floorPlans, galleries;
    final Map<Long, JsonObject> sessions = new LinkedHashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final List<Long> attendees = new ArrayList<>();
    final Map<Long, Set<Long>> bookmarks = new HashMap<>();
    final Map<Long, Map<Long, String>> rsvps = new HashMap<>();
    final List<JsonObject> comments = new ArrayList<>();
    final Set<String> members = new HashSet<>(), seededFiles = new HashSet<>();
    final Map<String, Blob> files = new HashMap<>();
    long nextUser, nextComment;

    static class User {
        long id; String pw; JsonObject data, profile, setting;
        User(long i, String p, JsonObject d, JsonObject pr, JsonObject s) { id = i; pw = p; data = d; profile = pr; setting = s; }
    }
    static class Blob { String type, name; byte[] data; Blob(String t, String n, byte[] d) { type = t; name = n; data = d; } }
    static class Req { String verb; User user; int status = 200; Map<String, String> q = new HashMap<>(), f = new HashMap<>(); Map<String, Blob> files = new HashMap<>(); }
    @SuppressWarnings("serial")
    static class Fail extends RuntimeException { final int code; Fail(int c, String m) { super(m); code = c; } }

    private ApiServer(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.port = http.getAddress().getPort();
        reset();
        http.createContext("/", this::handle);
        http.start();
    }

    public static synchronized ApiServer start(int port) {
        try { return instance != null ? instance : (instance = new ApiServer(port)); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("ApiServer listening on " + start(args.length > 0 ? Integer.parseInt(args[0]) : 18080).baseUrl());
        Thread.currentThread().join();
    }

    public String baseUrl() { return "http://127.0.0.1:" + port + "/api/"; }

    /** The only way to make someone a member: a ticket is bought outside the app. */
    public synchronized void setMember(String email, boolean member) {
        if (member) members.add(email.trim().toLowerCase()); else members.remove(email.trim().toLowerCase());
    }

    public synchronized void reset() {
        String text;
        try (InputStream res = ApiServer.class.getResourceAsStream("/seed.json");
             InputStream in = res != null ? res : new FileInputStream("stubs/server/seed.json")) {
            text = new String(in.readAllBytes(), U8).replace("{base}", baseUrl());
        } catch (IOException e) { throw new UncheckedIOException(e); }
        JsonObject s = JsonParser.parseString(text).getAsJsonObject();
        for (Collection<?> c : List.of(sessions.keySet(), users.keySet(), tokens.keySet(), attendees, bookmarks.keySet(),
                rsvps.keySet(), comments, members, files.keySet(), seededFiles)) c.clear();
        config = s.getAsJsonObject("configuration"); event = s.getAsJsonObject("event"); companies = s.getAsJsonObject("companies");
        floorPlans = s.getAsJsonArray("floorPlans"); galleries = s.getAsJsonArray("galleries");
        for (JsonObject o : list(s.getAsJsonArray("sessions"))) sessions.put(o.get("id").getAsLong(), o);
        nextUser = nextComment = 0;
        for (JsonObject o : list(s.getAsJsonArray("users"))) {
            long id = o.get("id").getAsLong();
            users.put(id, new User(id, o.remove("password").getAsString(), o, o.remove("profile").getAsJsonObject(), o.remove("setting").getAsJsonObject()));
            nextUser = Math.max(nextUser, id);
        }
        s.getAsJsonArray("attendees").forEach(e -> attendees.add(e.getAsLong()));
        comments.addAll(list(s.getAsJsonArray("comments")));
        for (JsonObject o : comments) nextComment = Math.max(nextComment, o.get("id").getAsLong());
        Matcher m = Pattern.compile(Pattern.quote(baseUrl() + "files/") + "([\\w.-]+)").matcher(text);
        while (m.find()) seededFiles.add(m.group(1));
    }

    synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith("/api/")) throw notFound();
            path = path.substring(5).replaceAll("/+$", "");
            Req r = parse(ex);
            Blob b = path.startsWith("files/") && r.verb.equals("GET") ? file(path.substring(6)) : null;
            byte[] out = b != null ? b.data : GSON.toJson(route(path, r)).getBytes(U8);
            send(ex, r.status, b != null ? b.type : JSON, out);
        } catch (Fail f) {
            send(ex, f.code, JSON, message(f.getMessage()));
        } catch (RuntimeException e) {
            send(ex, 500, JSON, message("Server error: " + e));
        }
    }

    JsonElement route(String path, Req r) {
        String[] s = path.split("/");
        String n = find("/(\\d{1,18})(/|$)", "/" + path), key = r.verb + " " + path.replaceAll("(?<=/)\\d{1,18}(?=/|$)", "{id}");
        long id = n == null ? -1 : Long.parseLong(n);
        JsonObject ses = sessions.get(id);
        if (key.contains("events/{id}") && id != event.get("id").getAsLong() || key.contains("sessions/{id}") && ses == null) throw notFound();
        User u = r.user;
        switch (key) {
            case "GET events/{id}":
                return data(eventJson(u));
            case "POST events/{id}/join":
                if (!attendees.contains(me(r).id)) attendees.add(u.id);
                return data(eventJson(u));
            case "GET events/{id}/attendances":
                me(r);
                return data(usersJson(attendees));
            case "POST users": {
                String email = need(r, "email").trim(), pw = need(r, "password"), name = need(r, "fullName");
                if (byEmail(email) != null) throw new Fail(422, "The email has already been taken.");
                u = new User(++nextUser, hash(pw), put(new JsonObject(), "id", nextUser, "email", email), new JsonObject(), new JsonObject());
                for (String f : SETTING) put(u.setting, f, 1);
                setName(u, name);
                storeImage(u, r);
                users.put(u.id, u);
                r.status = 201;
                return login(u);
            }
            case "POST auth/login":
                u = byEmail(need(r, "email").trim());
                if (u == null || !check(u, need(r, "password"))) throw new Fail(401, "These credentials do not match our records.");
                return login(u);
            case "GET users/me":
                return data(userJson(me(r)));
            case "POST users/me": case "PATCH users/me":
                me(r);
                if (r.f.containsKey("fullName")) setName(u, r.f.get("fullName"));
                for (String f : new String[]{"firstName", "lastName"}) if (r.f.containsKey(f)) put(u.data, f, r.f.get(f).trim());
                for (String f : PROFILE) if (r.f.containsKey(f)) put(u.profile, f, r.f.get(f).trim());
                storeImage(u, r);
                return data(userJson(u));
            case "POST users/password": case "PATCH users/password":
                if (!check(me(r), r.f.getOrDefault("oldPassword", ""))) throw new Fail(422, "The current password is incorrect.");
                u.pw = hash(need(r, "password"));
                return data(userJson(u));
            case "POST users/setting": case "PATCH users/setting":
                me(r);
                for (String f : SETTING) {
                    String v = r.f.getOrDefault(f, "").trim().toLowerCase();
                    if (!v.matches("|[01]|true|false")) throw new Fail(422, "The " + f + " field must be 0 or 1.");
                    if (!v.isEmpty()) put(u.setting, f, v.matches("1|true") ? 1 : 0);
                }
                return data(u.setting.deepCopy());
            case "GET companies/buyer/data": case "GET companies/seller/data": {
                List<JsonObject> l = list(companies.getAsJsonArray(s[1]));
                if ("name".equals(r.q.get("sort"))) l.sort(Comparator.comparing(o -> o.get("name").getAsString().toLowerCase()));
                return data(limit(l, r));
            }
            case "GET event-floor-plans":
                return data(limit(ofEvent(r) ? list(floorPlans) : List.of(), r));
            case "GET event-galleries": {
                String t = r.q.get("type");
                List<JsonObject> l = ofEvent(r) ? list(galleries) : new ArrayList<>();
                l.removeIf(o -> t != null && !o.get("type").getAsString().equals(t.trim()));
                return data(limit(l, r));
            }
            case "GET event-sessions": {
                me(r);
                boolean marked = r.q.getOrDefault("bookmarked", "").matches("1|true");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject o : sessions.values()) l.add(sessionJson(o, u));
                l.removeIf(o -> !ofEvent(r) || marked && !o.get("isBookmarked").getAsBoolean());
                return data(limit(l, r));
            }
            case "GET event-sessions/{id}":
                return data(sessionJson(ses, me(r)));
            case "POST event-sessions/{id}/bookmark": {
                Set<Long> b = bookmarks.computeIfAbsent(me(r).id, x -> new LinkedHashSet<>());
                if (!b.remove(id)) b.add(id);
                return data(sessionJson(ses, u));
            }
            case "POST event-sessions/{id}/rsvp": {
                Map<Long, String> rs = rsvps.computeIfAbsent(id, x -> new LinkedHashMap<>());
                if (!rs.containsKey(me(r).id)) {
                    if (!members.contains(email(u))) throw new Fail(403, "Buy a ticket to RSVP.");
                    if (rs.size() >= ses.get("seats").getAsInt()) throw new Fail(422, "This session is full.");
                    rs.put(u.id, "RSVP-" + id + "-" + u.id + "-" + UUID.randomUUID().toString().substring(0, 8).toUpperCase());
                }
                return data(sessionJson(ses, u));
            }
            case "DELETE event-sessions/{id}/rsvp":
                rsvps.getOrDefault(id, new HashMap<>()).remove(me(r).id);
                return data(sessionJson(ses, u));
            case "GET event-sessions/{id}/comments": {
                me(r);
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : comments) if (c.get("sessionId").getAsLong() == id) l.add(0, commentJson(c));
                return data(limit(l, r));
            }
            case "POST event-sessions/{id}/comments": {
                me(r);
                String text = need(r, "comment").trim(), g = r.f.getOrDefault("giphyUrl", "").trim();
                JsonObject c = put(new JsonObject(), "id", ++nextComment, "sessionId", id, "userId", u.id, "comment", text, "giphyUrl", g.isEmpty() ? null : g,
                        "createdAt", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                comments.add(c);
                r.status = 201;
                return data(commentJson(c));
            }
            default:
                throw notFound();
        }
    }

    JsonObject eventJson(User u) {
        return put(event.deepCopy(), "totalAttendance", attendees.size(), "isJoined", u != null && attendees.contains(u.id),
                "isMember", u != null && members.contains(email(u)), "attendances", data(usersJson(attendees.subList(0, Math.min(5, attendees.size())))));
    }

    JsonObject sessionJson(JsonObject s, User u) {
        long id = s.get("id").getAsLong();
        Map<Long, String> rs = rsvps.getOrDefault(id, Map.of());
        return put(s.deepCopy(), "seatsLeft", Math.max(0, s.get("seats").getAsInt() - rs.size()),
                "isBookmarked", bookmarks.getOrDefault(u.id, Set.of()).contains(id), "rsvpCode", rs.get(u.id));
    }

    JsonObject commentJson(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.remove("sessionId");
        return put(o, "user", data(userJson(users.get(o.remove("userId").getAsLong()))));
    }

    JsonObject userJson(User u) {
        JsonObject p = u.profile.deepCopy();
        for (String f : PROFILE) if (!p.has(f)) p.addProperty(f, "");
        return put(u.data.deepCopy(), "profile", data(p), "setting", data(u.setting.deepCopy()));
    }

    JsonArray usersJson(List<Long> ids) {
        JsonArray a = new JsonArray();
        for (Long i : ids) if (users.containsKey(i)) a.add(userJson(users.get(i)));
        return a;
    }

    JsonObject login(User u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.id);
        return put(data(userJson(u)), "token", token, "configuration", config.deepCopy());
    }

    void storeImage(User u, Req r) {
        Blob b = r.files.get("image");
        if (b == null || b.data.length == 0) return;
        String fn = b.name, name = "upload-" + UUID.randomUUID() + (fn.matches(".*\\.\\w{1,5}") ? fn.substring(fn.lastIndexOf('.')).toLowerCase() : ".jpg");
        files.put(name, new Blob(b.type.isEmpty() || b.type.startsWith("application/octet-stream") ? guessType(name) : b.type, name, b.data));
        put(u.profile, "profilePictureUrl", baseUrl() + "files/" + name);
    }

    Blob file(String name) {
        if (files.containsKey(name) || !seededFiles.contains(name)) return files.get(name);
        String ext = find("\\.(jpg|png)$", name);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 64; i++) img.setRGB(i % 64, i / 64, name.hashCode() & 0xffffff);
        try { if (ext == null || !ImageIO.write(img, ext, out)) out.write(("placeholder " + name).getBytes(U8)); } catch (IOException e) { throw new UncheckedIOException(e); }
        files.put(name, new Blob(guessType(name), name, out.toByteArray()));
        return files.get(name);
    }

    Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r.q);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), ""), lct = ct.toLowerCase();
        if (lct.startsWith("multipart/")) multipart(body, ct, r);
        else if (lct.startsWith("application/x-www-form-urlencoded")) form(new String(body, U8), r.f);
        String m = ex.getRequestMethod().toUpperCase(), auth = ex.getRequestHeaders().getFirst("Authorization");
        r.verb = m.equals("POST") && r.f.containsKey("_method") ? r.f.get("_method").trim().toUpperCase() : m;
        Long uid = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
        r.user = uid == null ? null : users.get(uid);
        return r;
    }

    static void form(String s, Map<String, String> into) {
        for (String kv : s == null ? new String[0] : s.split("&")) {
            int i = kv.indexOf('=');
            if (!kv.isEmpty()) into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), U8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), U8));
        }
    }

    static void multipart(byte[] body, String ct, Req r) {
        String bd = find("(?i)boundary=\"?([^\";]+)", ct);
        if (bd == null) throw new Fail(400, "Missing multipart boundary.");
        for (String part : new String(body, L1).split(Pattern.quote("--" + bd.trim()))) {
            int h = part.indexOf("\r\n\r\n");
            String head = h < 0 ? "" : part.substring(0, h), name = find("\\bname=\"([^\"]*)\"", head), fn = find("\\bfilename=\"([^\"]*)\"", head);
            if (name == null) continue;
            byte[] content = part.substring(h + 4, Math.max(h + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0))).getBytes(L1);
            String type = Objects.toString(find("(?i)content-type:\\s*([^\\r\\n]+)", head), "").trim();
            if (fn != null) r.files.put(name, new Blob(type, fn, content)); else r.f.put(name, new String(content, U8));
        }
    }

    static String find(String regex, String s) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(b); }
    }

    User byEmail(String email) { return users.values().stream().filter(u -> email(u).equalsIgnoreCase(email)).findFirst().orElse(null); }

    boolean ofEvent(Req r) { return r.q.getOrDefault("eventId", "" + event.get("id")).trim().equals("" + event.get("id")); }

    static String email(User u) { return u.data.get("email").getAsString().toLowerCase(); }

    static void setName(User u, String full) {
        String n = full.trim();
        int i = n.indexOf(' ');
        put(u.data, "firstName", i < 0 ? n : n.substring(0, i), "lastName", i < 0 ? "" : n.substring(i + 1).trim());
    }

    static User me(Req r) {
        if (r.user == null) throw new Fail(401, "Unauthenticated.");
        return r.user;
    }

    static String need(Req r, String field) {
        String v = r.f.get(field);
        if (v == null || v.trim().isEmpty()) throw new Fail(422, "The " + field + " field is required.");
        return v;
    }

    static boolean check(User u, String pw) { return u.pw.startsWith("sha256:") ? u.pw.equals(hash(pw)) : u.pw.equals(pw); }

    static String hash(String pw) {
        try { return "sha256:" + HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(pw.getBytes(U8))); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String guessType(String name) {
        String t = name.endsWith(".mp4") ? "video/mp4" : URLConnection.guessContentTypeFromName(name);
        return t == null ? "application/octet-stream" : t;
    }

    static List<JsonObject> list(JsonArray a) { return GSON.fromJson(a, new com.google.gson.reflect.TypeToken<List<JsonObject>>() {}.getType()); }

    static JsonArray limit(List<JsonObject> l, Req r) {
        String s = r.q.getOrDefault("limit", "").trim();
        int n = s.matches("\\d{1,9}") ? Integer.parseInt(s) : 0;
        JsonArray a = new JsonArray();
        for (JsonObject o : l) if (n <= 0 || a.size() < n) a.add(o);
        return a;
    }

    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject data(JsonElement e) { return put(new JsonObject(), "data", e); }

    static byte[] message(String m) { return GSON.toJson(put(new JsonObject(), "message", m)).getBytes(U8); }

    static Fail notFound() { return new Fail(404, "Not found."); }
}
