package com.sollavex.pumpkinpy;

import java.nio.file.Files;
import stubserver.StubServer;

/**
 * Starts the server stand-in (stubs/server) once per test class loader on a free port of 127.0.0.1
 * and points the app's one host setting (system property pumpkinpy.server) at it.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer start() throws Exception {
        if (server == null) {
            server = StubServer.start(0, Files.createTempDirectory("stub-state"));
        }
        System.setProperty("pumpkinpy.server", "http://127.0.0.1:" + server.getPort());
        return server;
    }
}
