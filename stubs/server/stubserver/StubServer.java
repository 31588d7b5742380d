// Stands in for the app's backend server, which can't be had here: a small in-process HTTP(S) server
// that does the work behind each endpoint the app calls, with its state kept in memory for the run.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedKeyManager;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HeldCertificate;

/**
 * The app's backend for tests and the run example. {@code StubServer.start()} (idempotent) starts it
 * on 127.0.0.1 and points the JVM at it through settings only: http.proxyHost/Port (plain server,
 * also reachable directly), https.proxyHost/Port (a second server that answers CONNECT and then
 * speaks TLS with a certificate for the app's hosts) and javax.net.ssl.trustStore (a keystore made at
 * start holding the stub's CA). The app's fixed hosts then reach it unchanged. Call it before the
 * first OkHttpClient is built (a test's {@code @BeforeClass}): a client keeps the trust store in
 * force when it was built. Read an SMS code with {@code StubServer.lastSmsCode(phone)}.
 *
 * <p>Adding an area: write a class with {@code static void register(Routes routes)} that calls
 * {@code routes.add("user/gethosptial", c -> ...)} for each path (leading/trailing slashes ignored,
 * the host is not part of the key; a key ending in "/*" matches that prefix), and add one line to
 * {@link #registerAll}. A handler gets a {@link Call} (path, params from query + form + multipart,
 * raw body, host) and returns a MockResponse, usually {@code ok(body(200, "msg", list))}. Shared data
 * lives in {@link State} (users by id/phone, SMS codes, inquiry records); read-only data comes from
 * {@code data()} (/stubserver/data.json). Unknown paths get 404 and a log line; GET of a stored file
 * ({@link #putFile}) answers its bytes on any host (the image hosts). A path registered twice fails
 * the start.
 */
public final class StubServer {

    /** One line per area. Area owners add theirs here. */
    private static void registerAll(Routes routes) {
        UserApi.register(routes);
        InquiryApi.register(routes);
        HospitalApi.register(routes);
        ShopApi.register(routes);
        FamilyApi.register(routes);
    }

    /** Answers one request. */
    public interface Handler {
        MockResponse handle(Call c) throws Exception;
    }

    /** The route table: normalised path to handler. */
    public static final class Routes {
        final Map<String, Handler> exact = new LinkedHashMap<>();
        final Map<String, Handler> prefix = new LinkedHashMap<>();

        public void add(String path, Handler h) {
            String p = norm(path);
            Map<String, Handler> m = exact;
            if (p.endsWith("/*")) {
                p = p.substring(0, p.length() - 2);
                m = prefix;
            }
            if (m.containsKey(p)) throw new IllegalStateException("stub route registered twice: " + p);
            m.put(p, h);
        }

        Handler find(String path) {
            Handler h = exact.get(path);
            if (h != null) return h;
            String best = null;
            for (String p : prefix.keySet()) {
                if ((path.equals(p) || path.startsWith(p + "/")) && (best == null || p.length() > best.length())) best = p;
            }
            return best == null ? null : prefix.get(best);
        }
    }

    /** One request as a handler sees it. */
    public static final class Call {
        public final String method;
        /** Host name without port, e.g. "www.app-server.example" or "content.example". */
        public final String host;
        /** Normalised path without leading/trailing slashes, e.g. "user/sendsms". */
        public final String path;
        /** Query, form and multipart text parameters (first value wins). */
        public final Map<String, String> params;
        /** Multipart file parts by field name. */
        public final Map<String, Part> files;
        public final byte[] body;
        public final String contentType;
        public final RecordedRequest request;

        Call(String method, String host, String path, Map<String, String> params, Map<String, Part> files,
             byte[] body, String contentType, RecordedRequest request) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.params = params;
            this.files = files;
            this.body = body;
            this.contentType = contentType;
            this.request = request;
        }

        /** The parameter, or null if absent. */
        public String param(String name) {
            return params.get(name);
        }

        /** The parameter trimmed, or "" if absent. */
        public String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        /** The parameter as an int, or def if absent or not a number. */
        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(str(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String bodyText() {
            return new String(body, UTF8);
        }

        /** The first path segment after the given route prefix, e.g. "7" for news/article/7. */
        public String rest(String routePrefix) {
            String p = norm(routePrefix);
            return path.length() > p.length() ? path.substring(p.length() + 1) : "";
        }
    }

    /** A multipart file part. */
    public static final class Part {
        public final String name, filename, contentType;
        public final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A stored file served by GET. */
    public static final class StoredFile {
        public final byte[] bytes;
        public final String contentType;

        StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** The app's hosts; the TLS certificate names all of them. */
    public static final String[] HOSTS = {
            "content.example", "www.app-server.example", "www.app-host.example", "www.pharmacy-host.example", "localhost"};

    private static StubServer instance;
    /** Made once, so that a restarted server is trusted by clients that read the trust store before. */
    private static HeldCertificate ca, leaf;
    private static final List<String> LOG = Collections.synchronizedList(new ArrayList<String>());
    private static final Map<String, StoredFile> FILES = new ConcurrentHashMap<>();

    private final MockWebServer plain = new MockWebServer();
    private final MockWebServer tunnel = new MockWebServer();
    private final Routes routes = new Routes();
    private final JsonObject data;
    private final long startedAt = System.currentTimeMillis();

    private StubServer() {
        data = json("data.json");
    }

    /** The JSON object of the resource /stubserver/NAME (the data files beside these classes). */
    static JsonObject json(String name) {
        return GSON.fromJson(new InputStreamReader(StubServer.class.getResourceAsStream("/stubserver/" + name), UTF8),
                JsonObject.class);
    }

    /**
     * Starts the server once and points the proxy and trust settings at it. The server and its state
     * belong to the class loader that started it: start it from the Robolectric side (a test's
     * {@code @BeforeClass}), where the app's code and the test's reads of {@link State} live. A start
     * from another class loader replaces the earlier server as the target of the settings.
     */
    public static synchronized StubServer start() {
        if (instance != null) return instance;
        try {
            if (System.getProperty("stubserver.port") != null) {
                log("a stub server of another class loader was on port " + System.getProperty("stubserver.port")
                        + "; this one takes over the proxy settings");
            }
            StubServer s = new StubServer();
            s.boot();
            instance = s;
            System.setProperty("stubserver.port", String.valueOf(s.port()));
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    private void boot() throws Exception {
        // MockWebServer logs every exchange at INFO; our own log is enough.
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        registerAll(routes);
        if (data.has("images")) {
            for (com.google.gson.JsonElement e : data.getAsJsonArray("images")) {
                String p = e.getAsString();
                putFile(p, png(p.hashCode()), "image/png");
            }
        }

        if (ca == null) {
            ca = new HeldCertificate.Builder()
                    .certificateAuthority(0).commonName("Stub server CA").rsa2048().build();
            HeldCertificate.Builder leafB = new HeldCertificate.Builder()
                    .commonName("content.example").signedBy(ca).rsa2048();
            for (String h : HOSTS) leafB.addSubjectAlternativeName(h);
            leafB.addSubjectAlternativeName("127.0.0.1");
            leaf = leafB.build();
        }

        // Trust store with the CA, set before anything makes its first TLS connection.
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        ks.setCertificateEntry("stubserver-ca", ca.certificate());
        File dir = new File(System.getProperty("java.io.tmpdir"));
        File store = File.createTempFile("stubserver-trust", ".p12", dir);
        store.deleteOnExit();
        OutputStream out = new FileOutputStream(store);
        ks.store(out, "changeit".toCharArray());
        out.close();

        final Dispatcher d = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return StubServer.this.dispatch(request);
            }
        };
        plain.setDispatcher(d);
        tunnel.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return StubServer.this.dispatch(request);
            }

            // Every connection to this port starts with CONNECT, after which TLS begins.
            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        tunnel.useHttps(new ServerTls(new OneKey(leaf, ca)), true);
        tunnel.setProtocolNegotiationEnabled(false); // plain HTTP/1.1 inside the tunnel
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        plain.start(lo, 0);
        tunnel.start(lo, 0);

        System.setProperty("javax.net.ssl.trustStore", store.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(plain.getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getPort()));
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
        log("stub server on 127.0.0.1:" + plain.getPort() + " (http proxy), 127.0.0.1:" + tunnel.getPort()
                + " (https CONNECT proxy); trust store " + store);
    }

    /** Shuts the server down (its threads would otherwise keep a plain main() alive). */
    public static synchronized void stop() {
        if (instance == null) return;
        try {
            instance.plain.shutdown();
            instance.tunnel.shutdown();
        } catch (java.io.IOException e) {
            log("stop: " + e);
        }
        instance = null;
    }

    /** Port of the plain server (the http proxy; also takes direct requests). */
    public int port() {
        return plain.getPort();
    }

    /** Port of the CONNECT/TLS server (the https proxy). */
    public int httpsPort() {
        return tunnel.getPort();
    }

    /** Milliseconds at start; data.json times given as "minutesAgo" count back from here. */
    public static long startedAt() {
        return start().startedAt;
    }

    /** The read-only data of /stubserver/data.json. */
    public static JsonObject data() {
        return start().data;
    }

    // ---------------------------------------------------------------------------------- log

    /** Appends a line to the log and prints it. */
    public static void log(String line) {
        LOG.add(line);
        System.out.println("[stubserver] " + line);
    }

    /** A copy of the log lines so far. */
    public static List<String> log() {
        synchronized (LOG) {
            return new ArrayList<>(LOG);
        }
    }

    private static final Pattern SMS = Pattern.compile("^sendsms (\\S+) code (\\d+)$");

    /** The last code logged for the phone by user/sendsms ("sendsms PHONE code CODE"), or null. */
    public static String lastSmsCode(String phone) {
        List<String> l = log();
        for (int i = l.size() - 1; i >= 0; i--) {
            Matcher m = SMS.matcher(l.get(i));
            if (m.matches() && m.group(1).equals(phone)) return m.group(2);
        }
        return null;
    }

    // ---------------------------------------------------------------------------------- files

    /** Stores a file that GET on any host serves at this path. */
    public static void putFile(String path, byte[] bytes, String contentType) {
        FILES.put(norm(path), new StoredFile(bytes, contentType));
    }

    public static StoredFile file(String path) {
        return FILES.get(norm(path));
    }

    /** A small solid-colour PNG, for pictures the data names. */
    public static byte[] png(int rgb) {
        try {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb & 0xffffff);
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            ImageIO.write(img, "png", b);
            return b.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------------------------- replies

    /** Page pageIndex (from 1) of pageSize items (10 unless given). */
    static <T> List<T> page(List<T> all, Call c) {
        int size = Math.max(1, c.intParam("pageSize", 10)), from = (Math.max(1, c.intParam("pageIndex", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** {code, msg} as a map to add to. */
    public static Map<String, Object> body(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    /** {code, msg, list}. */
    public static Map<String, Object> body(int code, String msg, Object list) {
        Map<String, Object> m = body(code, msg);
        m.put("list", list);
        return m;
    }

    /** HTTP 200 with the object as JSON. */
    public static MockResponse ok(Object json) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(json));
    }

    /** HTTP 200 with plain text (or pass a content type such as text/html). */
    public static MockResponse text(String text) {
        return text(text, "text/plain; charset=utf-8");
    }

    public static MockResponse text(String text, String contentType) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", contentType).setBody(text);
    }

    public static MockResponse notFound(String what) {
        return new MockResponse().setResponseCode(404).setHeader("Content-Type", "text/plain; charset=utf-8")
                .setBody("not found: " + what);
    }

    /**
     * The tunnel's TLS server sockets. Under Robolectric, Conscrypt is installed as the first provider
     * and the JDK's own TLS (sun.security.ssl) then fails to initialise, so Conscrypt serves whenever
     * it is installed at the time of the connection; otherwise the JDK's default TLS does.
     */
    private static final class ServerTls extends javax.net.ssl.SSLSocketFactory {
        private final KeyManager key;
        private javax.net.ssl.SSLSocketFactory made;
        private String madeWith;

        ServerTls(KeyManager key) {
            this.key = key;
        }

        private synchronized javax.net.ssl.SSLSocketFactory current() {
            String want = java.security.Security.getProvider("Conscrypt") != null ? "Conscrypt" : "default";
            if (made == null || !want.equals(madeWith)) {
                try {
                    SSLContext ctx = want.equals("Conscrypt") ? SSLContext.getInstance("TLS", "Conscrypt") : SSLContext.getInstance("TLS");
                    ctx.init(new KeyManager[] {key}, null, null);
                    made = ctx.getSocketFactory();
                    madeWith = want;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            return made;
        }

        @Override public String[] getDefaultCipherSuites() {
            return current().getDefaultCipherSuites();
        }

        @Override public String[] getSupportedCipherSuites() {
            return current().getSupportedCipherSuites();
        }

        @Override public java.net.Socket createSocket(java.net.Socket s, String host, int port, boolean autoClose) throws java.io.IOException {
            return current().createSocket(s, host, port, autoClose);
        }

        @Override public java.net.Socket createSocket(String host, int port) throws java.io.IOException {
            return current().createSocket(host, port);
        }

        @Override public java.net.Socket createSocket(String host, int port, InetAddress local, int localPort) throws java.io.IOException {
            return current().createSocket(host, port, local, localPort);
        }

        @Override public java.net.Socket createSocket(InetAddress host, int port) throws java.io.IOException {
            return current().createSocket(host, port);
        }

        @Override public java.net.Socket createSocket(InetAddress a, int port, InetAddress local, int localPort) throws java.io.IOException {
            return current().createSocket(a, port, local, localPort);
        }
    }

    /** Offers the stub's one certificate (chain leaf, CA) for every TLS connection. */
    private static final class OneKey extends X509ExtendedKeyManager {
        private final java.security.PrivateKey key;
        private final java.security.cert.X509Certificate[] chain;

        OneKey(HeldCertificate leaf, HeldCertificate ca) {
            key = leaf.keyPair().getPrivate();
            chain = new java.security.cert.X509Certificate[] {leaf.certificate(), ca.certificate()};
        }

        @Override public String[] getClientAliases(String keyType, java.security.Principal[] issuers) {
            return null;
        }

        @Override public String chooseClientAlias(String[] keyType, java.security.Principal[] issuers, java.net.Socket s) {
            return null;
        }

        @Override public String[] getServerAliases(String keyType, java.security.Principal[] issuers) {
            return new String[] {"stub"};
        }

        @Override public String chooseServerAlias(String keyType, java.security.Principal[] issuers, java.net.Socket s) {
            return "stub";
        }

        @Override public String chooseEngineServerAlias(String keyType, java.security.Principal[] issuers, SSLEngine e) {
            return "stub";
        }

        @Override public java.security.cert.X509Certificate[] getCertificateChain(String alias) {
            return chain;
        }

        @Override public java.security.PrivateKey getPrivateKey(String alias) {
            return key;
        }
    }

    // ---------------------------------------------------------------------------------- dispatch

    static String norm(String path) {
        String p = path == null ? "" : path.trim();
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private MockResponse dispatch(RecordedRequest r) {
        String line = r.getRequestLine();
        String[] parts = line.split(" ");
        String method = parts[0];
        // The request target as sent: absolute (through the http proxy), host:port (CONNECT) or a path.
        String target = parts.length > 1 ? parts[1] : "/";
        if ("CONNECT".equals(method)) {
            log("CONNECT " + target);
            return new MockResponse().clearHeaders().setResponseCode(200)
                    .setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
        }
        HttpUrl url;
        if (target.startsWith("http://") || target.startsWith("https://")) {
            url = HttpUrl.parse(target);
        } else {
            String hostHeader = r.getHeader("Host") != null ? r.getHeader("Host") : r.getHeader(":authority");
            String scheme = r.getTlsVersion() != null ? "https" : "http";
            url = HttpUrl.parse(scheme + "://" + (hostHeader == null ? "127.0.0.1" : hostHeader) + target);
        }
        if (url == null) {
            log("bad request line: " + line);
            return new MockResponse().setResponseCode(400);
        }
        String path = norm(url.encodedPath());
        try {
            path = norm(URLDecoder.decode(url.encodedPath(), "UTF-8"));
        } catch (Exception ignored) {
        }
        byte[] body = r.getBody().readByteArray();
        String ct = r.getHeader("Content-Type");
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, Part> files = new LinkedHashMap<>();
        for (String n : url.queryParameterNames()) {
            String v = url.queryParameter(n);
            if (!params.containsKey(n)) params.put(n, v);
        }
        try {
            if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) {
                for (String kv : new String(body, UTF8).split("&")) {
                    if (kv.isEmpty()) continue;
                    int i = kv.indexOf('=');
                    String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                    String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8");
                    if (!params.containsKey(k)) params.put(k, v);
                }
            } else if (ct != null && ct.startsWith("multipart/")) {
                parseMultipart(ct, body, params, files);
            }
        } catch (Exception e) {
            log("unreadable body for " + path + ": " + e);
        }
        Call c = new Call(method, url.host(), path, params, files, body, ct, r);
        Handler h = routes.find(path);
        try {
            if (h != null) {
                MockResponse resp = h.handle(c);
                log(method + " " + url.scheme() + "://" + url.host() + "/" + path + " " + params.keySet() + " query "
                        + url.queryParameterNames() + " -> " + resp.getStatus());
                return resp;
            }
            StoredFile f = "GET".equals(method) ? file(path) : null;
            if (f != null) {
                log("GET " + url.host() + "/" + path + " -> file " + f.bytes.length + " bytes");
                return new MockResponse().setResponseCode(200).setHeader("Content-Type", f.contentType)
                        .setBody(new okio.Buffer().write(f.bytes));
            }
            log("404 " + method + " " + url);
            return notFound(path);
        } catch (Exception e) {
            log("500 " + method + " " + url + ": " + e);
            e.printStackTrace(System.out);
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    private static void parseMultipart(String ct, byte[] body, Map<String, String> params, Map<String, Part> files) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        if (!bm.find()) return;
        Charset latin = Charset.forName("ISO-8859-1");
        String all = new String(body, latin);
        String delim = "--" + bm.group(1);
        for (String chunk : all.split(Pattern.quote(delim))) {
            if (chunk.startsWith("--") || chunk.trim().isEmpty()) continue;
            if (chunk.startsWith("\r\n")) chunk = chunk.substring(2);
            int sep = chunk.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = chunk.substring(0, sep);
            String content = chunk.substring(sep + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = null, filename = null, type = "application/octet-stream";
            for (String h : head.split("\r\n")) {
                String lower = h.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h);
                    if (n.find()) name = n.group(1);
                    Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(h);
                    if (fn.find()) filename = fn.group(1);
                } else if (lower.startsWith("content-type:")) {
                    type = h.substring(13).trim();
                }
            }
            if (name == null) continue;
            if (filename != null) {
                files.put(name, new Part(name, filename, type, content.getBytes(latin)));
            } else if (!params.containsKey(name)) {
                params.put(name, new String(content.getBytes(latin), UTF8));
            }
        }
    }
}
