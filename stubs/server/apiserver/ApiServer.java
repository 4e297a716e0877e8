// Stand-in for the app's web API (the V2/*.php endpoints in app.network.WallpaperApi and the image
// files they link to), from api-data.json beside it, on 127.0.0.1. Counters and votes live in memory.
package apiserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class ApiServer {
    static final class Data {
        List<Anime> animes;
    }

    static final class Anime {
        String name;
        List<Image> images;
    }

    static final class Image {
        int id;
        int date;
        String link;
        String category;
        String sub_category;
        String collections;
        int views;
        String table;
        transient int downloads;
        transient int wallpaper;
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Data data;
    private final Map<Integer, Image> images = new HashMap<>();
    private final List<String> votes = new ArrayList<>();

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        data = gson.fromJson(new InputStreamReader(ApiServer.class.getResourceAsStream("api-data.json"), StandardCharsets.UTF_8), Data.class);
        for (Anime anime : data.animes) {
            for (Image image : anime.images) {
                image.link = baseUrl() + "images/" + image.id + ".png";
                images.put(image.id, image);
            }
        }
        server.createContext("/", this::handle);
        server.start();
    }

    // Port 0 takes any free port.
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    // action: 0 views, 1 downloads, 2 set as wallpaper.
    public synchronized int counter(int id, int action) {
        Image image = images.get(id);
        return action == 0 ? image.views : action == 1 ? image.downloads : image.wallpaper;
    }

    // Each vote as "package_name=vote".
    public synchronized List<String> votes() {
        return new ArrayList<>(votes);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String route = exchange.getRequestMethod() + " " + path;
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        if (route.equals("GET /V2/GetAnimes.php")) {
            List<Map<String, Object>> animes = new ArrayList<>();
            for (Anime anime : data.animes) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", anime.name);
                row.put("count", anime.images.size());
                row.put("thumbnail", baseUrl() + "thumbnails/" + anime.images.get(0).id + ".png");
                animes.add(row);
            }
            json(exchange, Map.of("animes", animes));
        } else if (route.equals("POST /V2/GetImages_new.php")) {
            List<Image> list = new ArrayList<>();
            for (Anime anime : data.animes) {
                if (anime.name.equals(params.get("anime"))) {
                    list = anime.images;
                }
            }
            json(exchange, Map.of("images", list));
        } else if (route.equals("GET /V2/GetInfos.php")) {
            Image image = images.get(Integer.valueOf(params.get("id")));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("error", image == null);
            answer.put("show", true);
            answer.put("message", "");
            if (image != null) {
                answer.put("result", Map.of("wallpaper", image.wallpaper, "views", image.views, "downloads", image.downloads));
            }
            json(exchange, answer);
        } else if (route.equals("POST /V2/popularity.php")) {
            Image image = images.get(Integer.valueOf(params.get("id")));
            if (image != null) {
                switch (params.get("action")) {
                    case "0": image.views++; break;
                    case "1": image.downloads++; break;
                    case "2": image.wallpaper++; break;
                }
            }
            json(exchange, Map.of("error", image == null));
        } else if (route.equals("POST /V2/vote.php")) {
            votes.add(params.get("package_name") + "=" + params.get("vote"));
            json(exchange, "Thank you for your vote");
        } else if (route.equals("GET /connect.php")) {
            json(exchange, "connected");
        } else if (route.matches("GET /(images|thumbnails)/\\d+\\.png") && images.containsKey(Integer.valueOf(path.replaceAll("\\D", "")))) {
            int id = Integer.parseInt(path.replaceAll("\\D", ""));
            send(exchange, 200, "image/png", png(path.startsWith("/images/") ? 64 : 16, id * 0x9E3779B1));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> form(String text) {
        Map<String, String> params = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return params;
        }
        for (String pair : text.split("&")) {
            String[] parts = pair.split("=", 2);
            params.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    private void json(HttpExchange exchange, Object answer) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // A size x size PNG in one colour (the low three bytes of rgb).
    private static byte[] png(int size, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }
}
