/*
 * Wraps the delete_item layout in a content-sized popup (-2 is LayoutParams.WRAP_CONTENT). It is
 * focusable, responds to touches outside itself and has a transparent background drawable.
 */
package app.common.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.PopupWindow;

import com.alvodex.stu.R;

/**
 * 弹出的删除按钮
 *
 */

public class DeleteItemPopup extends PopupWindow {
    public DeleteItemPopup(Context context) {
        super(context);
        this.setHeight(-2);
        this.setWidth(-2);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(LayoutInflater.from(context).inflate(R.layout.delete_item,null,false));
    }
}
