// Stand-in for the sign-in service behind ConstantsHelper.URL.LOGIN, written for this project: on loopback,
// POST /login with name and password answers a new random token for a user it was started with, else a refusal.
package loginserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

public class LoginServer {
    private final HttpServer server;

    public LoginServer(int port, final Map<String, String> users) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/login", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                if (!"/login".equals(exchange.getRequestURI().getPath())) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                Map<String, String> form = new HashMap<>();
                Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("&");
                while (body.hasNext()) {
                    String[] field = body.next().split("=", 2);
                    form.put(URLDecoder.decode(field[0], "UTF-8"), field.length > 1 ? URLDecoder.decode(field[1], "UTF-8") : "");
                }
                String password = users.get(form.get("name"));
                boolean match = password != null && password.equals(form.get("password"));
                byte[] answer = (match ? "{\"token\":\"" + UUID.randomUUID() + "\"}"
                        : "{\"msg\":\"用户名或密码错误\"}").getBytes("UTF-8");
                exchange.sendResponseHeaders(match ? 200 : 401, answer.length);
                exchange.getResponseBody().write(answer);
                exchange.close();
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Map<String, String> users = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            String[] user = args[i].split(":", 2);
            users.put(user[0], user[1]);
        }
        new LoginServer(Integer.parseInt(args[0]), users);
        System.out.println("sign-in stand-in on http://127.0.0.1:" + args[0] + "/login");
    }
}
