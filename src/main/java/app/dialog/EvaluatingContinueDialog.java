/*
 * Shows, on top of BaseDialog, a level, an evaluation count and how many days the evaluation is
 * kept, with one button wired to a caller callback. getLayoutId names the layout. initViews binds
 * the text views from the inherited contentView and subscribes the click handler.
 * setEvaluationTexts fills the texts and needs initViews to have run first, since it writes the
 * bound views.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

public class EvaluatingContinueDialog extends BaseDialog implements DialogInterface {
    public TextView knownText;
    public TextView continueLine1Text;
    public TextView continueLine2Text;
    public TextView keepDaysText;
    /**
     * May be null; the button then neither calls anything nor dismisses the dialog.
     */
    public EvaluatingContinueCallback callback;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_evaluating_continue;
    }

    @Override
    public void initViews() {
        knownText = (TextView) contentView.findViewById(R.id.btn_evaluation_known);
        continueLine1Text = (TextView) contentView.findViewById(R.id.tv_evaluating_continue_1);
        continueLine2Text = (TextView) contentView.findViewById(R.id.tv_evaluating_continue_2);
        keepDaysText = (TextView) contentView.findViewById(R.id.tv_keep_day);
        setupClickListener();
    }

    public EvaluatingContinueDialog(Context context, EvaluatingContinueCallback callback) {
        super(context);
        this.callback = callback;
    }

    private void setupClickListener() {
        // throttleFirst passes only the first click in each 500 ms window, so a double tap runs
        // the callback and dismiss once.
        RxView.clicks(knownText).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (callback != null) {
                callback.onClick();
                this.dismiss();
            }
        }, throwable -> {

        });
    }

    public interface EvaluatingContinueCallback {
        void onClick();
    }

    public void setEvaluationTexts(String level, String evaluationNum, int keepDay) {
        // Each line comes from a format string resource with a single argument: level for the
        // first and evaluationNum for the second.
        continueLine1Text.setText(String.format(getContext().getString(R.string.n_s_n_s), level));
        continueLine2Text.setText(String.format(getContext().getString(R.string.n_s_n_s_1), evaluationNum));
        // Builds the keep-days sentence by string concatenation; keepDay 7 puts 7 between the
        // fixed Chinese words.
        keepDaysText.setText(String.valueOf("评测只保留" + keepDay + "天，请尽快练习哦"));
    }

}
