// Stands in for the test instrument that the app reaches over Wi-Fi. There is no instrument here: a
// small HTTP server on this machine, at the address of the app's setting smartpat_url, answers the
// app's <KEW> requests. The link check (command S5) is answered with "0", which means connected;
// any other command takes the next of the readings the user gave (the start command's action
// `instrument READINGS`), in order. With none left it answers an error. `instrument off` stops it.
package devices;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;

public final class Instrument {
    private static HttpServer server;
    private static final ArrayDeque<String> readings = new ArrayDeque<>();

    private Instrument() {
    }

    /** Switches the instrument on at this address, with these readings (separated by spaces) to give. */
    public static synchronized void answer(String address, String readingsLine) {
        readings.clear();
        if (readingsLine.equals("off")) {
            if (server != null)
                server.stop(0);
            server = null;
            return;
        }
        if (!readingsLine.isEmpty())
            readings.addAll(Arrays.asList(readingsLine.split("\\s+")));
        if (server == null) {
            try {
                URL url = new URL(address);
                server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
                server.createContext(url.getPath(), Instrument::request);
                server.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private static void request(HttpExchange exchange) throws IOException {
        String body = read(exchange.getRequestBody());
        String command = body.substring(body.indexOf("<cmd>") + 5, body.indexOf("</cmd>"));
        String data;
        synchronized (Instrument.class) {
            data = command.equals("S5") ? "0" : readings.poll();
        }
        byte[] reply = (data == null ? "No reading left for " + command
                : "<KEW>\r\n<cmd>" + command + "</cmd>\r\n<data>" + data + "</data>\r\n</KEW>").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(data == null ? 503 : 200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
