// Stand-in for the Anypoint Platform: logs a user in and serves the JSON and files under a data folder.
package standin;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AnypointStandIn {
    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]), args[2], args[3]);
        System.out.println("Anypoint stand-in at http://localhost:" + server.getAddress().getPort());
    }

    public static HttpServer start(File dataDir, int port, String username, String password) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        Set<String> tokens = ConcurrentHashMap.newKeySet();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (path.equals("/accounts/login") && exchange.getRequestMethod().equals("POST")) {
                Map<?, ?> login = mapper.readValue(exchange.getRequestBody(), Map.class);
                if (!username.equals(login.get("username")) || !password.equals(login.get("password"))) {
                    reply(exchange, 401, null);
                    return;
                }
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                reply(exchange, 200, mapper.writeValueAsBytes(Map.of("access_token", token)));
            } else if (authorization == null || !authorization.regionMatches(true, 0, "bearer ", 0, 7)
                    || !tokens.contains(authorization.substring(7))) {
                reply(exchange, 401, null);
            } else {
                String env = exchange.getRequestHeaders().getFirst("X-ANYPNT-ENV-ID");
                File file = new File(dataDir, (env == null ? "" : env) + path);
                if (!file.isFile()) {
                    file = new File(file.getPath() + ".json");
                }
                reply(exchange, file.isFile() ? 200 : 404, file.isFile() ? Files.readAllBytes(file.toPath()) : null);
            }
        });
        server.start();
        return server;
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }
}
