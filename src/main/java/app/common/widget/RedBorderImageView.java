/*
 * Image view that draws a translucent red outline over its image. After the normal image drawing,
 * it strokes a rectangle set 20 pixels in from the top, left and bottom edges.
 */
package app.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.ImageView;

public class RedBorderImageView extends ImageView {
    public Paint paint = new Paint();
    public int screenWidth;

    public RedBorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.5f);
        // Calling setAlpha after setColor lowers the red's alpha to 100 out of 255.
        paint.setAlpha(100);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Read once here. The rectangle's right edge uses this screen width rather than the view's
        // width, so it ends 20 pixels short of the screen's right edge.
        screenWidth = wm.getDefaultDisplay().getWidth();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = new Rect(20, 20, screenWidth - 20, getHeight() - 20);
        canvas.drawRect(rect, paint);
    }
}
