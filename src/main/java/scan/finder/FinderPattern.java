package scan.finder;

import com.google.zxing.ResultPoint;

// Own stand-in for zxing's AlignmentPattern (its constructor is package-private), with the fields FinderPatternFinder reads.
public final class FinderPattern extends ResultPoint {
    public final float x;
    public final float y;
    public final float estimatedModuleSize;

    public FinderPattern(float x, float y, float estimatedModuleSize) {
        super(x, y);
        this.x = x;
        this.y = y;
        this.estimatedModuleSize = estimatedModuleSize;
    }
}
