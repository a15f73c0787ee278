package webapi;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stand-in for the app's own web API server, which can't be had: serves WebApi over HTTPS on this
 * machine only, TLS 1.2 only (all the app's client allows; under Robolectric, clients that would
 * choose 1.3, such as the image loader's, fail the handshake), with a certificate from a local CA
 * made at each start. The CA goes into a trust store file: the one named by
 * -Djavax.net.ssl.trustStore, or else a new file whose path this sets as that property, so that
 * clients made afterwards in this JVM trust it. The app reaches the server through its main-host
 * preference (https://localhost:PORT); the names fixed in the app's code (leagues-and-clubs file,
 * account deletion, fixed image hosts) reach it through the JVM hosts file webapi/hosts
 * (-Djdk.net.hosts.file), which maps them to 127.0.0.1, where this also listens on port 443.
 * Start: {@code java -cp ... webapi.WebApiServer [PORT [DIR]]}.
 */
public final class WebApiServer {
    static final String[] FIXED_HOSTS = {"www.leaguedata.example", "www.cardhub-api.example", "www.cardhub.example", "media.example", "cdn.example"};
    static final String PASSWORD = "changeit";
    private static WebApiServer shared;

    private final WebApi api = new WebApi();
    private final ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "webapi");
        t.setDaemon(true);
        return t;
    });
    private final HeldCertificate ca;
    private final Path trustStore;
    private final HttpsServer main;
    private HttpsServer fixedHosts;

    private WebApiServer(int port) throws Exception {
        ca = sharedCa();
        HeldCertificate.Builder server = new HeldCertificate.Builder().signedBy(ca).commonName("localhost")
                .addSubjectAlternativeName("localhost").addSubjectAlternativeName("127.0.0.1");
        for (String host : FIXED_HOSTS) server.addSubjectAlternativeName(host);
        SSLContext context = new HandshakeCertificates.Builder().heldCertificate(server.build(), ca.certificate()).build().sslContext();
        trustStore = writeTrustStore(ca.certificate());
        main = listen(context, port);
        if (port != 443) {
            try {
                fixedHosts = listen(context, 443);
            } catch (IOException e) {
                System.err.println("webapi: port 443 is taken (" + e.getMessage() + "); the fixed hosts are not served by this instance");
            }
        }
    }

    /** Starts a server on the given port (0: any free port) of 127.0.0.1, and on its port 443 for the fixed hosts. */
    public static WebApiServer start(int port) throws Exception {
        return new WebApiServer(port);
    }

    /** One server for the whole JVM, started on first use. */
    public static synchronized WebApiServer shared() throws Exception {
        if (shared == null) shared = start(0);
        return shared;
    }

    /** The address to store as the app's main host (preferences.main.host). */
    public String url() {
        return "https://localhost:" + main.getAddress().getPort();
    }

    public X509Certificate caCertificate() {
        return ca.certificate();
    }

    public Path trustStore() {
        return trustStore;
    }

    /** The hosts file that maps localhost and the fixed hosts to 127.0.0.1. */
    public static Path hostsFile() throws Exception {
        URL url = WebApiServer.class.getResource("/webapi/hosts");
        return url == null ? null : Paths.get(url.toURI());
    }

    public void stop() {
        main.stop(0);
        if (fixedHosts != null) fixedHosts.stop(0);
        executor.shutdownNow();
    }

    private HttpsServer listen(SSLContext context, int port) throws IOException {
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context) {
            @Override
            public void configure(HttpsParameters params) {
                SSLParameters ssl = context.getDefaultSSLParameters();
                ssl.setProtocols(new String[]{"TLSv1.2"});
                params.setSSLParameters(ssl);
            }
        });
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
        return server;
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String host = ex.getRequestHeaders().getFirst("Host");
            WebApi.Request request = new WebApi.Request(ex.getRequestURI().getPath(), ex.getRequestURI().getRawQuery(), body,
                    host == null ? "localhost:" + main.getAddress().getPort() : host, ex.getRequestHeaders().getFirst("Authorization"));
            Object answer;
            try {
                answer = api.answer(request);
            } catch (RuntimeException e) {
                request.status = 400;
                answer = WebApi.obj("success", false, "msg", "Bad request: " + e);
            }
            byte[] bytes = answer instanceof byte[] ? (byte[]) answer : ((JsonElement) answer).toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
            ex.sendResponseHeaders(request.status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /**
     * One local CA for the whole JVM: Robolectric's sandboxes load this class again, each starting a
     * server of its own, and all of them must sign with the CA that the one trust store file holds.
     * The key pair and certificate (JDK types, shared by every class loader) sit in the system properties.
     */
    private static HeldCertificate sharedCa() {
        synchronized (System.getProperties()) {
            Object[] ca = (Object[]) System.getProperties().get("webapi.ca");
            if (ca == null) {
                HeldCertificate made = new HeldCertificate.Builder().certificateAuthority(0).commonName("webapi local CA").build();
                ca = new Object[]{made.keyPair(), made.certificate()};
                System.getProperties().put("webapi.ca", ca);
            }
            return new HeldCertificate((java.security.KeyPair) ca[0], (X509Certificate) ca[1]);
        }
    }

    private static Path writeTrustStore(X509Certificate caCert) throws Exception {
        String named = System.getProperty("javax.net.ssl.trustStore");
        Path file = named != null ? Paths.get(named) : Files.createTempDirectory("webapi").resolve("truststore.p12");
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("webapi-ca", caCert);
        Files.createDirectories(file.toAbsolutePath().getParent());
        try (OutputStream out = Files.newOutputStream(file)) {
            store.store(out, System.getProperty("javax.net.ssl.trustStorePassword", PASSWORD).toCharArray());
        }
        if (named == null) {
            System.setProperty("javax.net.ssl.trustStore", file.toString());
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        }
        return file;
    }

    /** Starts the server on PORT (default 8443), writing the trust store into DIR (default target/webapi), and prints how to reach it. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        if (System.getProperty("javax.net.ssl.trustStore") == null)
            System.setProperty("javax.net.ssl.trustStore", Paths.get(args.length > 1 ? args[1] : "target/webapi", "truststore.p12").toAbsolutePath().toString());
        WebApiServer server = start(port);
        System.out.println("Web API stand-in at " + server.url() + " (store it as preferences.main.host)");
        System.out.println("Client JVM flags: -Djavax.net.ssl.trustStore=" + server.trustStore() + " -Djavax.net.ssl.trustStorePassword="
                + System.getProperty("javax.net.ssl.trustStorePassword", PASSWORD) + " -Djdk.net.hosts.file=" + hostsFile());
    }
}
