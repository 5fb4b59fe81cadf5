/*
 * Builds a loading dialog that back and outside taps cannot dismiss, from a fixed layout, and
 * exposes its spinner and message views so callers can recolour the spinner or change the text
 * while it shows.
 */
package g.q.c.loading;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.yanzhenjie.loading.LoadingView;

import com.alvodex.stu.R;

/**
 * Loading 的 Dialog。
 */
public class LoadingDialog2
        extends Dialog
{

    public LoadingView loadingView;
    public TextView messageView;

    public LoadingDialog2(Context context)
    {
        super(context, R.style.loadingDialog_Loading);
        // 设置不可以点击消除
        setCancelable(false);
        // 触摸对话框外的部分时，此 Dialog 不会消失
        setCanceledOnTouchOutside(false);
        // The layout must be set before the two findViewById calls below, or they return null and
        // the setters later fail.
        setContentView(R.layout.loading_wait_dialog);

        loadingView = (LoadingView) findViewById(R.id.loading_view);
        messageView = (TextView) findViewById(R.id.loading_tv_message);
    }

    /**
     * 设置 LoadingView 的颜色。
     */
    public void setLoadingColor(int firstColorResource, int secondColorResource, int thirdColorResource)
    {
        // Passes the three values straight to the spinner's setCircleColors in the same order.
        loadingView.setCircleColors(firstColorResource, secondColorResource, thirdColorResource);
    }

    /**
     * 设置提示消息。
     */
    public void setMessage(int strId)
    {
        messageView.setText(strId);
    }

    /**
     * 设置提示消息。
     */
    public void setMessage(String message)
    {
        messageView.setText(message);
    }

}
