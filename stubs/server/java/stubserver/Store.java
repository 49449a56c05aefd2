/*
 * Stand-in for the app's backend (tests and local runs only): its whole state (users, devices, SMS
 * and image codes, works, orders, coupons, reports, feedback, refund threads) as one JSON tree, kept
 * in <state dir>/state.json and written back after each change. Callers hold the instance's lock.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

final class Store {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private final Path file;
    private final JsonObject root;

    Store(Path stateDir) throws IOException {
        file = stateDir.resolve("state.json");
        root = Files.exists(file)
                ? JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject()
                : new JsonObject();
    }

    /** A named section of records keyed by id, created when first used. */
    synchronized JsonObject map(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonObject());
        }
        return root.getAsJsonObject(name);
    }

    /** A named append-only section. */
    synchronized JsonArray list(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    /** The next value of a counter that starts at start. */
    synchronized long next(String counter, long start) {
        JsonObject counters = map("counters");
        long value = counters.has(counter) ? counters.get(counter).getAsLong() + 1 : start;
        counters.addProperty(counter, value);
        return value;
    }

    synchronized void save() {
        try {
            Path tmp = file.resolveSibling("state.json.tmp");
            Files.write(tmp, GSON.toJson(root).getBytes(StandardCharsets.UTF_8));
            Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            System.err.println("[stub] cannot save state: " + e);
        }
    }
}
