/*
 * Runs one upload end to end against a local HTTP server that serves both the token endpoint and
 * the upload endpoint, and checks that the SDK recovers from a refused token. The token handler
 * counts its calls, so each reply carries a new token, and the upload handler refuses only the
 * first one, so a passing run needs exactly two token fetches. The upload is started in a polling
 * loop because initialisation is asynchronous. The result arrives through listener callbacks on
 * the main looper, which the test drains while it waits.
 */
package com.alibaba.sdk.android.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.sdk.android.media.core.Config;
import com.alibaba.sdk.android.media.upload.UploadListener;
import com.alibaba.sdk.android.media.upload.UploadTask;
import com.alibaba.sdk.android.media.utils.FailReason;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An upload through the media service started as the app starts it: the namespace token comes
 * from the upload server, and a token the server refuses is dropped, fetched again and the upload
 * retried once. The upload server is a local HTTP server. The SDK keeps process-wide state, so
 * the test runs in a sandbox of its own (instrumentedPackages).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class, instrumentedPackages = "com.alibaba.sdk.android.media")
public class WantuServiceTest {
    /**
     * Kept as a field so tearDown can stop it even when the test fails partway through.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Reads the request body to the end before replying, then sends the reply with its exact byte
     * length; the try block closes the response stream, which ends the exchange.
     */
    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        exchange.getRequestBody().readAllBytes();
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Test
    public void refusedTokenIsRenewedAndUploadRetried() throws Exception {
        AtomicInteger tokens = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back below to build the host.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/api/token/newUploadToken",
                ex -> answer(ex, 200, "{\"token\":\"T" + tokens.incrementAndGet() + "\"}"));
        server.createContext("/api/proxy/upload", ex -> {
            // Only the first token, T1, is refused with a 400 and an InvalidToken message; any
            // later token gets the success body, so the retry with T2 succeeds.
            if ("T1".equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                answer(ex, 400, "{\"message\":\"InvalidToken\"}");
            } else {
                answer(ex, 200, "{\"url\":\"http://img/a.jpg\",\"name\":\"a.jpg\"}");
            }
        });
        server.start();
        // Set before the service is started, so its requests go to the local server.
        Config.UPLOAD_HOST = "http://localhost:" + server.getAddress().getPort();

        WantuService service = WantuService.getInstance();
        service.asyncInit(RuntimeEnvironment.getApplication());
        // One-element arrays let the anonymous listener record its outcome for the assertions
        // below.
        final UploadTask[] done = new UploadTask[1];
        final FailReason[] failed = new FailReason[1];
        UploadListener listener = new UploadListener.BaseUploadListener() {
            @Override
            public void onUploadComplete(UploadTask task) {
                done[0] = task;
            }

            @Override
            public void onUploadFailed(UploadTask task, FailReason reason) {
                failed[0] = reason;
            }
        };
        String taskId = null;
        // upload throws IllegalStateException until asyncInit finishes, so the call is retried
        // every 20 ms, up to 100 tries (about 2 s).
        for (int i = 0; i < 100 && taskId == null; i++) {
            try {
                taskId = service.upload("jpeg".getBytes(StandardCharsets.UTF_8), "a.jpg", null, listener, "seller");
            } catch (IllegalStateException notInitialisedYet) {
                Thread.sleep(20);
            }
        }
        assertNotNull(taskId);
        // Waits up to 250 rounds of 20 ms (about 5 s) for either callback; idling the main looper
        // runs callbacks posted to it.
        for (int i = 0; i < 250 && done[0] == null && failed[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(null, failed[0]);
        assertEquals("http://img/a.jpg", done[0].getResult().url);
        // One fetch for the refused T1 and one for the renewed T2.
        assertEquals(2, tokens.get());
    }
}
