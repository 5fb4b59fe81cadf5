/*
 * Shows a finished-evaluation notice from dialog_evaluating_finished on top of BaseDialog.
 * initViews binds the single button from the inherited contentView and subscribes its click
 * handler, which calls the callback and then dismisses.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import com.alvodex.stu.R;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

public class EvaluatingFinishedDialog extends BaseDialog implements DialogInterface {

    public EvaluatingFinishedCallback callback;
    public Button knownButton;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_evaluating_finished;
    }

    @Override
    public void initViews() {
        knownButton = (Button) contentView.findViewById(R.id.btn_evaluation_known);
        setupClickListener();
    }

    private void setupClickListener() {
        // Only the first click in each 500 ms window passes. With a null callback the click does
        // nothing, not even dismiss, and stream errors are dropped by the empty handler.
        RxView.clicks(knownButton).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (callback != null) {
                callback.onClick();
                this.dismiss();
            }
        }, throwable -> {

        });
    }

    public interface EvaluatingFinishedCallback {
        void onClick();
    }

    public EvaluatingFinishedDialog(Context context, EvaluatingFinishedCallback callback) {
        super(context);
        this.callback = callback;
    }
}
