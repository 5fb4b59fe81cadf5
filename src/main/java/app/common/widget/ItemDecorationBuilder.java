package app.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A horizontal divider under each row but the last, of a given size, colour and side margins.
 */
public class ItemDecorationBuilder extends RecyclerView.ItemDecoration {

    public final Paint paint = new Paint();
    public final int size;
    public final int marginLeft;
    public final int marginRight;

    public ItemDecorationBuilder(Builder builder) {
        paint.setColor(builder.color);
        size = builder.size;
        marginLeft = builder.marginLeft;
        marginRight = builder.marginRight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(parent.getPaddingLeft() + marginLeft, top, parent.getWidth() - parent.getPaddingRight() - marginRight, top + size, paint);
        }
    }

    public static class Builder {
        public final Context context;
        public int size = 1;
        public int color;
        public int marginLeft;
        public int marginRight;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder sizeResId(int resId) {
            this.size = context.getResources().getDimensionPixelSize(resId);
            return this;
        }

        public Builder margin(int left, int right) {
            this.marginLeft = left;
            this.marginRight = right;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public ItemDecorationBuilder build() {
            return new ItemDecorationBuilder(this);
        }
    }
}
