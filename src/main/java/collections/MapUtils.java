package collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * The stdlib's mapOf under the name the callers use.
 */
public final class MapUtils {
    private MapUtils() {
    }

    public static Map mapOf(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
