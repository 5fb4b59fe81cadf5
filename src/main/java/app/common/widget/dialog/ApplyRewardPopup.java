/*
 * Shows a full-screen popup over a dimmed background with one action button and a cancel option.
 * Tapping the backdrop or cancel only closes it. Tapping the action closes it and then passes the
 * tap to the listener given to the constructor. That action is throttled so that repeated taps
 * cannot fire the listener twice.
 */
package app.common.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.util.Logger;
import java.util.concurrent.TimeUnit;

/**
 * 申请退款弹窗
 *
 */

public class ApplyRewardPopup extends PopupWindow {

    public View contentView;
    public final TextView applyRewardView;
    /**
     * Only stored here; the action handler calls the constructor argument it captured, so
     * replacing this field later does not change what runs.
     */
    public View.OnClickListener listener;

    public ApplyRewardPopup(BaseActivity activity,final View.OnClickListener click) {
        super(activity);
        this.listener=click;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView= inflater.inflate(R.layout.popwindow_apply_reward, null);
        TextView cancelCallView = (TextView) contentView.findViewById(R.id.tv_cancel_call_phone);
        applyRewardView = (TextView) contentView.findViewById(R.id.tv_apply_reward);
        // The label is set in code, so it replaces whatever text the layout gives this view.
        applyRewardView.setText("申请退款");
        cancelCallView.setOnClickListener(view -> dismiss());
        // With the popup sized to match its parent, this root view fills the screen, so a tap
        // outside the child views closes the popup.
        contentView.setOnClickListener(view -> dismiss());
        setContentView(contentView);
        setFocusable(true);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        // The translucent colour drawable dims the activity behind the popup.
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent40)));
        // 防止重复点击
        RxView.clicks(applyRewardView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    // throttleFirst lets through only the first tap in each 500 ms window: taps at
                    // 0, 200 and 600 ms run this handler at 0 and 600. The popup is dismissed
                    // before the listener runs, and the listener receives applyRewardView as the
                    // clicked view.
                    dismiss();
                    click.onClick(applyRewardView);
                }, Logger::reportThrowable);

    }
}
