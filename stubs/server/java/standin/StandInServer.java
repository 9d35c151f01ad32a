// Stand-in for the app's member server, used by the tests and the launcher: it serves
// stubs/server/data.json and stubs/server/static over HTTP and keeps every change in memory.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String TEXT = "text/plain; charset=utf-8";
    private static final String JSON = "application/json; charset=utf-8";

    // The password encoding of utilidades._encriptar: the char table of _addchar (codes 77, 78, ...
    // in this order; "''" is the char ') and the key rows of _hint (eight
    // rows of ten entries, all zero in the app), used only with the first KEY_LENGTH - 1 entries.
    private static final String CHARS = "aQbAcZdWeSfXgEhDiCjRkFlVmTnGoBpYqHrNsUtJvMuIxKyOzLwP 1375248096=\\/+-!?@#$%^&*()_'\":;,.|}{][ñÑ";
    private static final int FIRST_CODE = 77;
    private static final int KEY_LENGTH = 10;
    private static final int[][] HINT = new int[8][KEY_LENGTH];

    private final HttpServer http;
    private final ExecutorService pool;
    private final Path staticDir;
    // Shared state; guarded by this.
    private final JsonObject data;
    private int version;
    private final Set<String> failing = new HashSet<>();
    private final List<JsonObject> mails = new ArrayList<>();
    private final List<JsonObject> cambios = new ArrayList<>();

    private record Reply(int status, String type, byte[] body) {}

    /** A request that ends in an error status with a short text. */
    private static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    private StandInServer(HttpServer http, JsonObject data, Path staticDir) {
        this.http = http;
        this.data = data;
        this.staticDir = staticDir;
        this.version = data.get("version").getAsInt();
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    public static StandInServer start(int port) throws IOException {
        Path base = Path.of(System.getProperty("user.dir"), "stubs", "server");
        JsonObject data = JsonParser.parseString(Files.readString(base.resolve("data.json"))).getAsJsonObject();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer server = new StandInServer(http, data, base.resolve("static"));
        http.start();
        return server;
    }

    public String url() { return "http://localhost:" + http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public synchronized void setVersion(int v) { version = v; }

    public synchronized void fail(String path) {
        if (path == null) failing.clear(); else failing.add(path);
    }

    public synchronized List<JsonObject> mails() { return copies(mails); }

    public synchronized List<JsonObject> cambios() { return copies(cambios); }

    public synchronized String password(int usuario) {
        JsonObject m = find(usuario);
        return m == null ? null : m.get("Password").getAsString();
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            reply = route(ex.getRequestMethod(), ex.getRequestURI().getPath(), body);
        } catch (Fail f) {
            reply = text(f.status, f.getMessage());
        } catch (RuntimeException | IOException e) {
            reply = text(500, "Error del servidor");
        }
        try {
            ex.getResponseHeaders().set("Content-Type", reply.type());
            ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body());
            }
        } finally {
            ex.close();
        }
    }

    private Reply route(String method, String path, byte[] body) throws IOException {
        synchronized (this) {
            if (failing.contains(path)) return text(500, "Error del servidor en " + path);
        }
        if (method.equals("GET") && path.startsWith("/static/")) return image(path.substring("/static/".length()));
        if (method.equals("GET") && path.equals("/version")) return version();
        if (!method.equals("PUT") && !method.equals("POST")) throw new Fail(404, "Recurso inexistente");
        return answer(method + " " + path, parse(body));
    }

    private synchronized Reply answer(String request, JsonObject req) {
        switch (request) {
            case "PUT /login": return login(req);
            case "PUT /afiliado": return json(member(req).get("Datos"));
            case "PUT /mensajesnoleidos": return unread(member(req));
            case "PUT /capitalizacion": return text(200, member(req).get("Capitalizacion").getAsString());
            case "PUT /anuncios": return json(data.get("Anuncios"));
            case "PUT /cuotasSocietarias": return json(member(req).get("CuotasSocietarias"));
            case "PUT /cuotasPrestamos": return json(member(req).get("CuotasPrestamos"));
            case "PUT /Prestamos": return json(member(req).get("Prestamos"));
            case "PUT /localidades": return json(data.get("Localidades"));
            case "PUT /especialidades": return json(data.get("Especialidades"));
            case "PUT /tiposdocumento": return json(data.get("TiposDocumento"));
            case "PUT /preguntas": return messages(member(req));
            case "POST /preguntas": return ask(member(req), string(req, "Pregunta"));
            case "POST /preguntasleidas": return markRead(member(req));
            case "PUT /cambiodepassword": return changePassword(member(req), string(req, "Contrasena"));
            case "POST /reempadronamiento": return queueChange(member(req), req);
            case "POST /enviarmail": return mail(member(req), req);
            default: throw new Fail(404, "Recurso inexistente");
        }
    }

    // ---- endpoints ----

    private synchronized Reply version() {
        JsonObject v = new JsonObject();
        v.addProperty("version", version);
        v.add("FechaSincronizacion", data.get("FechaSincronizacion"));
        v.add("FechaCapitalizacion", data.get("FechaCapitalizacion"));
        return json(v);
    }

    private Reply image(String name) throws IOException {
        Path file = name.matches("[\\w.-]+") ? staticDir.resolve(name).normalize() : null;
        if (file == null || !file.startsWith(staticDir) || !Files.isRegularFile(file)) {
            throw new Fail(404, "Imagen inexistente");
        }
        return new Reply(200, "image/png", Files.readAllBytes(file));
    }

    private Reply login(JsonObject req) {
        JsonObject m = find(usuario(req));
        String given = string(req, "Password");
        if (!"false".equalsIgnoreCase(string(req, "Encriptado"))) given = decode(given);
        if (m == null || given == null || !given.equals(m.get("Password").getAsString())) {
            throw new Fail(401, "Usuario o contraseña incorrectos!");
        }
        return ok();
    }

    private Reply unread(JsonObject m) {
        int count = 0;
        for (JsonElement e : m.getAsJsonArray("Mensajes")) {
            if (isUnreadAnswer(e.getAsJsonObject())) count++;
        }
        JsonObject r = new JsonObject();
        r.addProperty("MensajesNoLeidos", count);
        return json(r);
    }

    private Reply messages(JsonObject m) {
        JsonArray list = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("Mensajes")) {
            JsonObject entry = e.getAsJsonObject().deepCopy();
            entry.remove("Leido");
            list.add(entry);
        }
        if (list.isEmpty()) throw new Fail(404, "No hay registros");
        return json(list);
    }

    private Reply ask(JsonObject m, String pregunta) {
        if (pregunta == null || pregunta.isBlank()) throw new Fail(400, "Pregunta vacía");
        int id = 0;
        for (JsonElement a : data.getAsJsonArray("Afiliados")) {
            for (JsonElement e : a.getAsJsonObject().getAsJsonArray("Mensajes")) {
                id = Math.max(id, e.getAsJsonObject().get("IdChat").getAsInt());
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("IdChat", id + 1);
        entry.addProperty("PreguntaORespuesta", "P");
        entry.addProperty("Fecha", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")));
        entry.addProperty("TextoPosteado", pregunta);
        entry.addProperty("IdEntrada", id + 1);
        m.getAsJsonArray("Mensajes").add(entry);
        return ok();
    }

    private Reply markRead(JsonObject m) {
        for (JsonElement e : m.getAsJsonArray("Mensajes")) {
            if (isUnreadAnswer(e.getAsJsonObject())) e.getAsJsonObject().addProperty("Leido", true);
        }
        return ok();
    }

    private Reply changePassword(JsonObject m, String nueva) {
        if (nueva == null || nueva.length() < 4) throw new Fail(400, "Contraseña inválida");
        m.addProperty("Password", nueva);
        return ok();
    }

    private Reply queueChange(JsonObject m, JsonObject req) {
        JsonObject c = new JsonObject();
        c.add("Usuario", m.get("Usuario"));
        c.addProperty("campo", string(req, "campo"));
        c.addProperty("nuevoValor", string(req, "nuevoValor"));
        cambios.add(c);
        return ok();
    }

    private Reply mail(JsonObject m, JsonObject req) {
        JsonObject mail = new JsonObject();
        mail.add("Usuario", m.get("Usuario"));
        for (String key : new String[] {"To", "Asunto", "Cuerpo"}) mail.addProperty(key, string(req, key));
        mails.add(mail);
        return ok();
    }

    // ---- helpers ----

    /** Inverts utilidades._encriptar; null when the text is not a valid encoding. */
    static String decode(String s) {
        if (s == null) return null;
        s = s.replaceAll("\\s", "");
        if (s.length() < 4) return null;
        try {
            Base64.Decoder b64 = Base64.getDecoder();
            byte[] key = b64.decode(s.substring(s.length() - 4));
            int row = key.length == 1 ? key[0] - '0' : -1;
            if (row < 0 || row >= HINT.length) return null;
            StringBuilder out = new StringBuilder();
            int index = 0, mat = 0;
            for (byte b : b64.decode(s.substring(0, s.length() - 4))) {
                if (index >= KEY_LENGTH - 1) index = 0;
                int ascii = b & 0xFF;
                int code = ascii ^ mat ^ HINT[row][index];
                mat = ascii + HINT[row][index];
                while (mat > 255) mat -= 255;
                int pos = code - FIRST_CODE;
                if (pos < 0 || pos >= CHARS.length()) return null;
                out.append(CHARS.charAt(pos));
                index++;
            }
            return out.toString();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static boolean isUnreadAnswer(JsonObject entry) {
        return "R".equals(entry.get("PreguntaORespuesta").getAsString())
                && !(entry.has("Leido") && entry.get("Leido").getAsBoolean());
    }

    private JsonObject member(JsonObject req) {
        JsonObject m = find(usuario(req));
        if (m == null) throw new Fail(404, "Afiliado inexistente");
        return m;
    }

    private JsonObject find(Integer usuario) {
        if (usuario == null) return null;
        for (JsonElement e : data.getAsJsonArray("Afiliados")) {
            if (e.getAsJsonObject().get("Usuario").getAsInt() == usuario) return e.getAsJsonObject();
        }
        return null;
    }

    /** "Usuario" as a JSON number or a string of digits; null when missing or not a number. */
    private static Integer usuario(JsonObject req) {
        String s = string(req, "Usuario");
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String string(JsonObject req, String key) {
        JsonElement e = req.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static JsonObject parse(byte[] body) {
        String s = new String(body, StandardCharsets.UTF_8);
        if (s.isBlank()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(s);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (JsonParseException e) {
            // answered below
        }
        throw new Fail(400, "Solicitud inválida");
    }

    private static List<JsonObject> copies(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) out.add(o.deepCopy());
        return out;
    }

    private static Reply ok() { return text(200, "ok"); }

    private static Reply text(int status, String body) {
        return new Reply(status, TEXT, body.getBytes(StandardCharsets.UTF_8));
    }

    private static Reply json(JsonElement body) {
        return new Reply(200, JSON, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }
}
