package adserver;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stand-in for the inline ad SDK's ad server at https://t.visx.net (an ad service, not rebuilt), on
 * this machine only. The JVM reaches it as the HTTPS proxy for t.visx.net (install() sets the JVM's
 * proxy selector and trusts a certificate made at each start; close() puts both back): it accepts
 * the tunnel, ends TLS itself, and answers /adj with the HTML creative it was given, /clip.mp4 as
 * video/mp4, and any other path as a text/html page. It keeps each request line it answered.
 */
public final class VisxAdServer implements Closeable {
    public static final String HOST = "t.visx.net";
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final String creative;
    private final ServerSocket socket;
    private final HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName(HOST).build();
    private final SSLSocketFactory serverTls =
            new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory();
    private ProxySelector previousSelector;
    private SSLSocketFactory previousTls;

    public VisxAdServer(String creative) throws IOException {
        this.creative = creative;
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "visx-ad-server");
        thread.setDaemon(true);
        thread.start();
    }

    public void install() {
        previousSelector = ProxySelector.getDefault();
        previousTls = HttpsURLConnection.getDefaultSSLSocketFactory();
        Proxy proxy = new Proxy(Proxy.Type.HTTP, socket.getLocalSocketAddress());
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return HOST.equals(uri.getHost()) ? Collections.singletonList(proxy) : previousSelector.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        // Only HttpsURLConnection objects made after this call take the new default factory, so an
        // HTTPS client with its own TLS setup will not trust the certificate.
        HttpsURLConnection.setDefaultSSLSocketFactory(
                new HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate()).build().sslSocketFactory());
    }

    @Override
    public void close() throws IOException {
        if (previousSelector != null) ProxySelector.setDefault(previousSelector);
        if (previousTls != null) HttpsURLConnection.setDefaultSSLSocketFactory(previousTls);
        socket.close();
    }

    private void serve() {
        // Connections are taken one at a time, one request each, so a second client waits until
        // the first answer is written and its socket closed.
        while (!socket.isClosed()) {
            try (Socket tunnel = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(tunnel.getInputStream(), StandardCharsets.ISO_8859_1));
                // Anything but a CONNECT to port 443 of the host, such as a plain-HTTP request for
                // it, gets no reply: the socket is closed unanswered.
                if (!readHead(in).startsWith("CONNECT " + HOST + ":443")) continue;
                tunnel.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                try (SSLSocket tls = (SSLSocket) serverTls.createSocket(tunnel, null, tunnel.getPort(), false)) {
                    tls.setUseClientMode(false);
                    answer(readHead(new BufferedReader(new InputStreamReader(tls.getInputStream(), StandardCharsets.UTF_8))), tls.getOutputStream());
                }
            } catch (IOException e) {
                if (!socket.isClosed()) e.printStackTrace();
            }
        }
    }

    /** Reads a request head and gives its first line. */
    private static String readHead(BufferedReader in) throws IOException {
        String first = in.readLine();
        for (String line = first; line != null && !line.isEmpty(); ) line = in.readLine();
        return first == null ? "" : first;
    }

    private void answer(String requestLine, OutputStream out) throws IOException {
        requests.add(requestLine);
        String path = requestLine.split(" ")[1];
        String type = path.equals("/clip.mp4") ? "video/mp4" : "text/html";
        byte[] body = (path.startsWith("/adj") ? creative : path.equals("/clip.mp4") ? "" : "<p>page</p>").getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }
}
