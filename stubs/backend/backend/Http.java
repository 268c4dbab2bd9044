/*
 * Stand-in for the company's backend (the app's server, which can't be had): a minimal HTTP/1.1
 * listener. The JDK's com.sun.net.httpserver reads a request target such as "//7" (what the app
 * sends for a hidden prefix plus "/" + id) as a host name and drops it, so the requests are read here.
 */
package backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Http {
    interface Handler { void handle(Exchange ex) throws IOException; }

    static final class Exchange {
        String method, path, query;
        final Map<String, String> headers = new HashMap<>(), responseHeaders = new LinkedHashMap<>();
        byte[] body;
        private OutputStream out;

        String header(String name) { return headers.get(name.toLowerCase()); }

        /** Sends the response; with no body (or for 204 and HEAD) only the headers go out. */
        void send(int status, byte[] payload, String type) throws IOException {
            boolean noBody = payload == null || status == 204 || method.equals("HEAD");
            if (payload != null && type != null) responseHeaders.put("Content-Type", type);
            if (!responseHeaders.containsKey("Content-Length") && status != 204) responseHeaders.put("Content-Length", String.valueOf(noBody ? 0 : payload.length));
            // The reason phrase is fixed: "OK" below 300 and "Status" otherwise, not the standard
            // phrase for each code.
            StringBuilder head = new StringBuilder("HTTP/1.1 " + status + " " + (status < 300 ? "OK" : "Status") + "\r\n");
            // Every response closes the connection, and serve reads one request per socket, so
            // there is no keep-alive, unlike HTTP/1.1's default persistent connections.
            responseHeaders.put("Connection", "close");
            responseHeaders.forEach((k, v) -> head.append(k).append(": ").append(v).append("\r\n"));
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
            if (!noBody) out.write(payload);
            out.flush();
        }
    }

    static ServerSocket listen(String host, int port, Handler handler) throws IOException {
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(host, port));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread t = new Thread(() -> serve(socket, handler), "backend-http");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) { if (!server.isClosed()) e.printStackTrace(); }
            }
        }, "backend-http-accept");
        accept.start();
        return server;
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) return b.size() == 0 ? null : b.toString(StandardCharsets.ISO_8859_1);
            if (c != '\r') b.write(c);
        }
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    private static void serve(Socket socket, Handler handler) {
        try (socket) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            String request = line(in);
            if (request == null || request.isEmpty()) return;
            int first = request.indexOf(' '), last = request.lastIndexOf(' ');
            if (first < 0) return;
            Exchange ex = new Exchange();
            ex.method = request.substring(0, first);
            String target = last > first ? request.substring(first + 1, last) : request.substring(first + 1);   // the app does not encode what it appends
            if (target.startsWith("http://") || target.startsWith("https://")) {
                int slash = target.indexOf('/', target.indexOf("//") + 2);
                target = slash < 0 ? "/" : target.substring(slash);
            }
            int q = target.indexOf('?');
            ex.path = q < 0 ? target : target.substring(0, q);
            ex.query = q < 0 ? null : target.substring(q + 1);
            for (String h = line(in); h != null && !h.isEmpty(); h = line(in)) {
                int colon = h.indexOf(':');
                if (colon > 0) ex.headers.put(h.substring(0, colon).trim().toLowerCase(), h.substring(colon + 1).trim());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Only chunked and Content-Length bodies are read; with neither header the body is
            // empty, whatever follows the headers.
            if ("chunked".equalsIgnoreCase(ex.header("Transfer-Encoding"))) {
                for (int size = Integer.parseInt(line(in).split(";")[0].trim(), 16); size > 0; size = Integer.parseInt(line(in).split(";")[0].trim(), 16)) {
                    body.write(in.readNBytes(size));
                    line(in);
                }
            } else if (ex.header("Content-Length") != null) body.write(in.readNBytes(Integer.parseInt(ex.header("Content-Length"))));
            ex.body = body.toByteArray();
            ex.out = socket.getOutputStream();
            handler.handle(ex);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
