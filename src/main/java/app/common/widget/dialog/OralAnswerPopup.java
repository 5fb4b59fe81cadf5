/*
 * Shows an answer text over a darkened full-screen backdrop. Tapping the backdrop closes the
 * popup, and tapping the cancel text closes it too, with only the first tap in each 500 ms window
 * acted on. Callers fill in the text through setAnswer.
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

public class OralAnswerPopup extends PopupWindow {
    public TextView answerView;
    public OralAnswerPopup( Activity activity) {
        super(activity);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The inflated root is kept only locally; the class holds on to just the answer view.
        View contentView = inflater.inflate(R.layout.popwindow_oral_test_answer, null);
        TextView cancelCallView = (TextView) contentView.findViewById(R.id.tv_oral_test_cancel);
        answerView = (TextView) contentView.findViewById(R.id.tv_oral_test_answer_content);
        // The root fills the screen because the popup matches its parent, so a tap outside the
        // child views closes it.
        contentView.setOnClickListener(view -> dismiss());
        setContentView(contentView);
        setFocusable(true);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.black45)));
        // 防止重复点击
        RxView.clicks(cancelCallView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> dismiss(), Logger::reportThrowable);
    }

    public void setAnswer(String content) {
        // findViewById returns null when the layout lacks the id; in that case setAnswer does
        // nothing.
        if(answerView!=null){
            answerView.setText(content);
        }
    }
}
