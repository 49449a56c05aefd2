/*
 * One node on the path from the root of a parsed JSON value to the value being handled, linked to
 * its parent. toString builds a path such as $.items[2].name, with Integer keys in brackets and
 * any other key after a dot, and caches the result.
 */
package json.scanner;

import java.lang.reflect.Type;

public final class JsonPath {

    public final Object key;

    public final int depth;

    public final JsonPath parent;

    public transient String cachedPath;

    public JsonPath(JsonPath parent, Object value, Object key) {
        super();
        this.parent = parent;
        this.value = value;
        this.key = key;
        // Depth counts steps from the root: the root is 0 and each child is one more than its
        // parent.
        depth = parent == null ? 0 : parent.depth + 1;
    }

    public Object value;
    public Type valueType;

    @Override
    public final String toString() {
        // Built once per node; building it also builds and caches each parent's string on the way
        // up.
        if (cachedPath == null) {
            if (parent == null) {
                cachedPath = "$";
            } else {
                if (key instanceof Integer) {
                    cachedPath = parent.toString() + "[" + key + "]";
                } else {
                    cachedPath = parent.toString()
                            + ("." + key);
                }
            }
        }
        return cachedPath;
    }
}
