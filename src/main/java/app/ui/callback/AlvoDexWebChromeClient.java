/*
 * Mirrors WebView loading into AlvoDexActivity's views. Progress below 100 makes the progress bar
 * visible, while 100 hides it and removes pending handler messages with what 1. Each received page
 * title becomes the text of tvBoxFihslogo. Both callbacks skip their work when the target view is
 * null.
 */
package app.ui.callback;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alvodex.stu.ui.activity.AlvoDexActivity;

/**
 * Drives the progress bar and title view of AlvoDexActivity from WebView callbacks.
 */
public class AlvoDexWebChromeClient extends WebChromeClient {
    public final AlvoDexActivity alvoDexActivity;

    public AlvoDexWebChromeClient(AlvoDexActivity alvoDexActivity) {
        this.alvoDexActivity = alvoDexActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // With a null bar, neither the hiding nor the message removal happens, even at 100.
        if (alvoDexActivity.pbProgressBar != null) {
            if (newProgress == 100) {
                // 页面加载完毕,移除msg
                AlvoDexActivity.getHandler(alvoDexActivity).removeMessages(1);
                alvoDexActivity.pbProgressBar.setVisibility(View.GONE);
            } else {
                // Acts only when the bar is GONE, so repeated updates leave an already visible bar
                // untouched.
                if (View.GONE == alvoDexActivity.pbProgressBar.getVisibility()) {
                    alvoDexActivity.pbProgressBar.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Super is called first, and then the title is shown.
        super.onReceivedTitle(view, title);
        if (alvoDexActivity.tvBoxFihslogo != null) {
            alvoDexActivity.tvBoxFihslogo.setText(title);
        }
    }
}
