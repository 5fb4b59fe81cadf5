/*
 * Shows a custom long toast placed one third of the way down the screen, and manages one
 * dismissible error dialog. showToast delegates to showToastWithIcon with zero icon and colour;
 * that method inflates the toast layout, fills its text and optional icon, and shows it.
 * showOcrError builds a fresh dialog and keeps it in a static field so that dismissOcrError can
 * close it later.
 */
package app.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.views.dialog.OCRErrorDialog;

public class ToastHelper {
    /**
     * Static references to the views of the most recently inflated layout, overwritten by every
     * toast.
     */
    public static TextView messageText;
    public static ImageView messageIcon;
    public static OCRErrorDialog ocrDialog;

    public static void showToast(Context context, String text) {
        showToastWithIcon(context, text, 0, 0);
    }


    public static void showToastWithIcon(Context context, String text, int resId, int textColorRes) {
        View layout = LayoutInflater.from(context).inflate(R.layout.toast, null);
        messageText = (TextView) layout.findViewById(R.id.message);
        messageIcon = (ImageView) layout.findViewById(R.id.imageView);
        messageText.setText(text);
        // Zero selects white; any other value is read as a colour resource id.
        if (textColorRes == 0)
            messageText.setTextColor(context.getResources().getColor(R.color.white));
        else
            messageText.setTextColor(context.getResources().getColor(textColorRes));
        // Zero hides the icon; otherwise the given drawable resource is shown.
        if (resId == 0)
            messageIcon.setVisibility(View.GONE);
        else {
            messageIcon.setVisibility(View.VISIBLE);
            messageIcon.setImageResource(resId);
        }
        Toast toast = new Toast(context);
        // Offsets the top-gravity toast down by a third of the screen height.
        int height = StudentApplication.getScreenHeight() / 3;
        toast.setGravity(Gravity.TOP, 0, height);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }


    public static void showOcrError(Context context, String message, int resId, int textColorRes) {
        // Replaces any earlier reference, so dismissOcrError can close only the latest dialog.
        ocrDialog = new OCRErrorDialog(context);
        ocrDialog.setOutsideClickDismiss(true);
        ocrDialog.setDismissOnTouchOutside(true);
        ocrDialog.setDismissable(true);
        ocrDialog.showMessage(message, textColorRes);
        ocrDialog.setImage(resId);
        ocrDialog.show();
    }

    public static void dismissOcrError() {
        // Does nothing when no dialog was created or it is already hidden.
        if (ocrDialog != null && ocrDialog.isShowing())
            ocrDialog.dismiss();
    }



}
