// Stand-in for the app's backend (the ApiService host) and its file/OSS hosts: a small HTTP server
// (JDK com.sun.net.httpserver + Gson) with in-memory state from seed.json. Replies use the app's
// envelope {status, message, data}; the caller's token comes in the header WeToken.
// Tests: StubServer.start() (in-process, free loopback port, sets weef.base_url / weef.oss_endpoint and
// makes itself the http proxy, so the app's media and image hosts reach it),
// StubServer.store(), StubServer.reset(), StubServer.stop(). Alone: main [port].
package com.tordezo.weef.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StubServer {
    /** An endpoint: returns the envelope's data (any Gson-serializable value, null allowed). */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Thrown by a handler for a non-200 envelope status. */
    public static class Fail extends RuntimeException {
        public final int status;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public static final int TOKEN_INVALID = 40101;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static StubServer instance;

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> userOnly = new HashMap<>();
    private volatile Store store;
    public final String baseUrl;

    private StubServer(String host, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = Store.load();
        store.base = baseUrl;
        // Each area registers its endpoints here.
        StartApi.register(this);
        HomeApi.register(this);
        VideoApi.register(this);
        DubApi.register(this);
        SocialApi.register(this);
        AccountApi.register(this);
        MeApi.register(this);
    }

    /** Registers `path` (e.g. "app/api/user/detail"); userOnly answers 40101 to visitors. */
    public void on(String path, boolean userOnly, Handler h) {
        routes.put(path, h);
        this.userOnly.put(path, userOnly);
    }

    // ------------------------------------------------ test API
    /** Starts the shared in-process server on a free loopback port (once per JVM) and points the app at it. */
    public static synchronized StubServer start() throws IOException, InterruptedException {
        if (instance == null) {
            StubServer s = new StubServer("127.0.0.1", 0);
            // started from a daemon thread, so the server's dispatcher thread is a daemon too
            Thread t = new Thread(s.http::start);
            t.setDaemon(true);
            t.start();
            t.join();
            instance = s;
        }
        System.setProperty("weef.base_url", instance.baseUrl);
        // The OSS SDK 2.9.5 drops the endpoint's path and needs a Host header (ipWithHeader) for an IP host; a
        // plain host name that is no *.aliyuncs.com host is taken as a bucket's own domain (CNAME): PUT /<key>.
        System.setProperty("weef.oss_endpoint", instance.baseUrl.replace("127.0.0.1", "localhost"));
        // The media and image hosts the app names (video-storage.example, media.example, RESOURCE_URL...) reach
        // this server as an HTTP proxy; loopback addresses (the API, OSS) stay direct.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(instance.http.getAddress().getPort()));
        return instance;
    }

    /** The running server's state (the server synchronizes on it while answering). */
    public static Store store() {
        return instance.store;
    }

    /** Fresh state from the seed (drops logins, uploads and every change). */
    public static synchronized Store reset() {
        Store s = Store.load();
        s.base = instance.baseUrl;
        instance.store = s;
        return s;
    }

    public static synchronized void stop() {
        if (instance != null) instance.http.stop(0);
        instance = null;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer("0.0.0.0", args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.http.start();
        instance = s;
        System.out.println("stub server at " + s.baseUrl);
    }

    // ------------------------------------------------ dispatch
    private void serve(HttpExchange ex) throws IOException {
        try {
            Store s = store;
            synchronized (s) {
                Req r = new Req(ex, s);
                Handler h = routes.get(r.path);
                if (h != null) {
                    api(ex, r, h);
                } else if (r.path.startsWith("files/") && r.method.equals("GET")) {
                    s.fetched.add(ex.getRequestURI().toString());
                    file(ex, r.path.substring(6), s);
                } else {
                    // OSS PutObject/GetObject on the bucket's own domain (see start): /<key>; a work's audioUrl
                    // reads it back as oss/<key>
                    String key = r.path.replaceFirst("^oss/", "");
                    if (r.method.equals("PUT")) {
                        s.objects.put(key, r.body);
                        ex.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(Arrays.hashCode(r.body)) + "\"");
                        send(ex, 200, null, new byte[0]);
                    } else if (s.objects.containsKey(key)) {
                        send(ex, 200, "application/octet-stream", s.objects.get(key));
                    } else {
                        send(ex, 404, "text/plain", ("no such path: " + r.path).getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", envelope(500, String.valueOf(e), null));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, Req r, Handler h) throws IOException {
        byte[] out;
        Fail fault = AccountApi.tokenFault(r);
        if (fault != null) {
            out = envelope(fault.status, fault.getMessage(), null);
        } else if (userOnly.get(r.path) && r.user == null) {
            out = envelope(TOKEN_INVALID, "登录失效，请重新登录", null);
        } else {
            try {
                out = envelope(200, "ok", h.handle(r));
            } catch (Fail f) {
                out = envelope(f.status, f.getMessage(), null);
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", out);
    }

    private static byte[] envelope(int status, String message, Object data) {
        Map<String, Object> m = Store.map("status", status, "message", message, "data", data);
        return GSON.toJson(m).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    // ------------------------------------------------ files the app downloads
    /** files/srt/<videoId>.srt, files/img/<name>.png (generated), files/media/<name> (silent WAV), files/upload/<name>. */
    private void file(HttpExchange ex, String name, Store s) throws IOException {
        if (name.startsWith("srt/")) {
            Store.Video v = s.video(Long.parseLong(name.replaceAll("\\D", "")));
            if (v == null || !s.subtitles.containsKey(v.srt)) {
                send(ex, 404, "text/plain", new byte[0]);
            } else {
                send(ex, 200, "application/x-subrip; charset=utf-8", s.subtitles.get(v.srt).getBytes(StandardCharsets.UTF_8));
            }
        } else if (name.startsWith("img/")) {
            send(ex, 200, "image/png", png(name));
        } else if (name.startsWith("media/")) {
            send(ex, 200, "audio/wav", wav(mediaSeconds(name, s)));
        } else if (s.objects.containsKey(name)) {
            send(ex, 200, "application/octet-stream", s.objects.get(name));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    /** A course clip / background lasts until its last subtitle ends; other media 1 s. */
    private static double mediaSeconds(String name, Store s) {
        if (!name.matches("media/(video|bgm)-\\d+\\..*")) return 1;
        Store.Video v = s.video(Long.parseLong(name.replaceAll("^media/\\w+-(\\d+)\\..*", "$1")));
        String srt = v == null ? null : s.subtitles.get(v.srt);
        double end = 1;
        if (srt != null) for (String line : srt.split("\n")) {
            if (line.contains("-->")) {
                String[] t = line.split("-->")[1].trim().split("[:,]");
                end = Math.max(end, Integer.parseInt(t[0]) * 3600 + Integer.parseInt(t[1]) * 60
                        + Integer.parseInt(t[2]) + Integer.parseInt(t[3]) / 1000.0);
            }
        }
        return end;
    }

    /** Silent 16 kHz mono 16-bit PCM WAV. */
    static byte[] wav(double seconds) {
        int data = (int) (seconds * 16000) * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data);
        return b.array();
    }

    /** A small solid-colour PNG, the colour taken from the name. */
    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 54, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
