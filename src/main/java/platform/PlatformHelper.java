package platform;

import kotlin.random.Random;

/** kotlin.random.Random under the name ThrowableCompat.createHelper() returns. */
public abstract class PlatformHelper extends Random {
}
