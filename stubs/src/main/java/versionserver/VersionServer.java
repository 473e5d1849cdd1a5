// Stand-in for the app's version server (Screen1 asks http://203.0.113.10:3100/v1/version): it
// answers GET /v1/version on this machine with the answer it was started with, by default the JSON
// of a build number and an url. Runs reach it through the JVM's proxy settings.
package versionserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class VersionServer {
   public static HttpServer start(String answer) throws IOException {
      HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
      server.createContext("/v1/version", exchange -> {
         byte[] body = answer.getBytes(StandardCharsets.UTF_8);
         exchange.getResponseHeaders().set("Content-Type", "application/json");
         exchange.sendResponseHeaders(200, body.length);
         exchange.getResponseBody().write(body);
         exchange.close();
      });
      server.start();
      return server;
   }

   public static String answer(int build, String url) {
      return "{\"build\": " + build + ", \"url\": \"" + url.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
   }
}
