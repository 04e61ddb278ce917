/*
 * Covers two separate areas. The colour test compares DispatchListener, CallbackAdapter and
 * ProxyAdapter with the platform's sRGB curves. The network test runs ResultCallback.postRequest
 * against a local JDK HttpServer. It checks how a success, a redirect, a server error, an encoder
 * failure and a refused connection each become a TransportBackend.Response.
 */
package app.listeners;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import adapter.CallbackAdapter;
import android.graphics.ColorSpace;
import app.adapters.ProxyAdapter;
import colorspace.RgbSpace;
import colorspace.TransferParameters;
import com.google.firebase.encoders.EncodingException;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import transport.TransportBackend;

@RunWith(RobolectricTestRunner.class)
public class ListenersTest {
    @Test
    public void colourTransfersFollowTheSrgbCurves() {
        ColorSpace.Rgb srgb = (ColorSpace.Rgb) ColorSpace.get(ColorSpace.Named.SRGB);
        // The five numbers are the sRGB transfer constants, so transfer must match the platform's
        // sRGB OETF.
        DispatchListener oetf = new DispatchListener(
                new TransferParameters(2.4, 1 / 1.055, 0.055 / 1.055, 1 / 12.92, 0.04045), 0);
        // 0.001 lies on the linear segment, the others on the power curve.
        for (double x : new double[] {0.001, 0.2, 0.9}) {
            assertEquals(srgb.getOetf().applyAsDouble(x), oetf.transfer(x), 1e-9);
        }
        CallbackAdapter eotf = new CallbackAdapter(srgb, 0);
        // Decoding 0.5 gives ((0.5 + 0.055) / 1.055)^2.4 ≈ 0.214; encoding that result again must
        // return 0.5.
        assertEquals(0.214, eotf.applyEotf(0.5), 1e-3);
        assertEquals(0.5, oetf.transfer(eotf.applyEotf(0.5)), 1e-9);

        // The decoded result is clamped to 0.0–0.2. eotf(0.5) ≈ 0.214 exceeds 0.2, so 0.2 comes
        // back, while eotf(0.3) ≈ 0.073 lies inside the range and is returned unchanged.
        ProxyAdapter clamped = new ProxyAdapter(new RgbSpace(eotf, 0.0, 0.2), 0);
        assertEquals(0.2, clamped.transform(0.5), 0);
        assertEquals(eotf.applyEotf(0.3), clamped.transform(0.3), 0);
    }

    @Test
    public void postRequestMapsTheServerAnswers() throws Exception {
        List<String> received = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/log", exchange -> {
            // The handler un-gzips the request body, so postRequest must send it gzip-compressed.
            // Each recorded entry joins the X-Goog-Api-Key header and the body with a space.
            byte[] body = new GZIPInputStream(exchange.getRequestBody()).readAllBytes();
            received.add(exchange.getRequestHeaders().getFirst("X-Goog-Api-Key") + " " + new String(body, UTF_8));
            exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = new GZIPOutputStream(exchange.getResponseBody())) {
                // The wait is sent as the string "42" inside a gzip-encoded body; the client must
                // decompress it and parse the string into nextRequestMillis.
                out.write("{\"status\":1,\"nextRequestWaitMillis\":\"42\"}".getBytes(UTF_8));
            }
        });
        server.createContext("/moved", exchange -> {
            exchange.getRequestBody().readAllBytes();
            exchange.getResponseHeaders().add("Location", "http://127.0.0.1/log2");
            // A 302 with a Location header; postRequest reports that header as redirectUrl instead
            // of following it.
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.createContext("/busy", exchange -> {
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The encoder writes the body text unchanged and throws EncodingException for a null body,
        // which postRequest turns into code 400.
        ResultCallback callback = new ResultCallback(new TransportBackend((body, writer) -> {
            if (body == null) throw new EncodingException();
            PrintWriter out = new PrintWriter(writer);
            out.print(body);
            out.flush();
        }, 5000), 0);
        TransportBackend.Response response;
        try {
            response = callback.postRequest(new TransportBackend.Request(new URL(base + "/log"), "key", "{\"n\":1}"));
            assertEquals(200, response.code);
            assertEquals(42, response.nextRequestMillis);
            assertEquals(List.of("key {\"n\":1}"), received);

            response = callback.postRequest(new TransportBackend.Request(new URL(base + "/moved"), null, "{}"));
            assertEquals(302, response.code);
            assertEquals(new URL("http://127.0.0.1/log2"), response.redirectUrl);

            response = callback.postRequest(new TransportBackend.Request(new URL(base + "/busy"), null, "{}"));
            assertEquals(503, response.code);
            assertNull(response.redirectUrl);

            // A body the encoder refuses is a bad request.
            assertEquals(400, callback.postRequest(new TransportBackend.Request(new URL(base + "/log"), null, null)).code);
        } finally {
            server.stop(0);
        }
        int closedPort;
        // Binds a free port and closes it at once, which leaves a port with nothing listening.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = free.getLocalPort();
        }
        // Nothing listens there: the connection fails with 500.
        URL nowhere = new URL("http://127.0.0.1:" + closedPort + "/log");
        assertEquals(500, callback.postRequest(new TransportBackend.Request(nowhere, null, "{}")).code);
    }
}
