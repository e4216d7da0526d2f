// Stand-in for the app's content server (not to be had here): serves the images of a data folder by
// path and computes the frame list, the sticker list and the ads settings from that folder's files.
// Requests reach it through the JVM's http.proxyHost/http.proxyPort settings, so the fixed addresses
// in the app's code are never contacted.
package contentserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

public class ContentServer {
    private static final String EDITOR = "APP_DG/APP/PhotoEditor/";
    private static final Pattern FRAME = Pattern.compile("frame\\d+\\.png");
    private static final Pattern STICKER = Pattern.compile("image_\\d+\\.png");

    private final File root;
    private final HttpServer server;

    public ContentServer(File root) throws IOException {
        this.root = root.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * Sends the app's plain-http requests to this server.
     */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("http.nonProxyHosts", "");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Object data = null;
        if (path.equals(EDITOR + "Frames/BeautifulFrameCollage_SampleStudio_PhotoFrames.php")) {
            List<Map<String, Object>> list = frameCategories();
            data = list == null ? null : Map.of("listPhotoFrames", list);
        } else if (path.equals(EDITOR + "Sticker/BeautifulFrameCollage_SampleStudio_Stickers.php")) {
            List<Map<String, Object>> list = stickerCategories();
            data = list == null ? null : Map.of("listCateSticker", list);
        } else if (path.equals("APP_DG/APP/Ads/SettingAds.php")) {
            Properties ads = properties(new File(root, "APP_DG/APP/Ads/" + query(exchange, "package") + ".properties"));
            if (ads != null) {
                data = Map.of("controlAds", Map.of("admob", ads.getProperty("admob"), "facebook", ads.getProperty("facebook")));
            }
        } else {
            File file = new File(root, path).getCanonicalFile();
            if (file.isFile() && file.toPath().startsWith(root.toPath())) {
                reply(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
                return;
            }
        }
        if (data == null) {
            reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            reply(exchange, 200, "application/json", new Gson().toJson(Map.of("data", data)).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * One entry per folder of Frames that has a category.properties (nameEn, nameVi and define, such
     * as "1-4:2,5-9:3" for frames 1 to 4 in grid style 2), counting its frame files; null without a
     * Frames folder.
     */
    private List<Map<String, Object>> frameCategories() throws IOException {
        File[] folders = folders(EDITOR + "Frames");
        if (folders == null) {
            return null;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (File folder : folders) {
            Properties p = properties(new File(folder, "category.properties"));
            if (p == null) {
                continue;
            }
            List<Map<String, Integer>> define = new ArrayList<>();
            for (String range : p.getProperty("define", "").split(",")) {
                String[] parts = range.trim().split("[-:]");
                if (parts.length == 3) {
                    define.add(Map.of("start", Integer.parseInt(parts[0]), "end", Integer.parseInt(parts[1]), "result", Integer.parseInt(parts[2])));
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("nameEn", p.getProperty("nameEn"));
            item.put("nameVi", p.getProperty("nameVi"));
            item.put("nameFolder", folder.getName());
            item.put("totalFrame", count(folder, FRAME));
            item.put("defineFrame", define);
            list.add(item);
        }
        return list;
    }

    /**
     * One entry per folder of Sticker that has a category.properties (name and icon), counting its
     * sticker files; null without a Sticker folder.
     */
    private List<Map<String, Object>> stickerCategories() throws IOException {
        File[] folders = folders(EDITOR + "Sticker");
        if (folders == null) {
            return null;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (File folder : folders) {
            Properties p = properties(new File(folder, "category.properties"));
            if (p != null) {
                list.add(Map.of("name", p.getProperty("name"), "folder", folder.getName(),
                        "icon", p.getProperty("icon"), "totalImage", count(folder, STICKER)));
            }
        }
        return list;
    }

    private File[] folders(String path) {
        File[] folders = new File(root, path).listFiles(File::isDirectory);
        if (folders != null) {
            Arrays.sort(folders);
        }
        return folders;
    }

    private static int count(File folder, Pattern name) {
        String[] names = folder.list((dir, n) -> name.matcher(n).matches());
        return names == null ? 0 : names.length;
    }

    private static Properties properties(File file) throws IOException {
        if (!file.isFile()) {
            return null;
        }
        Properties p = new Properties();
        try (Reader in = new FileReader(file, StandardCharsets.UTF_8)) {
            p.load(in);
        }
        return p;
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals(name) && kv.length == 2) {
                return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
