/*
 * Draws a solid bar after each attached child of a RecyclerView: below each child for HORIZONTAL,
 * or to the right of each child for any other orientation value. The bar is size pixels thick, is
 * inset by length at both ends, and uses one Paint built in the constructor.
 */
package com.tordezo.weef.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerLine extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int orientation;

    private Paint paint;
    private int color;
    private int size;

    /**
     * Pixels trimmed from both ends of each bar; zero makes bars span the full padded width or
     * height.
     */
    private int length = 0;

    public DividerLine(int orientation, int color, int size) {
        this.orientation = orientation;
        this.size = size;
        this.color = color;
        init();


    }


    private void init() {
        paint = new Paint();
        paint.setColor(color);
    }

    public void setLength(int l) {
        length = l;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Drawing in onDrawOver puts the bars above the item views, and no item offsets are set,
        // so items are not pushed apart to make room.
        super.onDrawOver(c, parent, state);
        if (orientation == HORIZONTAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        // Here left and right hold vertical bounds: from the top padding plus length down to the
        // height minus the bottom padding minus length.
        final int left = parent.getPaddingTop() + length;
        final int right = parent.getHeight() - parent.getPaddingBottom() - length;

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            final int top = child.getRight() + params.rightMargin;
            final int bottom = top + size;
            // Each bar spans from the child's right edge plus its margin to size pixels further
            // right, vertically between the bounds above.
            c.drawRect(top, left, bottom, right, paint);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft() + length;
        final int right = parent.getWidth() - parent.getPaddingRight() - length;

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            // Example: a child ending at y=100 with bottomMargin 4 and size 2 gets a bar from
            // y=104 to 106.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + size;
            c.drawRect(left, top, right, bottom, paint);
        }
    }

}
