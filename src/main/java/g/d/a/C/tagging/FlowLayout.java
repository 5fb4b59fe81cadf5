/*
 * Lays children out in lines along a main axis, which is width when horizontal and height when
 * vertical. A new line starts when the next child would pass the available main size, or when its
 * params ask for one. onMeasure does all the placement: it measures each visible child, stores the
 * child's top-left corner in its FlowLayoutParams, then sizes the layout to the furthest child end
 * and the depth of all lines. onLayout only reads those stored corners back, so it depends on
 * onMeasure having run first. Spacing comes from a child's own params when set, otherwise from the
 * layout-wide values.
 */
package g.d.a.C.tagging;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.alvodex.stu.R;

/*
 * 思路是从一条线排列到满的拐
 */

public class FlowLayout extends ViewGroup {

    /**
     * 间隙
     */

    public int horizontalSpacing = 0;
    /**
     * Both spacings start at 0 and are set by initAttributes in every constructor; a child's own
     * spacing replaces them when set.
     */
    public int verticalSpacing = 0;

    /**
     * 标记是横向/纵向
     */
    public int orientation = HORIZONTAL;

    /**
     * Values of the orientation field. Any value other than HORIZONTAL is treated as vertical by
     * onMeasure and drawDebugLines.
     */
    public final static int HORIZONTAL = 0;
    public final static int VERTICAL = 1;

    /**
     * 调试标记
     */
    public boolean debugDraw = false;

    /**
     * Returning false for any other params type makes ViewGroup convert them through
     * generateLayoutParams(LayoutParams) when a child is added, and the FlowLayoutParams casts in
     * onMeasure, onLayout and drawDebugLines rely on that.
     */
    @Override
    public boolean checkLayoutParams(LayoutParams p) {
        return p instanceof FlowLayoutParams;
    }

    /**
     * On drawing child view
     */
    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The child is drawn first so the debug arrows land on top of it.
        boolean more = super.drawChild(canvas, child, drawingTime);
        drawDebugLines(canvas, child);
        return more;
    }

    /**
     * 设定所有Child 的位置
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each child goes to the corner onMeasure stored in its params, at its measured size.
        // Those corners already include padding, so l, t, r and b are not used.
        FlowLayoutParams params;
        int count = getChildCount();
        View child;
        for (int i = 0; i < count; i++) {
            child = getChildAt(i);
            params = (FlowLayoutParams) child.getLayoutParams();
            child.layout(
                    params.getPosX(),
                    params.getPosY(),
                    params.getPosX() + child.getMeasuredWidth(),
                    params.getPosY() + child.getMeasuredHeight());
        }
    }

    /**
     * A child's own spacing wins whenever it is not NO_SPACING, so a 0 set on a child still
     * overrides the layout-wide value.
     */
    private int getHorizontalSpacing(FlowLayoutParams child) {
        return child.hasHorizontalSpacing() ? child.getHorizontalSpacing() : horizontalSpacing;
    }

    private int getVerticalSpacing(FlowLayoutParams child) {
        return child.hasVerticalSpacing() ? child.getVerticalSpacing() : verticalSpacing;
    }

    /**
     * 测量
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Available sizes exclude padding. With an UNSPECIFIED spec the size carries no limit, so
        // it is ignored in the wrap test below.
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // Lines grow along the main axis (width for HORIZONTAL, height otherwise) and stack along
        // the other, cross axis.
        int sizeMain = sizeWidth;
        int modeMain = modeWidth;
        if (orientation != HORIZONTAL) {
            sizeMain = sizeHeight;
            modeMain = modeHeight;
        }

        // maxMain is the furthest child end so far. currentMain is where the next child would
        // start on this line. linePixelCross is the current line's depth including cross spacing,
        // childPixelCross is its depth without spacing, and currentCross is where this line
        // starts.
        int maxMain = 0;
        int maxCross = 0;
        int currentMain = 0;
        int linePixelCross = 0;
        int childPixelCross = 0;
        int currentCross = 0;

        View child;
        int count = getChildCount();
        FlowLayoutParams params;
        for (int i = 0; i < count; i++) {
            child = getChildAt(i);
            // GONE children are neither measured nor placed and add nothing to the size.
            if (child.getVisibility() == GONE) {
            	/* Do Nothing */
            } else {
                params = (FlowLayoutParams) child.getLayoutParams();

                // Children are measured against the whole parent spec minus padding, not the room
                // left on the line, so a child too long for the rest of the line moves to a new
                // line rather than being shrunk.
                child.measure(
                        getChildMeasureSpec(
                                widthMeasureSpec,
                                getPaddingLeft() + getPaddingRight(),
                                params.width),
                        getChildMeasureSpec(
                                heightMeasureSpec,
                                getPaddingTop() + getPaddingBottom(),
                                params.height));

                int childHorizontalSpacing = getHorizontalSpacing(params);
                int childVerticalSpacing = getVerticalSpacing(params);

                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                int spacingMain;
                int spacingCross;
                int childMain;
                int childCross;
                if (orientation == HORIZONTAL) {
                    childMain = childWidth;
                    spacingMain = childHorizontalSpacing;
                    childCross = childHeight;
                    spacingCross = childVerticalSpacing;
                } else {
                    childMain = childHeight;
                    spacingMain = childVerticalSpacing;
                    childCross = childWidth;
                    spacingCross = childHorizontalSpacing;
                }

                // childPixelMain is where this child would end on the current line, and
                // currentMain adds the spacing after it. Trailing spacing is left out of the fit
                // test, so a child ending exactly at sizeMain still fits.
                int childPixelMain = currentMain + childMain;
                currentMain = childPixelMain + spacingMain;

                // 强制换行，或当前行放不下时换到下一行
                if (params.isNewLine()
                        || (modeMain != MeasureSpec.UNSPECIFIED && childPixelMain > sizeMain)) {
                    // The previous line's depth moves the cross start down and the main position
                    // restarts at this child. Example, horizontal, 100 px wide, 10 px spacing,
                    // three 40x20 children: the first two end at 40 and 90 and fit. The third
                    // would end at 140, so currentCross becomes 30 (20 plus 10 spacing) and it
                    // ends at 40 on line two. The layout then measures 90 by 50 plus padding. A
                    // forced new line on the first child adds 0 here.
                    currentCross += linePixelCross;
                    linePixelCross = childCross + spacingCross;
                    currentMain = childMain + spacingMain;
                    childPixelCross = childCross;
                    childPixelMain = childMain;
                }

                // The line takes the depth of its deepest child; on a fresh line these maxima keep
                // the values just set.
                linePixelCross = Math.max(linePixelCross, spacingCross + childCross);
                childPixelCross = Math.max(childPixelCross, childCross);

                // The child's end minus its own size gives its start on the line, offset by
                // padding.
                if (orientation == HORIZONTAL) {
                    params.setPosition(
                            getPaddingLeft() + childPixelMain - childWidth,
                            getPaddingTop() + currentCross);
                } else {
                    params.setPosition(
                            getPaddingLeft() + currentCross,
                            getPaddingTop() + childPixelMain - childHeight);
                }

                // maxCross is reassigned rather than maxed because later lines only start deeper.
                // The last visible child's line therefore fixes the final depth, with no trailing
                // cross spacing.
                maxMain = Math.max(maxMain, childPixelMain);
                maxCross = currentCross + childPixelCross;
            }
        }

        int width;
        int height;
        // Content extent plus padding. resolveSize then uses the spec size for EXACTLY, caps the
        // result at it for AT_MOST, and keeps it for UNSPECIFIED.
        if (orientation == HORIZONTAL) {
            width = maxMain + getPaddingLeft() + getPaddingRight();
            height = maxCross + getPaddingBottom() + getPaddingTop();
        } else {
            width = maxCross + getPaddingLeft() + getPaddingRight();
            height = maxMain + getPaddingBottom() + getPaddingTop();
        }

        if (orientation == HORIZONTAL) {
            setMeasuredDimension(
                    resolveSize(width, widthMeasureSpec),
                    resolveSize(height, heightMeasureSpec));
        } else {
            setMeasuredDimension(
                    resolveSize(width, widthMeasureSpec),
                    resolveSize(height, heightMeasureSpec));
        }
    }

    public FlowLayout(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        initAttributes(context, attrs);
    }

    /**
     * Default params wrap content, set no spacing of their own and force no new line.
     */
    @Override
    public FlowLayoutParams generateDefaultLayoutParams() {
        return new FlowLayoutParams(FlowLayoutParams.WRAP_CONTENT, FlowLayoutParams.WRAP_CONTENT);
    }

    @Override
    public FlowLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FlowLayoutParams(getContext(), attrs);
    }

    /**
     * Conversion keeps only width and height, so spacings stay NO_SPACING and newLine stays false.
     */
    @Override
    public FlowLayoutParams generateLayoutParams(LayoutParams p) {
        return new FlowLayoutParams(p);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public FlowLayout(Context context) {
        super(context);
        initAttributes(context, null);
    }

    /**
     * Attributes are read by index into R.styleable.FlowLayout, so the indices must follow that
     * array's order. Missing values leave spacing 0, horizontal orientation and debug drawing off.
     * The finally block recycles the TypedArray even if a read throws.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);

        try {
            horizontalSpacing = a.getDimensionPixelSize(1, 0);
            verticalSpacing = a.getDimensionPixelSize(5, 0);
            orientation = a.getInteger(4, HORIZONTAL);
            debugDraw = a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }

    /**
     * Anti-aliased paint with a 2 px stroke for the debug lines.
     */
    private Paint createPaint(int color) {
        Paint result = new Paint();
        result.setAntiAlias(true);
        result.setColor(color);
        result.setStrokeWidth(2);
        return result;
    }

    /**
     * The debug overlay draws only when debugDraw is set. It draws an arrow from each child's
     * right edge across its horizontal spacing and from its bottom edge across its vertical
     * spacing. An arrow is yellow when the child's own spacing is positive, otherwise green when
     * the layout-wide spacing is positive, and absent if neither is. A child that forces a new
     * line also gets a short red tick at its leading edge. The arrows sit on the same sides in
     * both orientations.
     */
    private void drawDebugLines(Canvas canvas, View child) {
        if (!debugDraw) {
            return;
        }
        Paint green = createPaint(Color.GREEN);
        Paint red = createPaint(Color.RED);
        Paint yellow = createPaint(Color.YELLOW);
        FlowLayoutParams params = (FlowLayoutParams) child.getLayoutParams();
        if (params.getHorizontalSpacing() > 0) {
            float x = child.getRight();
            float y = child.getTop() + (child.getHeight() / 2f);
            canvas.drawLine(x, y, x + params.getHorizontalSpacing(), y, yellow);
            // These two short lines form the arrowhead, 4 px back from the tip on either side.
            canvas.drawLine(
                    x + params.getHorizontalSpacing() - (4),
                    y - (4),
                    x + params.getHorizontalSpacing(),
                    y,
                    yellow);
            canvas.drawLine(
                    x + params.getHorizontalSpacing() - (4),
                    y + (4),
                    x + params.getHorizontalSpacing(),
                    y,
                    yellow);
        } else if (horizontalSpacing > 0) {
            float x = child.getRight();
            float y = child.getTop() + (child.getHeight() / 2f);
            canvas.drawLine(x, y, x + horizontalSpacing, y, green);
            canvas.drawLine(
                    x + horizontalSpacing - (4),
                    y - (4),
                    x + horizontalSpacing,
                    y,
                    green);
            canvas.drawLine(
                    x + horizontalSpacing - (4),
                    y + (4),
                    x + horizontalSpacing,
                    y,
                    green);
        }
        if (params.getVerticalSpacing() > 0) {
            float x = child.getLeft() + (child.getWidth() / 2f);
            float y = child.getBottom();
            canvas.drawLine(x, y, x, y + params.getVerticalSpacing(), yellow);
            canvas.drawLine(
                    x - 4,
                    y + params.getVerticalSpacing() - 4,
                    x,
                    y + params.getVerticalSpacing(),
                    yellow);
            canvas.drawLine(
                    x + 4,
                    y + params.getVerticalSpacing() - 4,
                    x,
                    y + params.getVerticalSpacing(),
                    yellow);
        } else if (verticalSpacing > 0) {
            float x = child.getLeft() + (child.getWidth() / 2f);
            float y = child.getBottom();
            canvas.drawLine(x, y, x, y + verticalSpacing, green);
            canvas.drawLine(
                    x - 4,
                    y + verticalSpacing - 4,
                    x,
                    y + verticalSpacing,
                    green);
            canvas.drawLine(
                    x + 4,
                    y + verticalSpacing - 4,
                    x,
                    y + verticalSpacing,
                    green);
        }
        if (params.isNewLine()) {
            if (orientation == HORIZONTAL) {
                float x = child.getLeft();
                float y = child.getTop() + (child.getHeight() / 2f);
                canvas.drawLine(x, y - 6, x, y + 6, red);
            } else {
                float x = child.getLeft() + (child.getWidth() / 2f);
                float y = child.getTop();
                canvas.drawLine(x - 6, y, x + 6, y, red);
            }
        }
    }

    /**
     * Per-child settings read from layout XML, plus the corner that onMeasure computes; posX and
     * posY are only meaningful after a measure pass.
     */
    public static class FlowLayoutParams extends ViewGroup.LayoutParams {

        public int horizontalSpacing = NO_SPACING;
        public int verticalSpacing = NO_SPACING;

        /**
         * Sentinel meaning the child sets no spacing of its own, checked by hasHorizontalSpacing
         * and hasVerticalSpacing.
         */
        public static int NO_SPACING = -1;

        public boolean newLine = false;

        public int posX;
        public int posY;

        public FlowLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            readAttributes(context, attrs);
        }

        public boolean isNewLine() {
            return newLine;
        }

        public int getVerticalSpacing() {
            return verticalSpacing;
        }

        public boolean hasVerticalSpacing() {
            return verticalSpacing != NO_SPACING;
        }

        public int getHorizontalSpacing() {
            return horizontalSpacing;
        }

        public boolean hasHorizontalSpacing() {
            return horizontalSpacing != NO_SPACING;
        }

        /**
         * Indices follow R.styleable.FlowLayout_LayoutParams order. Absent spacings stay
         * NO_SPACING so the layout-wide value applies, and newLine defaults to false.
         */
        private void readAttributes(Context context, AttributeSet attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout_LayoutParams);

            try {
                horizontalSpacing = a.getDimensionPixelSize(0, NO_SPACING);
                verticalSpacing = a.getDimensionPixelSize(2, NO_SPACING);
                newLine = a.getBoolean(1, false);
            } finally {
                a.recycle();
            }
        }

        /**
         * Set from onMeasure with coordinates relative to the parent that already include its
         * padding.
         */
        public void setPosition(int x, int y) {
            posX = x;
            posY = y;
        }

        public int getPosX() {
            return posX;
        }

        public int getPosY() {
            return posY;
        }

        public FlowLayoutParams(int width, int height) {
            super(width, height);
        }

        public FlowLayoutParams(LayoutParams p) {
            super(p);
        }
    }
}
