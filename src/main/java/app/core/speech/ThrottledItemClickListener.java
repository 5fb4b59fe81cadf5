/*
 * Base item-click listener that drops item clicks arriving within one second of the last accepted
 * one and forwards the rest to handleItemClick. Each instance keeps its own lastClickTime.
 */
package app.core.speech;

import android.view.View;
import android.widget.AdapterView;

import java.util.Calendar;

/**
 * 点击回调抽象类
 */
public abstract class ThrottledItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * 两次点击的最小间隔（毫秒）
     */
    public static final int CLICK_INTERVAL = 1000;

    public long lastClickTime = 0;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long currentClickTime = Calendar.getInstance().getTimeInMillis();
        // The test is strictly greater, so a click exactly 1000 ms later is dropped. The first
        // click passes because lastClickTime starts at 0.
        if (currentClickTime - lastClickTime > CLICK_INTERVAL) {
            lastClickTime = currentClickTime;
            handleItemClick(parent, view, position, id);
        }
    }
    public abstract void handleItemClick(AdapterView<?> parent, View view, int position, long id);

}
