/*
 * Base click listener that drops any click arriving within one second of the last accepted click
 * and passes the rest to handleClick.
 */
package app.core.speech;

import android.view.View;

import java.util.Calendar;

/**
 * 点击回调抽象类
 */
public abstract class ThrottledClickListener  implements View.OnClickListener{
    /**
     * 两次点击的最小间隔（毫秒）
     */
    public static final int CLICK_INTERVAL = 1000;

    public long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        long currentClickTime = Calendar.getInstance().getTimeInMillis();
        // The test is strictly greater, so a click exactly 1000 ms later is dropped.
        if (currentClickTime - lastClickTime > CLICK_INTERVAL) {
            lastClickTime = currentClickTime;
            handleClick(view);      //交给子类处理，防止快速点击重复调用
        }
    }
    public abstract void handleClick(View view);
}
