/*
 * Holds two shared constants: a one-element array containing Bundle.class and an empty ArrayMap.
 */
package app.navigation;

import android.os.Bundle;

import androidx.collection.ArrayMap;

public abstract class NavArgTypes {
    public static final Class[] bundleArgTypes = {Bundle.class};
    public static final ArrayMap defaultType = new ArrayMap();
}
