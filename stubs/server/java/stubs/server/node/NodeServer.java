// Stand-in for the host side of a blockchain node the app calls over HTTP: a small
// com.sun.net.httpserver.HttpServer on 127.0.0.1 with an ephemeral port, handing each request to the
// chain-specific node (JSON-RPC or REST) that extends this class.
package stubs.server.node;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public abstract class NodeServer {
    private HttpServer server;

    public synchronized void start() {
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::exchange);
        server.start();
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
    }

    /** Base URL of the node, ending in '/' as Retrofit needs for relative paths. */
    public synchronized String getUrl() {
        if (server == null) throw new IllegalStateException("Node not started");
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void exchange(HttpExchange exchange) throws IOException {
        int status = 200;
        String reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                reply = handle(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), body);
            }
            if (reply == null) {
                status = 404;
                reply = "{\"Error\":\"Not found\"}";
            }
        } catch (RuntimeException e) {
            status = 400;
            JsonObject error = new JsonObject();
            error.addProperty("Error", String.valueOf(e.getMessage()));
            reply = error.toString();
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * Answers one request (path without the leading host, e.g. "/wallet/getaccount"); null for an
     * unknown path. Runs under the node's lock, so ledgers need no further locking.
     */
    protected abstract String handle(String httpMethod, String path, String body);
}
