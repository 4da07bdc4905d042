// Stand-in for the analytics SDK's crash shield: remembers the objects whose code has thrown, so
// that callers skip them afterwards.
package shield;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class CrashShield {
    private static final Set<Object> crashing =
            Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    public static boolean isCrashing(Object object) {
        return crashing.contains(object);
    }

    public static void handle(Throwable error, Object object) {
        crashing.add(object);
    }
}
