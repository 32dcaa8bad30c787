package app.compat;

import app.impl.Implementation;
import app.impl.LegacyImplementation;
import app.modern.ModernImplementation;
import app.platform.ImplementationProvider;

public class ApiFactoryProvider extends ImplementationProvider {

    /**
     * Return a concrete Implementation for this API level; an unknown
     * level gets the newer one.
     */
    @Override
    public final Implementation createImplementation() {

        Integer sdkInt = SdkVersion.sdkInt;

        // Only a known level below 34 gets the legacy implementation; a null (unreadable) level
        // and 34 or above get the modern one.
        if (sdkInt != null && sdkInt < 34)
            return new LegacyImplementation();
        else
            return new ModernImplementation();
    }

}
