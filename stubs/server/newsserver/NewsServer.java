/*
 * Stands in for the app's own server (Constants.BASE_URL), which can't be had here. It answers the
 * two calls the app makes through Api_Call (the newsletter list and the device registration) and
 * serves the newsletter thumbnails and pages from the data folder beside it, on 127.0.0.1 only.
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
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * GET /newsletters answers data/newsletters.json (read on each request, with {server} replaced by
 * this server's root URL), GET /files/NAME serves data/files/NAME, and POST /register_device keeps
 * the newest token and device type of each device and answers what it stored.
 */
public final class NewsServer implements HttpHandler {
    private static final Pattern STRING_FIELD = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"([^\"]*)\"");

    private final HttpServer server;
    private final File dataDir;
    /** Device key to its newest registration (device_type and token). */
    private final Map<String, Map<String, String>> devices = new ConcurrentHashMap<>();

    private NewsServer(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /** Starts on 127.0.0.1:port (0 picks a free port), serving from dataDir. */
    public static NewsServer start(int port, File dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        NewsServer news = new NewsServer(http, dataDir);
        http.createContext("/", news);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return news;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String tokenOf(String device) {
        Map<String, String> stored = devices.get(device);
        return stored == null ? null : stored.get("token");
    }

    public String deviceTypeOf(String device) {
        Map<String, String> stored = devices.get(device);
        return stored == null ? null : stored.get("device_type");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(new File(dataDir, "files"), path.replaceFirst("^/files/", ""));
        if (path.equals("/newsletters")) {
            String json = new String(Files.readAllBytes(new File(dataDir, "newsletters.json").toPath()), StandardCharsets.UTF_8);
            send(exchange, 200, json.replace("{server}", url()).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/register_device") && exchange.getRequestMethod().equals("POST")) {
            register(exchange);
        } else if (path.startsWith("/files/") && !path.contains("..") && file.isFile()) {
            send(exchange, 200, Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "{\"status\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Keeps the body's device_type and token under its device; device and token are required. */
    private void register(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        Matcher m = STRING_FIELD.matcher(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        while (m.find()) {
            fields.put(m.group(1), m.group(2));
        }
        String device = fields.get("device");
        if (device == null || device.isEmpty() || fields.get("token") == null) {
            send(exchange, 400, "{\"status\":\"device and token are required\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        devices.put(device, fields);
        Map<String, String> stored = devices.get(device);
        String json = "{\"status\":\"registered\",\"device\":\"" + device + "\",\"device_type\":\""
                + stored.get("device_type") + "\",\"token\":\"" + stored.get("token") + "\"}";
        send(exchange, 200, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        NewsServer news = start(port, new File(args.length > 1 ? args[1] : "stubs/server/data"));
        System.out.println("Server stand-in at " + news.url() + "; point the setting server_url at it.");
    }
}
