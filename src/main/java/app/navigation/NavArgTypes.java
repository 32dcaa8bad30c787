package app.navigation;

import android.os.Bundle;

import collection.LookupTable;

public abstract class NavArgTypes {
    /**
     * One-element parameter type list holding only Bundle, shared as a constant.
     */
    public static final Class[] bundleArgTypes = {Bundle.class};
    public static final LookupTable defaultType = new LookupTable();
}
