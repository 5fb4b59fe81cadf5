/*
 * Configures the status bar in builder style. create(activity) makes an instance, the chained
 * setters record the options, and apply() performs the window changes in order: translucency,
 * color, drawable, drawer fitting, then optional padding. Below KitKat only the padding and drawer
 * steps can take effect. Static helpers also make the bars transparent and measure the status bar
 * and action bar in pixels.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * 给状态栏着色
 */
public class StatusBarTint {
    public Activity act;
    public boolean paddingEnabled;
    /**
     * 0xffffffff is the int -1, the same value apply() tests to skip coloring, so a color is
     * painted only after setColor is called with a different value.
     */
    public int color = 0xffffffff;
    public Drawable drawable;
    public boolean drawerMode;
    public int drawerViewId;

    public StatusBarTint(Activity act) {
        this.act = act;
    }

    public static StatusBarTint create(Activity act) {
        return new StatusBarTint(act);
    }

    public int getColor() {
        return color;
    }

    public void apply() {
        setTranslucentStatus(act);
        // Because -1 means "no color", opaque white cannot be applied through this path.
        if (color != -1) {
            applyStatusBarColor(act, color);
        }
        if (drawable != null) {
            applyStatusBarDrawable(act, drawable);
        }
        if (isDrawerMode()) {
            fitContentToWindow(act);
        }
        // setPadding replaces any top padding set earlier by the color or drawable step. For
        // example, a 63 px status bar and a 147 px action bar give a top padding of 210.
        if (isPaddingEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //内容区域下移状态栏与actionbar的高度
            ViewGroup content = (ViewGroup) act.getWindow().getDecorView().findViewById(android.R.id.content);
            content.setPadding(0, getStatusBarHeight(act) + getActionBarSize(act), 0, 0);
        }
    }

    public boolean isPaddingEnabled() {
        return paddingEnabled;
    }

    public boolean isDrawerMode() {
        return drawerMode;
    }

    /**
     * 使状态栏与导航栏透明
     */
    public static void makeStatusBarTransparent(Activity act) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = act.getWindow().getDecorView();
            Window window = act.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // On Lollipop and later, translucent navigation is cleared and the layout flags let
            // content draw behind both bars. The bar colors are then set transparent, which takes
            // effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
            attributes.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            window.setAttributes(attributes);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            Window window2 = act.getWindow();
            window2.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window2.setStatusBarColor(Color.TRANSPARENT);
            window2.setNavigationBarColor(Color.TRANSPARENT);

        } else {
            Window window = act.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // On KitKat only the translucent flags are available, so both bars are made
            // translucent instead of colored.
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            window.setAttributes(attributes);
        }
    }

    /**
     * 使状态栏透明（4.4及以上）
     */
    private void setTranslucentStatus(Activity act) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = act.getWindow();
            View decorView = window.getDecorView();
            // Translucent status is cleared so that setStatusBarColor below can take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            Window window2 = act.getWindow();
            window2.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window2.setStatusBarColor(Color.TRANSPARENT);
        } else {
            Window window = act.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(attributes);
        }
    }

    /**
     * @param color 状态栏颜色
     */
    public StatusBarTint setColor(int color) {
        this.color = color;
        return this;
    }

    /**
     * 状态栏图片
     */
    public StatusBarTint setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * 内容区域是否需要添加padding
     */
    public StatusBarTint setPaddingEnabled(boolean enabled) {
        paddingEnabled = enabled;
        return this;
    }

    /**
     * 是否为抽屉布局
     *
     * @param drawerViewId 抽屉包含的childview的id
     */
    public StatusBarTint setDrawerMode(boolean enabled, int drawerViewId) {
        drawerMode = enabled;
        this.drawerViewId = drawerViewId;
        return this;
    }

    /**
     * 去掉actionbar的阴影
     */
    public StatusBarTint removeActionBarShadow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The cast requires act to be an AppCompatActivity; any other activity throws
            // ClassCastException.
            ActionBar actionBar = ((AppCompatActivity) act).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setElevation(0);
            }
        }
        return this;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Activity activity) {
        Resources localResources = activity.getResources();
        // An id of 0 means the platform dimension was not found, and the method then returns 0.
        int id = localResources.getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (id > 0) {
            height = localResources.getDimensionPixelSize(id);
        }
        Log.e("getStatusBarHeight", "" + height);
        return height;
    }

    public static int getActionBarSize(Context context) {
        int size = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            TypedValue typedValue = new TypedValue();
            // Resolves the theme's actionBarSize attribute and converts it to pixels with the
            // display metrics; below ICS the size stays 0.
            context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
            size = TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        }
        return size;
    }

    /**
     * 令内容区域适应window
     */
    private void fitContentToWindow(Activity activity) {
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        View w = contentView.getChildAt(0);
        if (w != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // The first child of the content view pads itself for the system bars, and a
                // DrawerLayout stops clipping so its children can draw into that padding.
                w.setFitsSystemWindows(true);
                if (w instanceof DrawerLayout) {
                    ((DrawerLayout) w).setClipToPadding(false);
                }
            }
        }
    }


    /**
     * 设置状态栏颜色，除了设置plain view还要将内容区域下移一个status bar的高度
     */
    private void applyStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            return;
        // Drawer mode requires the content's first child to be a DrawerLayout and drawerViewId to
        // find a view; otherwise the cast or getLayoutParams throws. The view is wrapped in a
        // vertical LinearLayout beneath a colored strip as tall as the status bar.
        if (isDrawerMode()) {
            ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
            View w = contentView.getChildAt(0);
            LinearLayout linearLayout = new LinearLayout(activity);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            View statusBarTintView = new View(activity);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
            statusBarTintView.setBackgroundColor(color);
            linearLayout.addView(statusBarTintView, lp);
            DrawerLayout drawerLayout = (DrawerLayout) w;
            View drawerView = activity.findViewById(drawerViewId);
            drawerLayout.removeView(drawerView);
            // The moved view keeps its original layout params inside the wrapper.
            linearLayout.addView(drawerView, drawerView.getLayoutParams());
            drawerLayout.addView(linearLayout, 0);
        } else {
            //将内容区域下移一个status bar的高度
            ViewGroup content = (ViewGroup) act.getWindow().getDecorView().findViewById(android.R.id.content);
            // Content is pushed down by the status bar height because the translucent setup lets
            // the layout extend behind the bar.
            content.setPadding(0, getStatusBarHeight(act), 0, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Lollipop and later color the bar directly; on KitKat a colored view of status
                // bar height is added over the decor view instead.
                activity.getWindow().setStatusBarColor(color);
            } else {
                ViewGroup decorView = (ViewGroup) act.getWindow().getDecorView();
                View statusBarTintView = new View(activity);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
                statusBarTintView.setBackgroundColor(color);
                decorView.addView(statusBarTintView, lp);
            }
        }
    }

    /**
     * 设置状态栏图片，内容区域下移一个status bar的高度
     */
    @SuppressWarnings("deprecation")
    private void applyStatusBarDrawable(final Activity activity, final Drawable drawable) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            return;
        //添加状态栏背景view
        final View statusBarTintView = new View(activity);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        // setBackground exists from API 16; older versions fall back to the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            statusBarTintView.setBackground(drawable);
        } else {
            statusBarTintView.setBackgroundDrawable(drawable);
        }
        if (isDrawerMode()) {
            ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
            View w = contentView.getChildAt(0);
            LinearLayout linearLayout = new LinearLayout(activity);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.addView(statusBarTintView, lp);
            DrawerLayout drawerLayout = (DrawerLayout) w;
            View drawerView = activity.findViewById(drawerViewId);
            drawerLayout.removeView(drawerView);
            linearLayout.addView(drawerView, drawerView.getLayoutParams());
            drawerLayout.addView(linearLayout, 0);
        } else {
            //将内容区域下移一个status bar的高度
            ViewGroup content = (ViewGroup) act.getWindow().getDecorView();
            // The tint view is added to the decor view, and the content is then padded down by the
            // same height so it sits below the image.
            content.addView(statusBarTintView, lp);
            ViewGroup content2 = (ViewGroup) act.getWindow().getDecorView().findViewById(android.R.id.content);
            content2.setPadding(0, getStatusBarHeight(act), 0, 0);
        }
    }
}
