/*
 * Stand-in for the app's backend, for tests and local runs (the real backend cannot be had). One
 * small HTTP server (JDK com.sun.net.httpserver + Gson) on 127.0.0.1 that speaks the app's protocol
 * (encrypted req/sec bodies in, resp/sec replies out; plain in, plain out) and does the work of each
 * call itself: see Api (the endpoints), Media (speech, music, pictures), Store (state), Protocol.
 *   StubServer.start(port, stateDir) / getPort() / stop()    from tests (port 0 = a free port)
 *   java stubserver.StubServer --port 8080 --state DIR        from a shell
 * Data files come from stubs/server/data (system property stubserver.data overrides).
 * Billing is not rebuilt: orders are made, but no order ever becomes paid through this server.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private static final int MAX_BODY = 64 << 20;

    final Path stateDir;
    final Path dataDir;
    final Protocol protocol;
    final Store store;
    final Media media;
    final Api api;
    private final HttpServer http;
    private final ExecutorService pool;

    private StubServer(int port, Path stateDir) throws Exception {
        System.setProperty("java.awt.headless", "true");
        this.stateDir = stateDir.toAbsolutePath();
        Files.createDirectories(this.stateDir.resolve("files"));
        this.dataDir = findDataDir();
        this.protocol = new Protocol(dataDir.resolve("keys/server_private.b64"));
        this.store = new Store(this.stateDir);
        this.media = new Media(this);
        this.api = new Api(this);
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        this.pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port) keeping its state in stateDir. */
    public static StubServer start(int port, Path stateDir) throws Exception {
        return new StubServer(port, stateDir);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The folder of state.json, sms.log and the stored files. */
    public Path getStateDir() {
        return stateDir;
    }

    /**
     * For tests only: one section of the stored state (e.g. "orders", keyed by id), live, so a test
     * can read it or change a record (billing is not rebuilt: only a test may mark an order paid).
     */
    public com.google.gson.JsonObject state(String section) {
        return store.map(section);
    }

    /** The same for an append-only section of the state (e.g. "reports"). */
    public com.google.gson.JsonArray stateList(String section) {
        return store.list(section);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = 8080;
        Path state = Paths.get("target", "stub-state");
        for (int i = 0; i + 1 < args.length; i += 2) {
            if ("--port".equals(args[i])) {
                port = Integer.parseInt(args[i + 1]);
            } else if ("--state".equals(args[i])) {
                state = Paths.get(args[i + 1]);
            }
        }
        StubServer server = start(port, state);
        System.out.println("[stub] backend stand-in listening on http://127.0.0.1:" + server.getPort()
                + "  state " + server.stateDir + "  data " + server.dataDir);
    }

    private static Path findDataDir() {
        String configured = System.getProperty("stubserver.data");
        if (configured != null && !configured.isEmpty()) {
            return Paths.get(configured).toAbsolutePath();
        }
        List<Path> starts = new ArrayList<>();
        starts.add(Paths.get("").toAbsolutePath());
        try { // the class folder, e.g. <project>/target/test-classes
            starts.add(Paths.get(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception e) {
            // only the working directory is searched
        }
        for (Path start : starts) {
            for (Path dir = start; dir != null; dir = dir.getParent()) {
                Path candidate = dir.resolve("stubs/server/data");
                if (Files.isDirectory(candidate)) {
                    return candidate;
                }
            }
        }
        throw new IllegalStateException("stubs/server/data not found; set -Dstubserver.data=DIR");
    }

    // ---------------------------------------------------------------- requests

    /** One decoded request: its path, the JSON parameters and the uploaded files. */
    static final class Req {
        String path;
        String base;
        String host;
        JsonObject p = new JsonObject();
        boolean encrypted;
        final Map<String, Part> files = new LinkedHashMap<>();

        /** A parameter as text ("" when absent); numbers and arrays come back as their JSON text. */
        String s(String key) {
            JsonElement e = p.get(key);
            if (e == null || e.isJsonNull()) {
                return "";
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int i(String key, int fallback) {
            try {
                return (int) Double.parseDouble(s(key).trim());
            } catch (NumberFormatException ex) {
                return fallback;
            }
        }
    }

    /** One part of a multipart body. */
    static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] data;
    }

    /** A reply that is not a JSON envelope: bytes with their type and status. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + getPort() : host);
            if ("GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod())) {
                Raw raw = api.get(URLDecoder.decode(path, "UTF-8"), base);
                send(ex, raw);
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            Req req = new Req();
            req.path = path;
            req.base = base;
            req.host = host;
            String failure = decode(req, ex.getRequestHeaders().getFirst("Content-Type"), body);
            if (failure != null) {
                log(path, 900, failure);
                send(ex, json(envelope(900, "请求格式错误", null)));
                return;
            }
            Object result = api.post(req);
            if (result instanceof Raw) {
                log(path, 0, "raw");
                send(ex, (Raw) result);
                return;
            }
            JsonObject env = (JsonObject) result;
            log(path, env.get("rc").getAsInt(), env.has("rd") ? env.get("rd").getAsString() : "");
            String text = env.toString();
            if (req.encrypted) {
                String[] sealed = protocol.seal(text);
                String reply = "resp=" + URLEncoder.encode(sealed[0], "UTF-8") + "&sec=" + URLEncoder.encode(sealed[1], "UTF-8");
                send(ex, new Raw(200, "text/plain; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8)));
            } else {
                send(ex, json(env));
            }
        } catch (Throwable t) {
            System.err.println("[stub] " + path + " failed: " + t);
            t.printStackTrace();
            send(ex, new Raw(500, "text/plain; charset=utf-8", ("error: " + t).getBytes(StandardCharsets.UTF_8)));
        } finally {
            ex.close();
        }
    }

    /** Fills req from the body; returns why it is malformed, or null. */
    private String decode(Req req, String contentType, byte[] body) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            for (Part part : parseMultipart(contentType, body)) {
                if (part.filename != null) {
                    req.files.put(part.name, part);
                } else {
                    String value = new String(part.data, StandardCharsets.UTF_8);
                    fields.put(part.name, value.contains("%") ? urlDecode(value) : value);
                }
            }
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                fields.put("req", text);
            } else {
                for (String pair : text.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        fields.put(urlDecode(pair.substring(0, eq)), urlDecode(pair.substring(eq + 1)));
                    }
                }
            }
        }
        String sec = fields.getOrDefault("sec", "");
        String reqText = fields.getOrDefault("req", "");
        String jsonText;
        try {
            if (!sec.isEmpty()) {
                jsonText = protocol.decrypt(reqText, protocol.unwrapKey(sec));
                req.encrypted = true;
            } else if (!reqText.isEmpty()) {
                jsonText = reqText;
            } else {
                jsonText = null;
            }
        } catch (Exception e) {
            return "cannot decrypt: " + e;
        }
        try {
            if (jsonText != null) {
                JsonElement parsed = JsonParser.parseString(jsonText);
                if (!parsed.isJsonObject()) {
                    return "req is not a JSON object";
                }
                req.p = parsed.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            return "bad JSON: " + e.getMessage();
        }
        for (Map.Entry<String, String> f : fields.entrySet()) {
            if (!"req".equals(f.getKey()) && !"sec".equals(f.getKey()) && !req.p.has(f.getKey())) {
                req.p.addProperty(f.getKey(), f.getValue());
            }
        }
        return null;
    }

    private static List<Part> parseMultipart(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) {
                boundary = piece.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return parts;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            Part part = new Part();
            for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = headerParam(line, "name");
                    part.filename = headerParam(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            int dataEnd = Math.max(headerEnd + 4, next - 2); // CRLF before the next delimiter
            part.data = java.util.Arrays.copyOfRange(body, headerEnd + 4, dataEnd);
            if (part.name != null) {
                parts.add(part);
            }
            pos = next;
        }
        return parts;
    }

    private static String headerParam(String header, String name) {
        for (String piece : header.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(name + "=")) {
                return piece.substring(name.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[65536];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
            if (out.size() > MAX_BODY) {
                throw new IOException("body larger than " + MAX_BODY + " bytes");
            }
        }
        return out.toByteArray();
    }

    static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    // ---------------------------------------------------------------- replies

    /** The one reply shape: {"rc":…,"rd":…,"rid":…,"model":…}. */
    static JsonObject envelope(int rc, String rd, JsonElement model) {
        JsonObject env = new JsonObject();
        env.addProperty("rc", rc);
        env.addProperty("rd", rd);
        env.addProperty("rid", UUID.randomUUID().toString().replace("-", ""));
        if (model != null) {
            env.add("model", model);
        }
        return env;
    }

    private static Raw json(JsonObject env) {
        return new Raw(200, "application/json; charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, Raw raw) throws IOException {
        ex.getResponseHeaders().set("Content-Type", raw.type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(raw.status, head ? -1 : (raw.body.length == 0 ? -1 : raw.body.length));
        if (!head && raw.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(raw.body);
            }
        }
    }

    void log(String path, int rc, String note) {
        System.out.println("[stub] " + path + " rc=" + rc + (note == null || note.isEmpty() ? "" : " " + note));
    }
}
