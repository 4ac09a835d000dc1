/*
 * Stand-in for the game's online leaderboard server, which is not part of this project and is not rebuilt.
 * It listens on the loopback address only, keeps the scores posted to it (model/droid/Classifica's JSON body)
 * in memory, and answers the ranking GET of PageClassifica (?app=...) with that app's scores, best first,
 * as a JSON array of {userId, nickname, score}.
 * Start: java stubs/server/leaderboard/LeaderboardServer.java [port]   (default 8765, as api_host says)
 */
package leaderboard;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class LeaderboardServer {

    /** One field of a flat JSON object: its name and its value as JSON text (a string literal or a number). */
    private static final Pattern FIELD = Pattern.compile("\"(\\w+)\"\\s*:\\s*(\"(?:[^\"\\\\]|\\\\.)*\"|-?[0-9.]+)");

    private final HttpServer server;
    private final List<Map<String, String>> scores = new ArrayList<>();

    public LeaderboardServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new LeaderboardServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        if (exchange.getRequestMethod().equals("POST")) {
            Map<String, String> fields = new HashMap<>();
            Matcher m = FIELD.matcher(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            while (m.find()) fields.put(m.group(1), m.group(2));
            if (!fields.containsKey("score") || !fields.containsKey("userId")) {
                status = 400;
                answer = "{\"title\":\"userId and score are required\"}";
            } else {
                scores.add(fields);
                answer = "{}";
            }
        } else {
            String query = exchange.getRequestURI().getRawQuery();
            String app = "";
            for (String part : query == null ? new String[0] : query.split("&"))
                if (part.startsWith("app=")) app = URLDecoder.decode(part.substring(4), StandardCharsets.UTF_8);
            String wanted = "\"" + app + "\"";
            answer = scores.stream()
                    .filter(s -> wanted.equals(s.get("app")))
                    .sorted(Comparator.comparingDouble((Map<String, String> s) -> Double.parseDouble(s.get("score"))).reversed())
                    .map(s -> "{\"userId\":" + s.get("userId") + ",\"nickname\":" + s.getOrDefault("nickname", "\"\"") + ",\"score\":" + s.get("score") + "}")
                    .collect(Collectors.joining(",", "[", "]"));
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
