/*
 * Offers two ways to get a photo, taking one or picking a local picture, in a full-width,
 * content-height popup with a white background. Both buttons report to one caller-supplied
 * listener. The cancel button closes the popup through DismissOnClickListener.
 */
package app.common.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.alvodex.stu.R;

public class PhotoChoicePopup extends PopupWindow {
    public Button photographButton;
    public Button pictureButton;
    public Button cancelButton;
    public View contentView;
    public PhotoChoicePopup(Activity ctx , View.OnClickListener clickListener) {
        super(ctx);
        LayoutInflater inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView= inflater.inflate(R.layout.aty_register_popupwindow, null);
        pictureButton = (Button)contentView.findViewById(R.id.local_picture);
        photographButton = (Button)contentView.findViewById(R.id.photograph);
        cancelButton = (Button)contentView.findViewById(R.id.cancel_popupwindow);
        // 取消按钮
        cancelButton.setOnClickListener(new DismissOnClickListener(this));
        // 设置按钮监听
        pictureButton.setOnClickListener(clickListener);
        // Both buttons share one listener, so it must tell them apart by the View it receives, for
        // example by id. The popup does not close itself on these clicks.
        photographButton.setOnClickListener(clickListener);
        // 设置弹窗的View
        this.setContentView(contentView);
        // 设置弹窗的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        // 设置弹窗的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // 设置弹窗可点击
        this.setFocusable(true);
        // 实例化一个白色的ColorDrawable
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        // 设置弹窗的背景
        this.setBackgroundDrawable(dw);
    }
}
