package com.evdedex.kasamba.android;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Starts the stand-in back end of stubs/server (built by the pom into target/stub-server) for the tests: a
 * separate JVM serving HTTPS on standin.ip:443 (127.0.0.1 unless the build sets another), stopped when the test
 * JVM exits. The tests' JVM reaches it on the app's own URLs through the hosts file and trust store in tls.dir.
 */
public final class StandIns {
    private static final String IP = System.getProperty("standin.ip", "127.0.0.1");
    private static Process process;

    private StandIns() {
    }

    /** Starts the server unless standin.ip:443 already answers, and waits until it listens. */
    public static synchronized void start() throws Exception {
        if (listening()) {
            try {
                call("GET", "/standin/events", null);
            } catch (IOException e) {
                throw new IllegalStateException(IP + ":443 answers, but not as this build's stand-in server", e);
            }
            return;
        }
        Path tls = Paths.get(System.getProperty("tls.dir"));
        Path dir = tls.getParent().resolve("stub-server");
        String cp = dir + File.pathSeparator + Files.readString(tls.getParent().resolve("stub-server.classpath")).trim();
        process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp", cp,
                "-Dstandin.ip=" + IP, "-Dstandin.chat.ip=" + System.getProperty("standin.chat.ip", "127.0.0.2"),
                "standin.StandInServer", tls.toString(), dir.resolve("catalogue.json").toString())
                .redirectErrorStream(true).redirectOutput(log().toFile()).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        for (int i = 0; i < 200 && !listening(); i++) {
            if (!process.isAlive()) throw new IllegalStateException("stand-in server ended: see " + log());
            Thread.sleep(100);
        }
        if (!listening()) throw new IllegalStateException("stand-in server does not listen on " + IP + ":443");
    }

    /** The server's log, one for each address: each line is a request it answered. */
    public static Path log() {
        return Paths.get(System.getProperty("tls.dir")).resolveSibling("stub-server-" + IP + ".log");
    }

    /** Forgets everything the members did: the server reloads its catalogue. */
    public static void reset() throws IOException {
        call("POST", "/standin/reset", null);
    }

    /** Calls the server (https://api.advisors.example + path) and returns the body; a status of 400 or more throws. */
    public static String call(String method, String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.advisors.example" + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream o = c.getOutputStream()) {
                o.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (code >= 400) throw new IOException(method + " " + path + " -> " + code + " " + body);
            return body;
        }
    }

    private static boolean listening() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(IP, 443), 300);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
