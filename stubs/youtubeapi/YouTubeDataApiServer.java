// Stand-in for the YouTube Data API v3 server (not reachable here): a small HTTP server on a free
// port of 127.0.0.1 that answers GET /youtube/v3/playlistItems from the videos in playlists.json.
package youtubeapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class YouTubeDataApiServer implements HttpHandler {

    public static final File DATA = new File("stubs/youtubeapi/playlists.json");

    private final JSONObject playlists;
    private final HttpServer server;

    public YouTubeDataApiServer(File data) throws IOException, JSONException {
        playlists = new JSONObject(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/youtube/v3/playlistItems", this);
        server.start();
    }

    /**
     * What takes the place of "https://www.googleapis.com" in a request URL.
     */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        int status = 200;
        JSONObject body;
        try {
            JSONArray videos = playlists.optJSONArray(String.valueOf(query.get("playlistId")));
            if (videos == null) {
                status = 404;
                body = new JSONObject().put("error", new JSONObject().put("code", 404)
                        .put("message", "The playlist identified with the request's playlistId parameter cannot be found.")
                        .put("errors", new JSONArray().put(new JSONObject().put("domain", "youtube.playlistItem")
                                .put("reason", "playlistNotFound"))));
            } else {
                // The API's default page size is 5 and its ceiling 50.
                String max = query.get("maxResults");
                int count = Math.min(videos.length(), Math.min(50, max == null ? 5 : Integer.parseInt(max)));
                JSONArray items = new JSONArray();
                // Unlike the YouTube Data API, which returns a nextPageToken while videos remain,
                // this stub ignores pageToken and serves only the first page.
                for (int i = 0; i < count; i++) {
                    items.put(item(videos.getJSONObject(i)));
                }
                body = new JSONObject().put("kind", "youtube#playlistItemListResponse").put("items", items)
                        .put("pageInfo", new JSONObject().put("totalResults", videos.length()).put("resultsPerPage", count));
            }
        } catch (JSONException | NumberFormatException e) {
            throw new IOException(e);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject item(JSONObject video) throws JSONException {
        String videoId = video.getString("videoId");
        // Only a medium thumbnail is given, served from this server's base URL, whereas the real
        // API lists several sizes on its own image host.
        JSONObject snippet = new JSONObject()
                .put("publishedAt", video.getString("publishedAt"))
                .put("title", video.getString("title"))
                .put("description", video.getString("description"))
                .put("thumbnails", new JSONObject().put("medium", new JSONObject()
                        .put("url", getBaseUrl() + "/vi/" + videoId + "/mqdefault.jpg")))
                .put("resourceId", new JSONObject().put("kind", "youtube#video").put("videoId", videoId));
        return new JSONObject().put("kind", "youtube#playlistItem").put("id", videoId).put("snippet", snippet);
    }
}
