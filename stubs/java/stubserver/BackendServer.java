// Stand-in for the app's backend (a small HTTP server on loopback), used by the tests and the README's start.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A small stand-in for the app's backend, on 127.0.0.1 only. Settings come from backend.properties,
 * users from users.json and files from static/ in the data directory. Requests carry the JSON in the
 * form field "req" and answers are {"code":0,"msg":"ok","data":...}, both as Base64 of UTF-8 text
 * (the app's NetWorkStringUtil). GET / answers the app's URL check.
 */
public class BackendServer {

    private static final Gson gson = new Gson();
    private final File dataDir;
    private final Properties settings = new Properties();
    private final JsonArray users;
    private final AtomicLong nextUniqueId = new AtomicLong(System.currentTimeMillis());
    private HttpServer server;
    /** Profiles saved through updateUser, by user id. */
    private final Map<Long, JsonObject> profiles = new ConcurrentHashMap<>();

    private BackendServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        try (Reader in = Files.newBufferedReader(new File(dataDir, "backend.properties").toPath(), StandardCharsets.UTF_8)) {
            settings.load(in);
        }
        try (Reader in = Files.newBufferedReader(new File(dataDir, "users.json").toPath(), StandardCharsets.UTF_8)) {
            users = gson.fromJson(in, JsonArray.class);
        }
    }

    public static BackendServer start(File dataDir) throws IOException {
        BackendServer backend = new BackendServer(dataDir);
        int port = Integer.parseInt(backend.settings.getProperty("port", "18321"));
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    public JsonObject profile(long id) {
        return profiles.get(id);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(new File(args.length > 0 ? args[0] : "stubs/backend"));
        System.out.println("backend stand-in listening on " + backend.server.getAddress());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            // Links it hands out use the address the client reached it by.
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort());
            if (path.equals("/")) {
                send(ex, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/static/")) {
                File file = new File(new File(dataDir, "static"), path.substring(8));
                if (path.substring(8).matches("[\\w.-]+") && file.isFile()) {
                    send(ex, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(file.toPath()));
                } else {
                    send(ex, 404, "text/plain", new byte[0]);
                }
            } else if ("POST".equals(ex.getRequestMethod()) && path.startsWith("/v1/svc/v1/")) {
                JsonObject req = readReq(ex);
                if (req == null) {
                    answer(ex, 400, 1, "bad request", null);
                } else if (path.endsWith("/loadData")) {
                    answer(ex, 200, 0, "ok", loadData(req, base));
                } else if (path.endsWith("/userList")) {
                    answer(ex, 200, 0, "ok", userList(req, base));
                } else if (path.endsWith("/updateUser")) {
                    profiles.put(req.has("id") ? req.get("id").getAsLong() : 0, req);
                    answer(ex, 200, 0, "ok", req);
                } else {
                    answer(ex, 404, 1, "not found", null);
                }
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } finally {
            ex.close();
        }
    }

    private JsonObject loadData(JsonObject req, String base) {
        JsonObject data = new JsonObject();
        // A new device gets an id; a known one keeps the id it sends.
        long uniqueId = req.has("uniqueId") ? req.get("uniqueId").getAsLong() : 0;
        data.addProperty("uniqueId", uniqueId != 0 ? uniqueId : nextUniqueId.incrementAndGet());
        data.addProperty("backState", Integer.parseInt(settings.getProperty("backState", "0")));
        data.addProperty("forceState", Integer.parseInt(settings.getProperty("forceState", "0")));
        data.addProperty("backFace", base + "/static/" + settings.getProperty("backFace"));
        data.addProperty("face", base + "/static/" + settings.getProperty("face"));
        return data;
    }

    /** size users, starting at index id mod count and wrapping round. */
    private JsonArray userList(JsonObject req, String base) {
        int id = req.has("id") ? req.get("id").getAsInt() : 0;
        int size = req.has("size") ? req.get("size").getAsInt() : 1;
        JsonArray list = new JsonArray();
        for (int i = 0; i < size; i++) {
            JsonObject user = users.get(Math.floorMod(id + i, users.size())).getAsJsonObject().deepCopy();
            user.addProperty("face", base + user.get("face").getAsString());
            list.add(user);
        }
        return list;
    }

    private static JsonObject readReq(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
        }
        try {
            for (String field : out.toString("UTF-8").split("&")) {
                if (field.startsWith("req=")) {
                    String b64 = URLDecoder.decode(field.substring(4), "UTF-8");
                    return gson.fromJson(new String(Base64.getDecoder().decode(b64), StandardCharsets.UTF_8), JsonObject.class);
                }
            }
        } catch (RuntimeException e) {
            // not Base64 or not JSON
        }
        return null;
    }

    private static void answer(HttpExchange ex, int status, int code, String msg, JsonElement data) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        json.add("data", data);
        byte[] body = Base64.getEncoder().encode(gson.toJson(json).getBytes(StandardCharsets.UTF_8));
        send(ex, status, "text/plain", body);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
