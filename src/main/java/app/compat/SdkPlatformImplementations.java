package app.compat;

import kotlin.internal.jdk7.JDK7PlatformImplementations;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

public class SdkPlatformImplementations extends JDK7PlatformImplementations {

    /**
     * Return a concrete Implementation for this API level; an unknown
     * level gets the newer one.
     */
    @Override
    public final Random defaultPlatformRandom() {

        Integer sdkInt = SdkVersion.sdkInt;

        // Only a known level below 34 gets the legacy implementation; a null (unreadable) level
        // and 34 or above get the modern one.
        if (sdkInt != null && sdkInt < 34)
            return new FallbackThreadLocalRandom();
        else
            return new PlatformThreadLocalRandom();
    }

}
