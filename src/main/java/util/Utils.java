package util;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * jsoup's connect under the name the callers use.
 */
public final class Utils {
    private Utils() {
    }

    public static Connection connect(String url) {
        return Jsoup.connect(url);
    }
}
