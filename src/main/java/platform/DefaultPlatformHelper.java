package platform;

import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

/** kotlin.random.FallbackThreadLocalRandom (final in the stdlib): each draw is handed on to it. */
public final class DefaultPlatformHelper extends PlatformHelper {
    private final Random random = new FallbackThreadLocalRandom();

    @Override
    public int nextBits(int bitCount) {
        return random.nextBits(bitCount);
    }
}
