package scan.finder;

import com.google.zxing.ResultPoint;

/**
 * A candidate centre with its estimated module size (zxing's own pattern classes cannot be built
 * outside their package).
 */
public final class FinderPattern extends ResultPoint {
    private final float estimatedModuleSize;

    public FinderPattern(float posX, float posY, float estimatedModuleSize) {
        super(posX, posY);
        this.estimatedModuleSize = estimatedModuleSize;
    }

    public float getEstimatedModuleSize() {
        return estimatedModuleSize;
    }
}
