// Stand-in for the Anypoint Platform: logs a user in and serves the files under a data folder.
package standin;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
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
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String authorization = exchange.getRequestHeaders().getFirst("Authorization") + "";
            byte[] body = null;
            int status = 401;
            if (path.equals("/accounts/login")) {
                Map<?, ?> login = mapper.readValue(exchange.getRequestBody(), Map.class);
                if (username.equals(login.get("username")) && password.equals(login.get("password"))) {
                    String token = UUID.randomUUID().toString();
                    // Tokens here never expire once issued, unlike Anypoint access tokens.
                    tokens.add(token);
                    body = mapper.writeValueAsBytes(Map.of("access_token", token));
                    status = 200;
                }
            } else if (authorization.startsWith("bearer ") && tokens.contains(authorization.substring(7))) {
                String env = exchange.getRequestHeaders().getFirst("X-ANYPNT-ENV-ID");
                // Any authorised path is served from a file in the data folder, under the
                // X-ANYPNT-ENV-ID subfolder, not by the platform's own API.
                File file = new File(dataDir, (env == null ? "" : env) + path);
                file = file.isFile() ? file : new File(file + ".json");
                status = file.isFile() ? 200 : 404;
                body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            }
            exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
