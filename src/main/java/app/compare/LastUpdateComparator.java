/*
 * Compares two packages by lastUpdateTime alone, so packages with equal times compare as 0.
 */
package app.compare;

import android.content.pm.PackageInfo;

import java.util.Comparator;

/**
 * Kind 3: installed packages, the one updated last first.
 */
public final class LastUpdateComparator implements Comparator<PackageInfo> {
    public final int kind;

    public LastUpdateComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(PackageInfo first, PackageInfo second) {
        // The arguments are swapped to sort newest first: times 5 and 9 give Long.compare(9, 5) =
        // 1, so the package with time 9 comes first.
        return Long.compare(second.lastUpdateTime, first.lastUpdateTime);
    }
}
