// Stand-in for the app's own server (BuildConfig.BASE_URL, which cannot be had here): serves the
// paths of upapp.com.mytube.retrofit.Service on loopback under BASE_PATH, answering from
// server-data.json beside this file. Point the app at it with ClientConf.BASE_URL_YOUTUBE = url().
// A path, list or video that the data does not hold answers 404; tests that need another answer
// change data() in their own setup and call reset() to start again from the file.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyTubeServer {
    public static final String BASE_PATH = "/mytube-1.0.0-prod/";
    private static final String DATA_FILE = "stubs/server/server-data.json";
    private static final Pattern VIDEO_ID = Pattern.compile("(?:watch\\?v=|youtu\\.be/)([a-zA-Z0-9_-]{11})");
    private static final Pattern CHART = Pattern.compile("get/(\\d+)/([^/]+)");

    private final HttpServer httpServer;
    private volatile JsonObject data;

    public MyTubeServer(int port) throws IOException {
        reset();
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        httpServer.createContext("/", this::handle);
        httpServer.start();
    }

    public String url() {
        return "http://127.0.0.1:" + httpServer.getAddress().getPort() + BASE_PATH;
    }

    public JsonObject data() {
        return data;
    }

    public void reset() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String prefix = BASE_PATH + "newapi/";
        JsonElement answer = null;
        if (path.startsWith(prefix)) {
            String call = path.substring(prefix.length());
            Matcher chart = CHART.matcher(call);
            if (call.equals("getVersionApp")) {
                answer = data.get("version");
            } else if (call.equals("getStatusDownload")) {
                answer = data.get("statusDownload");
            } else if (call.equals("getListClassifica")) {
                answer = data.get("charts");
            } else if (chart.matches()) {
                answer = chart(Integer.parseInt(chart.group(1)), chart.group(2));
            } else if (call.equals("getUrl") && exchange.getRequestMethod().equals("POST")) {
                answer = video(exchange);
            }
        }
        byte[] body;
        if (answer == null) {
            body = "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
        } else {
            JsonObject envelope = new JsonObject();
            envelope.add("data", answer);
            body = envelope.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement chart(int maxTop, String idList) {
        JsonElement list = data.getAsJsonObject("lists").get(idList);
        if (list == null) return null;
        JsonArray items = new JsonArray();
        for (JsonElement item : list.getAsJsonArray()) {
            if (items.size() >= maxTop) break;
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return answer;
    }

    private JsonElement video(HttpExchange exchange) throws IOException {
        JsonElement sent;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            sent = new JsonParser().parse(reader);
        }
        JsonElement link = sent.isJsonObject() ? sent.getAsJsonObject().get("urlString") : null;
        Matcher id = VIDEO_ID.matcher(link == null || link.isJsonNull() ? "" : link.getAsString());
        return id.find() ? data.getAsJsonObject("videos").get(id.group(1)) : null;
    }
}
