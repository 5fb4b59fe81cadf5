/*
 * Runs the self-assessment quiz as a web page inside a WebView that is created in code and added
 * to a frame from the layout. initView reads the student's current difficulty, puts it in the quiz
 * URL, and exposes QuizJsBridge to the page. The page reports its chosen level through the bridge,
 * which forwards it to the handler as a MSG_SET_DIFFICULTY message. openFinish opens the finish
 * screen and passes the new level only when it differs from the starting one. Back presses are
 * ignored, and onDestroy drops pending messages and tears down the WebView.
 */
package com.alvodex.stu.ui.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;

import app.ui.callback.KnowYourselfQuizHandler;
import app.util.StudentInfoHelper;
import app.util.EnvironmentChecker;
import app.util.Logger;
import app.util.PriceFormatter;
import app.di.component.AppComponent;
import app.model.UserProfile;

public class KnowYourselfQuizActivity extends BaseActivity {
    @BindView(R.id.fl_web_view)
    public FrameLayout flWebView;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_left)
    public TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.ib_header_right)
    public ImageButton ibHeaderRight;
    @BindView(R.id.btn_header_right)
    public Button btnHeaderRight;
    @BindView(R.id.tv_header_right)
    public TextView tvHeaderRight;
    @BindView(R.id.iv_line)
    public ImageView ivLine;

    /**
     * Message code sent by the bridge; arg1 carries the level the page reported.
     */
    public static final int MSG_SET_DIFFICULTY = 1;
    private static final String QUIZ_HOST = "www.edu-app.example";
    private static final String JS_BRIDGE_NAME = "android";
    /**
     * Starting difficulty taken from the student profile; it stays 0 when no student is available,
     * and openFinishActivity compares against it.
     */
    public int Difficulty = 0;
    public WebView webView;


    /**
     * Handler constructed with this activity; onDestroy empties its queue.
     */
    public final Handler handler = new KnowYourselfQuizHandler(this);


    /**
     * Empty body, so the system back key never closes the quiz screen.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled while the quiz is running.
    }

    public static Handler getHandler(KnowYourselfQuizActivity context) {
        return context.handler;
    }

    /**
     * Opens the finish screen; the difficulty is passed only when it differs from the current one.
     *
     * @param difficulty difficulty chosen in the quiz
     */
    private void openFinishActivity(int difficulty) {
        Bundle bundle = new Bundle();
        // Example: with a starting level of 2, a quiz result of 2 adds no extra, so the finish
        // screen reads 0 and shows the default text. A result of 3 sends "difficulty" = 3.
        if(difficulty!=Difficulty){
            bundle.putInt("difficulty",difficulty);
        }
        startActivity(KnowYourselfFinishActivity.class, bundle, true);

    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public int setView() {
        return R.layout.aty_know_yourself_quiz;
    }

    @Override
    public void getArgs(Bundle savedInstanceState) {
    }


    @Override
    public void initView() {
        ibHeaderBack.setVisibility(View.INVISIBLE);
        tvHeaderTitle.setVisibility(View.VISIBLE);
        tvHeaderTitle.setText(getResources().getString(R.string.know_yourself_start_title));
        UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
        if (userProfile != null) {
            Difficulty = PriceFormatter.toDifficultyLevel(userProfile.getDifficulty());
        }

        // For example, Difficulty 2 gives a URL ending in "#/quiz?d=2".
        String url = "https://" + QUIZ_HOST + "/quiz/index.html#/quiz?d=" + Difficulty;
        // Built from the application context rather than the activity, and added to flWebView at
        // the end of this method.
        webView = new WebView(CommApplication.getAppContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new QuizWebClient());
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Page scripts reach the bridge under JS_BRIDGE_NAME. It is attached here for the first
        // load, and QuizWebClient adds or removes it on each later navigation.
        webView.addJavascriptInterface(new QuizJsBridge(), JS_BRIDGE_NAME);
        webView.loadUrl(url);
        webView.requestFocus();
        flWebView.addView(webView);
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // A null token removes every pending message and callback, so a late bridge message is
            // not handled once the activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
        if (webView != null) {
            webView.removeAllViews();
            // Detaching the client before destroy stops further page callbacks into this activity.
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        if (flWebView != null) {
            flWebView.removeAllViews();
            flWebView = null;
        }
        // super runs last, after the web views above have been released.
        super.onDestroy();
    }

    @Override
    public void setListener() {

    }

    /**
     * Static entry to the private openFinishActivity for callers that hold only the activity
     * reference.
     */
    public static void openFinish(KnowYourselfQuizActivity context, int difficulty) {
        context.openFinishActivity(difficulty);
    }

    /**
     * True only for https URLs whose host equals QUIZ_HOST, ignoring case. A null URL, another
     * scheme such as http, or another host gives false.
     */
    private static boolean isQuizPage(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme()) && QUIZ_HOST.equalsIgnoreCase(uri.getHost());
    }

    class QuizJsBridge {
        @JavascriptInterface
        public void setDifficulty(int difficulty) {
            Message message = new Message();
            message.what = MSG_SET_DIFFICULTY;
            message.arg1 = difficulty;
            if (KnowYourselfQuizActivity.getHandler(KnowYourselfQuizActivity.this) != null) {
                KnowYourselfQuizActivity.getHandler(KnowYourselfQuizActivity.this).sendMessage(message);
            }
        }
    }

    class QuizWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (EnvironmentChecker.INSTANCE.isNotXuzhou()) {
                if (isQuizPage(url)) {
                    view.addJavascriptInterface(new QuizJsBridge(), JS_BRIDGE_NAME);
                } else {
                    view.removeJavascriptInterface(JS_BRIDGE_NAME);
                }
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.logInfo("onPageStarted");
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.logInfo("onPageFinished");
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            Logger.logInfo("onReceivedError:" + error);
            super.onReceivedError(view, request, error);
        }

    }


}
