package app.network;

/**
 * The one host setting of the app. Every server address the code names keeps its literal and
 * passes through {@link #url(String)}, which swaps the literal's scheme://host[:port] for the
 * value of the system property {@code pumpkinpy.server} (default http://127.0.0.1:8080), so runs
 * and tests reach the server stand-in on this machine.
 */
public final class ServerConfig {

    public static final String PROPERTY = "pumpkinpy.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8080";

    private ServerConfig() {
    }

    /** The setting: scheme://host[:port] without a trailing slash. */
    public static String server() {
        String server = System.getProperty(PROPERTY, DEFAULT_SERVER);
        if (server == null || server.trim().isEmpty()) {
            server = DEFAULT_SERVER;
        }
        server = server.trim();
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server;
    }

    /** The literal URL with its scheme://host[:port] replaced by the setting; path and query stay. */
    public static String url(String literal) {
        if (literal == null) {
            return null;
        }
        int schemeEnd = literal.indexOf("://");
        if (schemeEnd < 0) {
            return literal;
        }
        int pathStart = literal.indexOf('/', schemeEnd + 3);
        return server() + (pathStart < 0 ? "" : literal.substring(pathStart));
    }
}
