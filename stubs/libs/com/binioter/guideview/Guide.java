// Stand-in for binioter GuideView (com.binioter.guideview): the overlay that dims the screen, highlights the target and shows the components.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class Guide {
    private final GuideBuilder config;
    private MaskView mask;
    private boolean checkLocInWindow = true;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    public void setShouldCheckLocInWindow(boolean check) {
        checkLocInWindow = check;
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    public void show(Activity activity, ViewGroup overlay) {
        if (mask != null) return;
        if (overlay == null) overlay = (ViewGroup) activity.getWindow().getDecorView();
        mask = new MaskView(activity);
        RectF rect = new RectF();
        View target = config.targetView;
        if (target != null) {
            int[] loc = new int[2];
            int[] parent = new int[2];
            if (checkLocInWindow) {
                target.getLocationInWindow(loc);
                overlay.getLocationInWindow(parent);
            } else {
                target.getLocationOnScreen(loc);
                overlay.getLocationOnScreen(parent);
            }
            rect.set(loc[0] - parent[0], loc[1] - parent[1], loc[0] - parent[0] + target.getWidth(), loc[1] - parent[1] + target.getHeight());
            rect.inset(-config.padding, -config.padding);
        }
        mask.target = rect;
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            View view = component.getView(inflater);
            if (view != null) {
                mask.components.add(component);
                mask.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        overlay.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.listener != null) config.listener.onShown();
    }

    public void dismiss() {
        if (mask == null) return;
        ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent != null) parent.removeView(mask);
        mask = null;
        if (config.listener != null) config.listener.onDismiss();
    }

    private class MaskView extends ViewGroup {
        RectF target = new RectF();
        final java.util.List<Component> components = new java.util.ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(android.graphics.Color.argb(config.alpha, 0, 0, 0));
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            int w = MeasureSpec.getSize(widthSpec);
            int h = MeasureSpec.getSize(heightSpec);
            measureChildren(MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST));
            setMeasuredDimension(w, h);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            float density = getResources().getDisplayMetrics().density;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component c = components.get(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                float x;
                float y;
                switch (c.getAnchor()) {
                    case Component.ANCHOR_LEFT: x = target.left - w; y = fit(c, target.top, target.bottom, h); break;
                    case Component.ANCHOR_TOP: x = fit(c, target.left, target.right, w); y = target.top - h; break;
                    case Component.ANCHOR_RIGHT: x = target.right; y = fit(c, target.top, target.bottom, h); break;
                    case Component.ANCHOR_BOTTOM: x = fit(c, target.left, target.right, w); y = target.bottom; break;
                    default: x = target.left; y = target.top; break;
                }
                x += c.getXOffset() * density;
                y += c.getYOffset() * density;
                child.layout((int) x, (int) y, (int) x + w, (int) y + h);
            }
        }

        private float fit(Component c, float start, float end, int size) {
            if (c.getFitPosition() == Component.FIT_START) return start;
            if (c.getFitPosition() == Component.FIT_END) return end - size;
            return (start + end - size) / 2;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!config.overlayTarget && !target.isEmpty()) {
                if (config.graphStyle == Component.CIRCLE) {
                    path.addCircle(target.centerX(), target.centerY(), Math.max(target.width(), target.height()) / 2, Path.Direction.CW);
                } else {
                    path.addRoundRect(target, config.corner, config.corner, Path.Direction.CW);
                }
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && config.autoDismiss) dismiss();
            return !config.outsideTouchable;
        }
    }
}
