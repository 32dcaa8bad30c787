package app.constraint;

import solver.Solver;

// Sizes itself to the first widget plus padding and centers that widget inside.
public final class WrapLayout extends UploadViewModel2 {
    @Override
    public final void measure(int widthMode, int widthSize, int heightMode, int heightSize) {
        // Padding always counts, so with no widgets the size is padding alone, raised to the
        // minimum.
        int width = this.paddingLeft + this.paddingRight;
        int height = this.paddingTop + this.paddingBottom;
        int count = this.widgetsCount;
        if (count > 0) {
            width += this.widgets[0].getWidth();
            height += this.widgets[0].getHeight();
        }
        // For example, padding 8 plus 8, a 40-wide widget and minWidth 30 give 56.
        int desiredWidth = Math.max(this.minWidth, width);
        int desiredHeight = Math.max(this.minHeight, height);
        // 1073741824 is the exact mode, Integer.MIN_VALUE the at-most mode, 0 unspecified
        if (widthMode != 1073741824) {
            // Exact mode keeps the offered size; at-most takes the smaller of desired and offered.
            if (widthMode == Integer.MIN_VALUE) {
                widthSize = Math.min(desiredWidth, widthSize);
            } else if (widthMode != 0) {
                // Any unrecognized mode collapses the size to 0.
                widthSize = 0;
            } else {
                widthSize = desiredWidth;
            }
        }
        if (heightMode != 1073741824) {
            if (heightMode == Integer.MIN_VALUE) {
                heightSize = Math.min(desiredHeight, heightSize);
            } else if (heightMode != 0) {
                heightSize = 0;
            } else {
                heightSize = desiredHeight;
            }
        }
        this.measuredWidth = widthSize;
        this.measuredHeight = heightSize;
        setWidth(widthSize);
        setHeight(this.measuredHeight);
        // A solver callback is needed only when there is a widget to center.
        this.needsSolverCallback = this.widgetsCount > 0;
    }

    @Override
    public final void addToSolver(Solver solver, boolean optimize) {
        super.addToSolver(solver, optimize);
        if (this.widgetsCount > 0) {
            ItemClickListener itemClickListener = this.widgets[0];
            // Old constraints are cleared first; then each side attaches to the same side here at
            // margin 0.
            itemClickListener.resetAllConstraints();
            itemClickListener.horizontalBias = 0.5f;
            itemClickListener.verticalBias = 0.5f;
            itemClickListener.connect(2, this, 2, 0);
            itemClickListener.connect(4, this, 4, 0);
            itemClickListener.connect(3, this, 3, 0);
            itemClickListener.connect(5, this, 5, 0);
        }
    }
}
