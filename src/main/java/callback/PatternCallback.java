package callback;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/** com.google.zxing.ResultPointCallback's call under the name FinderPatternFinder uses: each point is handed on. */
public final class PatternCallback {
    private final ResultPointCallback callback;

    public PatternCallback(ResultPointCallback callback) {
        this.callback = callback;
    }

    public void onPatternFound(ResultPoint point) {
        callback.foundPossibleResultPoint(point);
    }
}
