/*
 * Sends a Ship through Retrofit with GsonConverterFactory to an in-process JDK HttpServer, which
 * returns the request body wrapped as the Data field of an envelope with Code 3. The test then
 * checks the request's content type and that the code and the nested Ship, including non-ASCII
 * text, parse back. A new server on a free port is started before each test and stopped after it.
 */
package converter.gson;

import static org.junit.Assert.assertEquals;

import com.cydedor.crewapproval.web.BaseResult;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GsonConverterFactoryTest {
    static class Ship {
        /**
         * Maps the field to the JSON key ShipName for both writing and reading.
         */
        @SerializedName("ShipName")
        String name;
    }

    interface EchoApi {
        /**
         * The path is relative to the base URL ending in /api/, so it resolves to the /api/echo
         * context.
         */
        @POST("echo")
        Call<BaseResult<Ship>> echo(@Body Ship ship);
    }

    private HttpServer server;
    /**
     * Written by the server's handler thread and read by the test after execute returns.
     */
    private String contentType;

    @Before
    public void startServer() throws Exception {
        // Port 0 makes the OS pick a free port; a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/echo", exchange -> {
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream request = new ByteArrayOutputStream();
            byte[] chunk = new byte[1024];
            // Copies the whole request body in 1 KB chunks until read returns no more bytes.
            for (int n; (n = in.read(chunk)) > 0; ) {
                request.write(chunk, 0, n);
            }
            // The body is decoded as UTF-8 and placed as raw JSON under Data. Code 3 differs from
            // an int's default 0, so a parsed 3 shows the field was really read.
            byte[] answer = ("{\"Code\":3,\"Message\":\"ok\",\"Data\":" + request.toString("UTF-8") + "}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
            // The exact byte length is sent as a fixed Content-Length, since the answer is already
            // complete.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        // Stops the server without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void writesJsonRequestAndReadsBaseResult() throws Exception {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/api/")
                .addConverterFactory(new GsonConverterFactory(new Gson()))
                .build();
        Ship ship = new Ship();
        ship.name = "闽渔 1号";

        Response<BaseResult<Ship>> response = retrofit.create(EchoApi.class).echo(ship).execute();

        // The converter must send requests as application/json with charset UTF-8.
        assertEquals("application/json; charset=UTF-8", contentType);
        assertEquals(3, response.body().code);
        // Code comes back as 3, and the ship name survives both directions, which depends on UTF-8
        // being used for the request and the response.
        assertEquals("闽渔 1号", response.body().data.name);
    }
}
