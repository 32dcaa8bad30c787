package util;

import kotlin.jvm.internal.Intrinsics;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * jsoup's connect and Kotlin's expression check (written name first) under the names the callers use.
 */
public final class Utils {
    private Utils() {
    }

    public static Connection connect(String url) {
        return Jsoup.connect(url);
    }

    public static void checkExpression(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
