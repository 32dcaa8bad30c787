/*
 * Confirms finder-pattern candidates found along a row by scanning the same column vertically,
 * then collects confirmed centers in possibleCenters. Callers pass findPattern a row, the column
 * just past a horizontal dark-light-dark style run and its three run lengths. The stateCount field
 * is reset and refilled on each call as scratch space, repeated sightings near a stored center are
 * merged into a returned pattern, and callback fires only when a new center is stored.
 */
package scan.finder;

import java.util.ArrayList;

import callback.PatternCallback;
import com.google.zxing.common.BitMatrix;

public final class FinderPatternFinder{

    public final BitMatrix image;
    public final ArrayList<FinderPattern> possibleCenters;
    public final int startRow;
    public final int startCol;
    public final int width;
    public final int maxStep;
    public final float moduleSize;
    public final PatternCallback callback;

    /**
     * Vertical run counts for the current check; the findPattern parameter of the same name
     * shadows it.
     */
    public final int[] stateCount = new int[3];

    /**
     * Each run must differ from moduleSize by less than half of it; with moduleSize 4 only runs of
     * 3 to 5 pass.
     */
    public boolean isFinderRatio(int stateCount[]) {
        float maxDiff = this.moduleSize / 2.0f;
        for (int i = 0; i < 3; i++) {
            float diff = Math.abs(this.moduleSize - ((float) stateCount[i]));
            if (diff >= maxDiff) {
                return false;
            }
        }
        return true;
    }

    public FinderPatternFinder(BitMatrix image, int width, int startRow, int startCol, int maxStep, float moduleSize, PatternCallback callback) {
        this.image = image;
        this.possibleCenters = new ArrayList<>(5);
        this.width = width;
        this.startRow = startRow;
        this.startCol = startCol;
        this.maxStep = maxStep;
        this.moduleSize = moduleSize;
        this.callback = callback;
    }

    // Cross-checks the candidate column vertically; returns a merged center if one already lies close by,
    // otherwise records the new candidate and returns null.
    public FinderPattern findPattern(int row, int center, int[] stateCount) {
        int finderPatternRatio = stateCount[0];
        int middleCount = stateCount[1];
        int counter = stateCount[2];
        int length = finderPatternRatio + middleCount + counter;
        // Horizontal center of the middle run: center 20 with runs 3,3,3 gives 20-3-1.5 = 15.5,
        // and column 15 is scanned.
        float patternRow = center - counter - (((float) middleCount) / 2.0f);
        int patternColumn = (int) patternRow;
        // Any vertical run longer than twice the horizontal middle run aborts the check.
        int maxCount = middleCount * 2;
        BitMatrix image = this.image;
        int height = image.getHeight();
        this.stateCount[0] = 0;
        this.stateCount[1] = 0;
        this.stateCount[2] = 0;
        // Walks upward through set pixels into the middle count, then through unset pixels into
        // the upper count.
        int up = row;
        while (up >= 0 && image.get(patternColumn, up) && this.stateCount[1] <= maxCount) {
            this.stateCount[1]++;
            up--;
        }
        // Reaching the top edge before leaving the middle run rejects the candidate.
        if (up < 0 || this.stateCount[1] > maxCount) {
            return null;
        }
        while (up >= 0 && !this.image.get(patternColumn, up) && this.stateCount[0] <= maxCount) {
            this.stateCount[0]++;
            up--;
        }
        if (this.stateCount[0] > maxCount) {
            return null;
        }
        // Continues the middle count downward, then counts the unset run below.
        int down = row + 1;
        while (down < height && this.image.get(patternColumn, down) && this.stateCount[1] <= maxCount) {
            this.stateCount[1]++;
            down++;
        }
        if (down == height || this.stateCount[1] > maxCount) {
            return null;
        }
        while (down < height && !this.image.get(patternColumn, down) && this.stateCount[2] <= maxCount) {
            this.stateCount[2]++;
            down++;
        }
        // The vertical total must be within 40% of the horizontal length: for length 9, a
        // difference of 4 rejects.
        if (this.stateCount[2] > maxCount || Math.abs(((this.stateCount[0] + this.stateCount[1]) + this.stateCount[2]) - length) * 5 >= length * 2 || !isFinderRatio(this.stateCount)) {
            return null;
        }
        // Vertical center is the middle of the set run, measured back from where the scan stopped.
        float verticalCenter = (down - this.stateCount[2]) - (((float) this.stateCount[1]) / 2.0f);
        // Uses the horizontal runs from the parameter, averaged over three.
        float estimatedModuleSize = ((float) ((stateCount[0] + stateCount[1]) + stateCount[2])) / 3.0f;
        for (FinderPattern existing : this.possibleCenters) {
            // A stored center within one module in both axes is treated as the same pattern.
            if (Math.abs(verticalCenter - existing.y) <= estimatedModuleSize && Math.abs(patternRow - existing.x) <= estimatedModuleSize) {
                float existingSize = existing.estimatedModuleSize;
                if (Math.abs(estimatedModuleSize - existingSize) <= 1.0f || Math.abs(estimatedModuleSize - existingSize) <= existingSize) {
                    // The merged pattern is returned only; possibleCenters keeps the earlier entry
                    // unchanged.
                    float combinedSize = (existingSize + estimatedModuleSize) / 2.0f;
                    float combinedX = (existing.x + patternRow) / 2.0f;
                    float combinedY = (existing.y + verticalCenter) / 2.0f;
                    return new FinderPattern(combinedX, combinedY, combinedSize);
                }
            }
        }
        // A first sighting is stored and reported through the callback, but the method still
        // returns null.
        FinderPattern finderPattern = new FinderPattern(patternRow, verticalCenter, estimatedModuleSize);
        this.possibleCenters.add(finderPattern);
        PatternCallback callback = this.callback;
        if (callback != null) {
            callback.onPatternFound(finderPattern);
        }
        return null;
    }
}
