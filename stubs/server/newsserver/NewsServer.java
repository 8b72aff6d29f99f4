/*
 * Stands in for the app's own server (Constants.BASE_URL), which can't be had here. It answers the
 * two calls the app makes through Api_Call (the newsletter list and the device registration) and
 * serves the newsletter thumbnails and pages, from the data folder beside it, on 127.0.0.1 only.
 *
 * Run from the repo root: java stubs/server/newsserver/NewsServer.java [PORT [DATA_DIR]]
 */
package newsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small stand-in for the app's server: GET /newsletters answers data/newsletters.json (read on each
 * request, with {server} replaced by this server's root URL), GET /files/NAME serves
 * data/files/NAME, and POST /register_device keeps the newest token of each device.
 */
public final class NewsServer {

    public static final String NEWSLETTERS_PATH = "/newsletters";
    public static final String REGISTER_PATH = "/register_device";
    public static final String FILES_PATH = "/files/";

    private static final Pattern STRING_FIELD =
            Pattern.compile("\"([^\"\\\\]+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("[A-Za-z0-9_-][A-Za-z0-9._-]*");

    private final HttpServer server;
    private final ExecutorService executor;
    private final File dataDir;
    /** Device key to its stored fields (device, device_type, token), newest registration only. */
    private final Map<String, Map<String, String>> devices = new ConcurrentHashMap<>();

    private NewsServer(HttpServer server, ExecutorService executor, File dataDir) {
        this.server = server;
        this.executor = executor;
        this.dataDir = dataDir;
    }

    /** Starts on 127.0.0.1:port (0 picks a free port), serving from dataDir. */
    public static NewsServer start(int port, File dataDir) throws IOException {
        HttpServer http = HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "news-server");
            t.setDaemon(true);
            return t;
        });
        final NewsServer news = new NewsServer(http, executor, dataDir);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    news.handle(exchange);
                } catch (RuntimeException e) {
                    send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e));
                } finally {
                    exchange.close();
                }
            }
        });
        http.setExecutor(executor);
        http.start();
        return news;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Root URL with no trailing slash, e.g. http://127.0.0.1:8089. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** Newest token registered for the device, or null if it never registered. */
    public String tokenOf(String device) {
        Map<String, String> stored = devices.get(device);
        return stored == null ? null : stored.get("token");
    }

    /** Device type registered with the device's newest token, or null if it never registered. */
    public String deviceTypeOf(String device) {
        Map<String, String> stored = devices.get(device);
        return stored == null ? null : stored.get("device_type");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        if (path.equals(NEWSLETTERS_PATH)) {
            if (!method.equals("GET")) {
                send(exchange, 405, "text/plain; charset=utf-8", "GET only");
                return;
            }
            File file = new File(dataDir, "newsletters.json");
            if (!file.isFile()) {
                send(exchange, 500, "text/plain; charset=utf-8", "missing " + file);
                return;
            }
            String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            send(exchange, 200, "application/json; charset=utf-8", json.replace("{server}", url()));
        } else if (path.equals(REGISTER_PATH)) {
            if (!method.equals("POST")) {
                send(exchange, 405, "text/plain; charset=utf-8", "POST only");
                return;
            }
            register(exchange);
        } else if (path.startsWith(FILES_PATH) && method.equals("GET")) {
            String name = path.substring(FILES_PATH.length());
            File file = new File(new File(dataDir, "files"), name);
            if (!FILE_NAME.matcher(name).matches() || !file.isFile()) {
                send(exchange, 404, "text/plain; charset=utf-8", "not found");
                return;
            }
            send(exchange, 200, contentType(name), Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "text/plain; charset=utf-8", "not found");
        }
    }

    /** Keeps the body's device, device_type and token; device and token must be non-empty. */
    private void register(HttpExchange exchange) throws IOException {
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
        Map<String, String> fields = new LinkedHashMap<>();
        if (body.startsWith("{") && body.endsWith("}")) {
            Matcher m = STRING_FIELD.matcher(body);
            while (m.find()) {
                fields.put(m.group(1), unescape(m.group(2)));
            }
        }
        String device = fields.get("device");
        String token = fields.get("token");
        if (device == null || device.isEmpty() || token == null || token.isEmpty()) {
            send(exchange, 400, "application/json; charset=utf-8",
                    "{\"status\":\"error\",\"message\":\"device and token are required\"}");
            return;
        }
        Map<String, String> stored = new LinkedHashMap<>();
        stored.put("device", device);
        String type = fields.get("device_type");
        stored.put("device_type", type == null ? "" : type);
        stored.put("token", token);
        devices.put(device, stored);

        Map<String, String> saved = devices.get(device);
        StringBuilder json = new StringBuilder("{\"status\":\"registered\"");
        for (Map.Entry<String, String> e : saved.entrySet()) {
            json.append(",\"").append(e.getKey()).append("\":\"").append(escape(e.getValue())).append('"');
        }
        json.append('}');
        send(exchange, 200, "application/json; charset=utf-8", json.toString());
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".html")) return "text/html; charset=utf-8";
        if (lower.endsWith(".json")) return "application/json; charset=utf-8";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String unescape(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\' || i + 1 >= s.length()) {
                out.append(c);
                continue;
            }
            char n = s.charAt(++i);
            switch (n) {
                case 'n': out.append('\n'); break;
                case 't': out.append('\t'); break;
                case 'r': out.append('\r'); break;
                case 'b': out.append('\b'); break;
                case 'f': out.append('\f'); break;
                case 'u':
                    if (i + 4 < s.length()) {
                        try {
                            out.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                            i += 4;
                            break;
                        } catch (NumberFormatException ignored) {
                            // falls through to keep the character as written
                        }
                    }
                    out.append(n);
                    break;
                default: out.append(n); // \" \\ \/
            }
        }
        return out.toString();
    }

    private static String escape(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.toString();
    }

    /** java stubs/server/newsserver/NewsServer.java [PORT (default 8089, 0 = any free)] [DATA_DIR]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/server/data");
        NewsServer news = start(port, dataDir);
        System.out.println("News server stand-in at " + news.url() + " (data " + dataDir.getAbsolutePath() + ")");
        System.out.println("Point the app at it with the setting \"server_url\" = " + news.url());
        // The pool's threads are daemons, so main waits here until the process is killed.
        try {
            new java.util.concurrent.CountDownLatch(1).await();
        } catch (InterruptedException e) {
            news.stop();
        }
    }
}
