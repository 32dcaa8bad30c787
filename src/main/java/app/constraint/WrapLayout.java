/*
 * Sizes this layout from its padding plus its first child's current size, raises that to the
 * minimum size, then fits it to the parent's measure spec. During solving, that child is
 * re-anchored to all four edges with half bias on each axis, so the solver centers it. Children
 * after the first take no part in sizing or placement.
 */
package app.constraint;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.VirtualLayout;

// Sizes itself to the first widget plus padding and centers that widget inside.
public final class WrapLayout extends VirtualLayout {
    @Override
    public final void measure(int widthMode, int widthSize, int heightMode, int heightSize) {
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        int count = this.mWidgetsCount;
        if (count > 0) {
            width += this.mWidgets[0].getWidth();
            height += this.mWidgets[0].getHeight();
        }
        // Example: padding 8 plus 8 around a 100-wide child gives 116, and a minimum width of 120
        // raises it to 120.
        int desiredWidth = Math.max(getMinWidth(), width);
        int desiredHeight = Math.max(getMinHeight(), height);
        // 1073741824 is the exact mode, Integer.MIN_VALUE the at-most mode, 0 unspecified
        if (widthMode != 1073741824) {
            if (widthMode == Integer.MIN_VALUE) {
                // At-most caps the desired size by the limit: desired 120 with limit 100 gives
                // 100, while limit 300 gives 120.
                widthSize = Math.min(desiredWidth, widthSize);
            } else if (widthMode != 0) {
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
        setMeasure(widthSize, heightSize);
        setWidth(widthSize);
        // Reads back the height setMeasure just stored, so setMeasure must run before this line.
        setHeight(getMeasuredHeight());
        needsCallbackFromSolver(this.mWidgetsCount > 0);
    }

    @Override
    public final void addToSolver(LinearSystem solver, boolean optimize) {
        super.addToSolver(solver, optimize);
        if (this.mWidgetsCount > 0) {
            ConstraintWidget itemClickListener = this.mWidgets[0];
            // Clears the child's earlier connections so repeated solver passes do not stack
            // duplicate anchors.
            itemClickListener.resetAllConstraints();
            itemClickListener.setHorizontalBiasPercent(0.5f);
            itemClickListener.setVerticalBiasPercent(0.5f);
            itemClickListener.connect(ConstraintAnchor.Type.LEFT, this, ConstraintAnchor.Type.LEFT, 0);
            itemClickListener.connect(ConstraintAnchor.Type.RIGHT, this, ConstraintAnchor.Type.RIGHT, 0);
            itemClickListener.connect(ConstraintAnchor.Type.TOP, this, ConstraintAnchor.Type.TOP, 0);
            itemClickListener.connect(ConstraintAnchor.Type.BOTTOM, this, ConstraintAnchor.Type.BOTTOM, 0);
        }
    }
}
