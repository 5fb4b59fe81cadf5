/*
 * Shows a dialog-styled screen whose title, message, optional image, optional text input and one-
 * or two-button layout are all chosen by extras of the launching Intent. getArgs copies the extras
 * into fields, and initView turns those fields into view visibility and content, so getArgs must
 * have run first. The ok handler either opens the medal screen when a type extra is given or
 * returns the position and the typed text to the caller as RESULT_OK. cancel just closes without
 * setting a result.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.di.component.AppComponent;
import app.util.BitmapCacheManager;
import app.util.ImageUtils;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;

public class AlertDialogActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_alert_message)
    public TextView tvAlertMessage;
    @BindView(R.id.et_message)
    public EditText etMessage;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.btn_cancel)
    public Button btnCancel;
    @BindView(R.id.ll_double_btn)
    public LinearLayout llDoubleBtn;
    @BindView(R.id.btn_ok)
    public Button btnOk;
    public String message;
    public String title;
    public String forwardImage;
    public String editText;
    public boolean isEditTextShow;
    /**
     * Returned unchanged in the result of ok; it is -1 when the caller passed no position.
     */
    public int position;
    public boolean hasCancelButton;
    public boolean hasCancelTitle;

    /**
     * When non-empty, ok navigates by this value instead of returning a result; it is empty by
     * default.
     */
    public String type;
    public String workOrderId;

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public int setView() {
        return R.layout.aty_dialog_alert;
    }

    @Override
    public void getArgs(Bundle savedInstanceState) {
        // Values are read from the Intent extras, not from savedInstanceState, so these keys are
        // the contract callers must use.
        Bundle bundle = getIntent().getExtras();
        message = bundle.getString("msg");
        title = bundle.getString("title");
        position = bundle.getInt("position", -1);
        hasCancelTitle = bundle.getBoolean("hasCancelTitle", false);
        hasCancelButton = bundle.getBoolean("hasCancelButton", false);
        isEditTextShow = bundle.getBoolean("isEditTextShow", false);
        forwardImage = bundle.getString("forwardImage");
        // The input key is "edit_text", but ok returns the text under "edittext".
        editText = bundle.getString("edit_text");

        type = bundle.getString("type", "");
        workOrderId = bundle.getString("workOrderId", "");
    }

    @Override
    public void initView() {
        if (message != null)
            tvAlertMessage.setText(message);
        if (title != null)
            tvTitle.setText(title);

        // The title is hidden after its text is set, so this flag wins even when a title was
        // passed.
        if (hasCancelTitle) {
            tvTitle.setVisibility(View.GONE);
        }

        // With a cancel button, the two-button row replaces the lone OK button; otherwise the row
        // is hidden and only btnOk shows.
        if (hasCancelButton) {
            btnCancel.setVisibility(View.VISIBLE);
            llDoubleBtn.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.GONE);
        } else {
            llDoubleBtn.setVisibility(View.GONE);
            btnOk.setVisibility(View.VISIBLE);
        }

        // An image path replaces the message text. The bitmap comes from the shared
        // BitmapCacheManager when present; otherwise it is read from the file at that path and
        // cached under the same path, so a later dialog with that path skips the file read.
        if (forwardImage != null) {
            ivIcon.setVisibility(View.VISIBLE);
            tvAlertMessage.setVisibility(View.GONE);
            Bitmap chartLetterBitmap = BitmapCacheManager.getInstance()
                    .getBitmap(forwardImage);
            if (chartLetterBitmap != null) {
                ivIcon.setImageBitmap(BitmapCacheManager.getInstance()
                        .getBitmap(forwardImage));
            } else {
                Bitmap bitmap = ImageUtils.loadFileBitmap(forwardImage);
                ivIcon.setImageBitmap(bitmap);
                BitmapCacheManager.getInstance().putBitmap(forwardImage, bitmap);
            }
        }

        if (isEditTextShow) {
            etMessage.setVisibility(View.VISIBLE);
            etMessage.setText(editText);
        }
    }

    @Override
    public void setListener() {

    }

    /**
     * Takes a View so it fits Android's XML onClick handler form; it sets no result, so the caller
     * receives RESULT_CANCELED unless a result was set earlier.
     */
    public void cancel(View view) {
        finish();
    }

    /**
     * Only "SEND_STUDENT_GETMEDAL_TYPE" has a target here; any other non-empty type sets no result
     * and just closes. With an empty type, the text of etMessage is read even when the input
     * stayed hidden.
     */
    public void ok(View view) {
        // 有类型时按类型跳转，否则把结果回传给调用方
        if (StringUtils.isNotEmpty(type)) {
            if ("SEND_STUDENT_GETMEDAL_TYPE".equals(type)) {
                Intent intent = new Intent(context, MedalActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("workOrderId", workOrderId);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        } else {
            setResult(RESULT_OK, new Intent().putExtra("position", position).putExtra("edittext", etMessage.getText().toString()));
        }
        // finish runs on every path, so the dialog closes whether ok navigated, returned a result
        // or did neither.
        finish();
    }
}
