/*
 * Shows the QR-payment layout in a focusable popup sized to its content. No click handlers or
 * background drawable are set here; callers reach the inflated layout through contentView.
 */
package app.common.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.alvodex.stu.R;

/**
 * 扫码支付弹窗
 *
 */

public class QrPayPopup extends PopupWindow {

    public View contentView;

    public QrPayPopup(Activity activity) {
        super(activity);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView= inflater.inflate(R.layout.dialog_pay_by_qr, null);
        setContentView(contentView);
        setFocusable(true);
        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
    }

}
