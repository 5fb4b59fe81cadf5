/*
 * Shows reference text over a darkened full-screen backdrop with one button whose label depends on
 * the mode: showAnswer sets cancel and showHint sets read again. Tapping the backdrop closes the
 * popup. The button also closes it, acting on only the first tap in each 500 ms window, whatever
 * its label.
 */
package app.common.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.jakewharton.rxbinding.view.RxView;

import app.util.Logger;
import java.util.concurrent.TimeUnit;

public class ReferencePopup extends PopupWindow {
    public TextView answerView;
    public TextView cancelView;
    public ReferencePopup(Activity activity) {
        super(activity);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.popwindow_reference, null);
        cancelView = (TextView) contentView.findViewById(R.id.tv_oral_test_cancel);
        answerView = (TextView) contentView.findViewById(R.id.tv_oral_test_answer_content);
        contentView.setOnClickListener(view -> dismiss());
        setContentView(contentView);
        setFocusable(true);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.black45)));
        // 防止重复点击
        RxView.clicks(cancelView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> dismiss(), Logger::reportThrowable);
    }

    public void showAnswer(String content) {
        if (answerView != null) {
            answerView.setText(content);
            // Here the label changes only when answerView was found.
            cancelView.setText(R.string.cancel);
        }
    }

    public void showHint(String content) {
        if (answerView != null) {
            answerView.setText(content);
        }
        // Unlike showAnswer, this sets the label even when answerView is null, so cancelView must
        // exist in the layout.
        cancelView.setText(R.string.once_again_to_read);
    }

}
