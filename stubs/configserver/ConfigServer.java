/*
 * Stand-in for the app's config server, which can't be had here. It answers
 * POST api/queryConfigByKey (form field key) with {"code":200,"closeAd":N,"obj":{...}} taken from a
 * JSON file of configs by key, read anew on every request, and with code 404 for an unknown key.
 * The app reaches it through the setting config_server (res/values/strings.xml).
 * Run alone: java -cp <classes and gson> configserver.ConfigServer PORT CONFIGS.json
 */
package configserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ConfigServer {

    public static HttpServer start(int port, File configs) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/queryConfigByKey", exchange -> {
            String key = null;
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : form.split("&")) {
                String[] field = pair.split("=", 2);
                if (field.length == 2 && field[0].equals("key")) {
                    key = URLDecoder.decode(field[1], StandardCharsets.UTF_8);
                }
            }
            JsonObject all = JsonParser.parseString(Files.readString(configs.toPath())).getAsJsonObject();
            JsonObject answer = new JsonObject();
            if (key != null && all.has(key)) {
                answer = all.getAsJsonObject(key).deepCopy();
                answer.addProperty("code", 200);
            } else {
                answer.addProperty("code", 404);
                answer.addProperty("msg", "no config for key " + key);
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
    }
}
