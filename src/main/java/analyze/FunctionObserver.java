/*
 * Adapts a Kotlin one-argument function to an androidx Observer, passing each changed value
 * straight to that function.
 */
package analyze;

import androidx.lifecycle.Observer;

public final class FunctionObserver implements Observer {
    public final int index;
    /**
     * The callback that receives each value; it is invoked once per onChanged call.
     */
    public final kotlin.jvm.functions.Function1 function;

    /**
     * Both values are kept without checks; a null function fails with NullPointerException on the
     * first onChanged call.
     */
    public FunctionObserver(int index, kotlin.jvm.functions.Function1 function) {
        this.index = index;
        this.function = function;
    }

    // Every index forwards the observed value to the wrapped function.
    @Override
    public final void onChanged(Object p0) {
        // Cases 0 to 16 and the default are identical, so an index such as 3 or 50 gives the same
        // result; the function's return value is discarded, and any exception it throws propagates
        // to the caller of onChanged.
        switch (this.index) {
            case 0 :
                function.invoke(p0);
                return;
            case 1 :
                function.invoke(p0);
                return;
            case 2 :
                function.invoke(p0);
                return;
            case 3 :
                function.invoke(p0);
                return;
            case 4 :
                function.invoke(p0);
                return;
            case 5 :
                function.invoke(p0);
                return;
            case 6 :
                function.invoke(p0);
                return;
            case 7 :
                function.invoke(p0);
                return;
            case 8 :
                function.invoke(p0);
                return;
            case 9 :
                function.invoke(p0);
                return;
            case 10 :
                function.invoke(p0);
                return;
            case 11 :
                function.invoke(p0);
                return;
            case 12 :
                function.invoke(p0);
                return;
            case 13 :
                function.invoke(p0);
                return;
            case 14 :
                function.invoke(p0);
                return;
            case 15 :
                function.invoke(p0);
                return;
            case 16 :
                function.invoke(p0);
                return;
            default :
                function.invoke(p0);
                return;
        }
    }
}
