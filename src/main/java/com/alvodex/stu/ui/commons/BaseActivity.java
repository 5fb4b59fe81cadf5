/*
 * Base activity that layers shared behaviour on CommActivity: network errors that raise a kick-out
 * prompt on 401, loading and confirm dialogs, asset sound playback through one MediaPlayer field,
 * analytics page tracking, and an eye-protection study timer. Dialog helpers reuse two lazily
 * created instances. dialog holds the CustomDialog prompts, and kickOutDialog holds every
 * SingleButtonDialog prompt, so a later call reconfigures whatever an earlier one showed.
 * Lifecycle order matters: onCreate makes subscriptions before super.onCreate, and setting creates
 * the player and runs the injection hooks. onResume may start the timer that onPause stops while
 * adding the elapsed foreground time to preferences, and onDestroy tears down dialogs, the player
 * and the activity registration. On Android 8.0 with a translucent theme, orientation requests are
 * neutralised through reflection.
 */
package com.alvodex.stu.ui.commons;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.selvonia.commons.CommActivity;
import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.converter.RetrofitError;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.AwardBean;
import app.dialog.LevelUpDialog;
import com.alvodex.stu.model.ProductSnapshot;
import com.alvodex.stu.views.dialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import app.core.speech.DismissClickListener;
import app.core.speech.ErrorView;
import app.core.speech.SnackbarMessageRunnable;
import app.core.speech.SnackbarResIdRunnable;
import app.util.RandomUtils;
import app.util.Logger;
import app.util.EventTracker;
import app.util.AnalyticsTracker;
import app.dialog.SlideDialog;
import app.dialog.SingleButtonDialog;
import app.dialog.CustomDialog;
import app.audio.DoneCallback;
import app.event.NameHolder;
import app.event.TaskRecord;
import app.animation.AnimationType;
import app.di.component.AppComponent;
import app.log.CrashReporter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava.HttpException;

import rx.schedulers.Schedulers;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Activity基类,使用<code>Retrofit2</code>和<code>Rx</code>
 */
@SuppressWarnings("FieldCanBeLocal")
public abstract class BaseActivity extends CommActivity implements ErrorView {

    /**
     * 加载
     */
    public LoadingDialog loadingDialog;
    /**
     * Dialog
     */
    public CustomDialog dialog;

    /**
     * One SingleButtonDialog shared by showKickOutDialog, showTitledDialog, showTipDialog and
     * showDialogWithDismiss. It is created on first use, each caller overwrites its text and
     * listener, and onDestroy dismisses it and clears its listener.
     */
    public SingleButtonDialog kickOutDialog;
    /**
     * 输入管理器
     */
    public InputMethodManager inputMethodManager;

    /**
     * Player shared by every sound method. setting creates it, playAssetSound and playResultSound
     * replace it with a fresh instance, playSoundResource resets and reuses it, and
     * releaseMediaPlayer releases it and sets it to null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Rx控制器
     */
    public CompositeSubscription subscriptions;

    //应用获取的奖励音效
    public String[] awesomeSounds = {"awesome.mp3", "excellent.mp3", "fantastic.mp3",
            "perfect.mp3", "splendid.mp3", "wonderful.mp3",
            "you_are_the_bomb.mp3"};

    /**
     * Like awesomeSounds it holds seven names, matching the bound 7 that playResultSound passes to
     * RandomUtils.randomInt and then uses as the index into either array.
     */
    public String[] goodSounds = {"good_job.mp3", "good.mp3", "well_done.mp3",
            "great.mp3", "decent.mp3", "beautiful.mp3",
            "pretty_good.mp3"};

    public int[] speechResultImages = {R.drawable.speech_result_great, R.drawable.speech_result_perfect};
    /**
     * 控制动画
     */
    public int animDuration = 700;

    /**
     * Wall-clock millis of the last onResume. onPause subtracts it from the current time to get
     * the foreground span added to the eye-protection total; it stays zero until the first resume.
     */
    public long resumeTime = 0;

    /**
     * Asset file names passed to playAssetSound by playSpeakingStartSound, playSpeakingEndSound
     * and playTeacherCallSound.
     */
    public final String speakingStartSound = "speaking_start.mp3";

    public final String speakingEndSound = "speaking_end.mp3";

    public final String teacherCallSound = "teacher_call_sound.mp3";

    /**
     * 错误回调
     *
     * @param errorMessage 错误内容
     */
    @Override
    public void onTip(String errorMessage) {
        // Liveness is checked on the calling thread; runOnUiThread then lets background callers
        // raise the toast.
        if (!isActivityAlive()) {
            return;
        }
        EventTracker.reportDebug("onTip " + errorMessage);
        runOnUiThread(() -> Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show());
    }

    /**
     * 网络请求错误
     *
     * @param error error
     */
    public void handleError(RetrofitError error) {
        // handleError and handleRetrofitError only forward to onNetworkError, so overriding
        // onNetworkError changes both.
        onNetworkError(error);
    }

    public void handleRetrofitError(RetrofitError error) {
        onNetworkError(error);
    }

    @Override
    public void onNetworkError(RetrofitError error) {
        // Only 401 acts; 304, 403, 404, code 1 and the default all leave without effect. For 401,
        // the body's "error" value picks the text: an empty result shows the generic token-error
        // string, otherwise the server's own message is shown.
        switch (error.getCode()) {
            case 304:
                break;
            case 403:
            case 404:
                break;
            case 1:
                return;
            case 401:
                //token过期
                String jsonError = BaseJson.getString(error.getBody(), "error");
                //由登陆造成的401 弹窗不一样
                if (StringUtils.isEmpty(jsonError)) {
                    showTokenError(error.getBody());
                } else {
                    showKickOutDialog(jsonError, error.getBody());
                }
                break;
            default:
                break;
        }
    }

    public void showTokenError(String exceptionBody) {
        showKickOutDialog(getString(R.string.tip_token_error), exceptionBody);
    }

    public void showKickOutDialog(String message, String exceptionBody) {
        // The kick_out event is tracked with the raw body before any dialog check, so it is
        // recorded even when the prompt is already showing or the activity is finishing.
        Map<String, Object> properties = new HashMap<>();
        properties.put("error_message", exceptionBody);
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "kick_out", properties);
        if (kickOutDialog == null) {
            kickOutDialog = new SingleButtonDialog(activity);
        }
        // Returns while a prompt is on screen, so repeated 401s from parallel requests produce one
        // dialog. The visible prompt may also come from showTitledDialog or showTipDialog, since
        // they share this instance.
        if (kickOutDialog.isShowing()) {
            return;
        }
        // Touch and outside-tap dismissal are both off, so the KickOutClickListener button is the
        // way out.
        kickOutDialog.setClickToDismiss(false)
                .setMessageText(message)
                .setDismissOnTouchOutside(false)
                .setAnimationOffset(700)
                .setAnimationType(AnimationType.Slidetop)
                .setTitleText(getString(R.string.tip))
                .setButtonClickListener(new KickOutClickListener());
        if (!activity.isFinishing()) {
            kickOutDialog.show();
        }
    }

    /**
     * TOKEN失效错误
     *
     * @param throwable throwable
     */
    @Override
    public void onError2(Throwable throwable) {
        //401
        if (throwable instanceof HttpException) {
            // Only an HttpException with status 401 is handled; any other throwable or status is
            // ignored, and the empty string passed on is what gets tracked as error_message.
            HttpException httpException = (HttpException) throwable;
            if (httpException.code() == 401) {
                showTokenError("");
            }
        }
    }

    @Override
    public void setting() {
        Logger.logInfo("当前activity" + this.getClass().getName());
        // Runs as CommActivity's setup hook. The player created here is the one playSoundResource
        // reuses, and inputMethodManager must be set here before hideKeyboard is used.
        mediaPlayer = new MediaPlayer();
        StudentApplication.addActivity(activity);
        // The application component goes through handleResult, so a subclass can inject by
        // overriding any one of its four hooks.
        handleResult(StudentApplication.getAppComponent());
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Before super.onCreate, Android 8.0 activities with a translucent theme get their fixed
        // orientation cleared from the activity info, the case the resetActivityOrientation
        // Javadoc describes; the outcome is only logged.
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O && isTranslucent()) {
            Logger.logDebug("onCreate fixOrientation when Oreo, result = " + resetActivityOrientation());
        }
        // Created before super.onCreate: CommActivity runs the subclass's initView inside it.
        subscriptions = new CompositeSubscription();
        super.onCreate(savedInstanceState);
    }


    /**
     * 解决8.0Oreo系统在透明主题的activity上强制使用setRequestScreenOrientation的bug
     */
    private boolean resetActivityOrientation() {
        try {
            // Reflects into Activity's private mActivityInfo and sets its screenOrientation to
            // unspecified. Any failure, such as a missing field, is printed and reported as false.
            Field activityInfo = Activity.class.getDeclaredField("mActivityInfo");
            activityInfo.setAccessible(true);
            ActivityInfo info = (ActivityInfo) activityInfo.get(this);
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            activityInfo.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断activity是不是透明的
     */
    private boolean isTranslucent() {
        boolean isTranslucent = false;
        try {
            int[] attrStyle;
            // Reads the platform's internal Window styleable array, resolves it against the theme,
            // and passes the result to the hidden static ActivityInfo.isTranslucentOrFloating. If
            // any reflective step throws, the answer is false and orientation handling stays
            // normal.
            Class<?> styleAttrClass = Class.forName("com.android.internal.R$styleable");
            Field windowField = styleAttrClass.getField("Window");
            attrStyle = (int[]) windowField.get(null);
            TypedArray a = obtainStyledAttributes(attrStyle);
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            isTranslucent = (Boolean) method.invoke(null, a);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucent;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is keyed by the subclass's simple name and pairs with onPageEnd in
        // onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
        resumeTime = System.currentTimeMillis();
        // The timer starts only when eye protection is on for the current student and that student
        // has not been reminded yet. Both flags are keyed by student id, so each student keeps
        // separate state.
        if (PreferenceU.getInstance(context).getBoolean("PROTECT_EYE_OPEN_PARAM" + StudentApplication.getStudentId(), false)) {
            if (!PreferenceU.getInstance(context).getBoolean("PROTECT_EYE_OPEN_TIME_40_PARAM" + StudentApplication.getStudentId(), false)) {
                startEyeProtectTimer();
            }
        }
    }

    private void startEyeProtectTimer() {
        // The stored total is in milliseconds from onPause; integer division drops the sub-second
        // part, so 1,500,999 ms becomes 1500 s.
        long openTime = PreferenceU.getInstance(context).getLong("PROTECT_EYE_OPEN_TIME_PARAM" + StudentApplication.getStudentId(), 0L);
        long second = openTime / 1000;
        // 每秒计时一次，累计学习满40分钟时提醒休息
        Subscription subscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(ioToMainTransformer())
                .subscribe(aLong -> {
                    // This fires when stored seconds plus elapsed ticks reach or pass 2400 s,
                    // which is 40 minutes. For example, 1,500,000 ms already stored gives 1500 s,
                    // so the tip appears at tick 900. Setting the 40-minute flag stops onResume
                    // from starting the timer again for this student.
                    if (aLong + second >= 2400) {
                        PreferenceU.getInstance(context).saveBoolean("PROTECT_EYE_OPEN_TIME_40_PARAM" + StudentApplication.getStudentId(), true);
                        onTip("已经学习40分钟了，记得休息一下哦！");
                        // clear unsubscribes everything in subscriptions, not just this timer, so
                        // any other Rx work a subclass added there stops as well.
                        if (subscriptions != null) {
                            subscriptions.clear();
                        }
                    }
                });
        // Adding the timer to subscriptions is what lets onPause and onDestroy stop it.
        if (subscriptions != null)
            subscriptions.add(subscription);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart calls reset and onStop calls saveQuietly, so each visible period of any subclass
        // resets and later saves the tracker, and the application gets matching onAppForeground
        // and onAppBackground calls.
        AnalyticsTracker.getInstance().reset();
        StudentApplication.onAppForeground();
    }

    @Override
    public void onStop() {
        AnalyticsTracker.getInstance().saveQuietly();
        StudentApplication.onAppBackground();
        super.onStop();
    }

    @Override
    public void onPause() {
        // Everything, including super.onPause, sits in a try with an empty catch. A failure in
        // analytics or preferences is dropped, and the steps after it are skipped.
        try {
            super.onPause();
            MobclickAgent.onPageEnd(this.getClass().getSimpleName());
            MobclickAgent.onPause(this);

            long nowDate = System.currentTimeMillis();
            // Adds the time since onResume to the stored total: resumed at 1,000,000 and paused at
            // 1,060,000 adds 60,000 ms. This runs even when eye protection is off, so the total
            // keeps growing.
            long differenceDate = nowDate - resumeTime;
            long openTime = PreferenceU.getInstance(context).getLong("PROTECT_EYE_OPEN_TIME_PARAM" + StudentApplication.getStudentId(), 0L);
            PreferenceU.getInstance(context).saveLong("PROTECT_EYE_OPEN_TIME_PARAM" + StudentApplication.getStudentId(), differenceDate + openTime);

            // Clearing here stops the eye timer whenever the activity leaves the foreground; the
            // next onResume starts a new one from the updated total.
            if (subscriptions != null)
                subscriptions.clear();
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        // Rx work is cleared first so no tick or response reaches the dialogs and player torn down
        // below.
        if (subscriptions != null) {
            subscriptions.clear();
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        if (dialog != null) {
            dialog.dismiss();
            // Listeners are detached after dismiss so the dialogs stop holding callbacks into this
            // activity, and the fields are nulled so later helpers build new instances.
            dialog.setLeftClickListener(null).setRightClickListener(null);
            dialog = null;
        }

        if (kickOutDialog != null) {
            kickOutDialog.dismiss();
            kickOutDialog.setButtonClickListener(null);
            kickOutDialog = null;
        }

        // Frees the player and abandons audio focus before the activity leaves the application's
        // list.
        releaseMediaPlayer();

        // Pairs with addActivity in setting.
        StudentApplication.removeActivity(activity);
        super.onDestroy();
    }

    @Override
    public void showLoadingDialog(String message) {
        if (!isActivityAlive()) {
            return;
        }
        // Creation and showing run on the UI thread, so callbacks on other threads may call this;
        // the dialog is created once and then reused.
        activity.runOnUiThread(() -> {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(activity);
            }
            loadingDialog.showWithTip(message);
        });
    }

    @Override
    public void showLoadingDialog(int resId) {
        if (!isActivityAlive()) {
            return;
        }
        // Resolves the string, then reuses the String overload, which checks liveness again.
        showLoadingDialog(getString(resId));
    }

    @Override
    public void hideLoadingDialog() {
        if (!isActivityAlive()) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Dismisses only an instance that is showing and keeps it for the next
            // showLoadingDialog.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onTip(int resId) {
        if (!isActivityAlive()) {
            return;
        }
        onTip(getString(resId));
    }

    public void showCenterDialog(String str) {
        // A new SlideDialog is built on each call rather than a shared one, so several can be on
        // screen at once.
        final SlideDialog dialog = new SlideDialog(activity);
        dialog.setTouchDismissEnabled(false)
                .setMessage(str)
                .setSlideDistance(700)
                .setSlideType(AnimationType.SlideCenter);

        if (!activity.isFinishing())
            dialog.show();

        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the UI thread. After 4000 ms the dialog is closed unless the
        // activity is finishing.
        new Handler().postDelayed(() -> {
            if (dialog != null && dialog.isShowing() && !activity.isFinishing())
                dialog.dismiss();
        }, 4000);
    }

    public void showDialogLevelInfo(AwardBean award) {
        // 宝石奖励优先, 没有宝石时显示金币
        if (award == null) return;
        // Gems win when positive; otherwise gold is shown even if it is zero. Gem 3 with gold 50
        // gives "+3", and gem 0 with gold 50 gives "+50".
        showCenterDialog("+" + (award.getGem() > 0 ? award.getGem() : award.getGold()));
    }

    public void showXpUpDialog(String level, String levelNum, String message) {
        // Returns without a dialog when finishing; otherwise a new LevelUpDialog is made per call,
        // and setLevelInfo is applied after show.
        if (isFinishing()) return;
        LevelUpDialog dialog = new LevelUpDialog(this);
        dialog.show();
        dialog.setLevelInfo(level, levelNum, message);
    }

    public void xpUp() {
        // Key 0 maps to coinsound.wav in playSoundResource.
        playSoundResource(0);
    }

    public void showSureDialog(String message, View.OnClickListener rightClickListener) {
        showOneButtonDialog(message, getString(R.string.sure), rightClickListener);
    }

    public void showOneButtonDialog(String message, String r, View.OnClickListener rightClickListener) {
        // Left text and left listener are null, so showTypedDialog falls back to the cancel string
        // for the left button text.
        showTypedDialog(null, message, null, r, Gravity.CENTER_HORIZONTAL, null, rightClickListener);
    }

    public void showTwoButtonDialog(String title, String message, String l, String r, View.OnClickListener leftClickListener, View.OnClickListener rightClickListener) {
        showTypedDialog(title, message, l, r, Gravity.CENTER_HORIZONTAL, leftClickListener, rightClickListener);
    }

    public void showTypedDialog(String title, String message, String l, String r, int messageGravity, View.OnClickListener leftClickListener, View.OnClickListener rightClickListener) {
        // Reuses the one CustomDialog, and every setter runs on each call, so text and listeners
        // from an earlier prompt are replaced. The title is the exception: it is set only when
        // non-null.
        if (dialog == null) {
            dialog = new CustomDialog(activity);
        }
        dialog.setContentClickable(false).setMessage(message)
                .setMessageGravity(messageGravity)
                .setTouchOutsideCancelable(false)
                .setAnimOffset(700)
                .setAnimType(AnimationType.Slidetop)
                .setLeftText(StringUtils.isEmpty(l) ? getString(R.string.cancel) : l)
                .setRightText(r)
                .setLeftClickListener(leftClickListener)
                .setRightClickListener(rightClickListener);

        if (title != null) dialog.setTitle(title);

        // A finishing activity gets the dialog configured but not shown.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public CustomDialog getCustomDialog() {
        // Hands subclasses the shared instance, creating it if needed. Any setting it shares with
        // showTypedDialog is overwritten on that method's next call.
        if (dialog == null) {
            dialog = new CustomDialog(activity);
        }
        return dialog;
    }

    public void showConfirmDialog(String title, String message, View.OnClickListener confirmListener) {
        showConfirmTitleDialog(title, message, getString(R.string.confirm), confirmListener);
    }

    public void showConfirmTitleDialog(String title, String message, String buttonText, View.OnClickListener confirmListener) {
        // The message is centred both ways, and a null or empty button text falls back to the
        // confirm string.
        showTitledDialog(title, message, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, StringUtils.isEmpty(buttonText) ? getString(R.string.confirm) : buttonText, confirmListener);
    }

    public void showTitledDialog(String title, String message, int messageGravity, String buttonText, View.OnClickListener confirmListener) {
        // Uses the shared kickOutDialog and, unlike showKickOutDialog, does not return when it is
        // already showing, so a visible prompt is reconfigured in place.
        if (kickOutDialog == null) {
            kickOutDialog = new SingleButtonDialog(activity);
        }
        kickOutDialog.setClickToDismiss(false)
                .setTitleText(title)
                .setMessageText(message)
                .setMessageGravity(messageGravity)
                .setDismissOnTouchOutside(false)
                .setAnimationOffset(700)
                .setAnimationType(AnimationType.Slidetop)
                .setButtonText(buttonText)
                .setButtonClickListener(view -> {
                    // The button always dismisses first, then runs confirmListener when it is
                    // non-null.
                    kickOutDialog.dismiss();
                    if (confirmListener != null) {
                        confirmListener.onClick(view);
                    }
                });
        if (!activity.isFinishing()) {
            kickOutDialog.show();
        }
    }

    public void showTipDialog(String message, String buttonText, View.OnClickListener listener) {
        if (kickOutDialog == null) {
            kickOutDialog = new SingleButtonDialog(activity);
        }
        // Uses the animDuration field rather than the fixed 700 the other prompts pass; the click
        // handler is a DismissClickListener built from this activity and listener.
        kickOutDialog.setClickToDismiss(false)
                .setTitleText(getString(R.string.tip))
                .setMessageText(message)
                .setDismissOnTouchOutside(false)
                .setAnimationOffset(animDuration)
                .setAnimationType(AnimationType.Slidetop)
                .setButtonText(buttonText)
                .setButtonClickListener(new DismissClickListener(this, listener));
        if (!activity.isFinishing()) {
            kickOutDialog.show();
        }
    }

    public Bundle buildOrderBundle(OrderData orderData) {
        // Snapshot keys are written only when a snapshot exists; without one, a reader of this
        // Bundle gets its defaults for them.
        Bundle mBundle = new Bundle();
        mBundle.putLong("orderId", orderData.getId());
        // Concatenation with an empty string stores whatever getTotalAmount returns in its string
        // form.
        mBundle.putString("totalAmount", "" + orderData.getTotalAmount());
        ProductSnapshot productSnapshot = orderData.getProductSnapshot();
        if (productSnapshot != null) {
            mBundle.putInt("orderTime", productSnapshot.getPerWeekCourseCount());
            mBundle.putString("comboType", productSnapshot.getComboType());
            mBundle.putString("productCode", productSnapshot.getProductCode());
            mBundle.putString("tutorType", productSnapshot.getTutorType());
        }
        // StringUtils.equals handles null, so a null channel gives false; only the exact value
        // EXPERIENCE yields true.
        mBundle.putBoolean("isFree", StringUtils.equals(orderData.getOrderChannel(), "EXPERIENCE"));
        return mBundle;
    }

    /**
     * 由子类接收应用组件; 子类也可用下面任一名字接收
     */
    public void handleResult(AppComponent appComponent) {
        // All four hooks run in this fixed order with the same component. Each is empty here, so a
        // subclass overrides whichever one it prefers.
        setupComponent(appComponent);
        inject(appComponent);
        setupActivityComponent(appComponent);
        injectComponent(appComponent);
    }

    public void setupComponent(AppComponent appComponent) {
    }

    public void inject(AppComponent appComponent) {
    }

    public void setupActivityComponent(AppComponent appComponent) {
    }

    public void injectComponent(AppComponent appComponent) {
    }

    /**
     * 判断是否有足够的空间,默认50M空间
     */
    public boolean hasEnoughStorage() {

        // Returns true only when external storage is mounted with at least 52,428,800 bytes (50 ×
        // 1024 × 1024) free. An unmounted card gives false, while any exception counts as enough
        // space.
        try {
            // 判断是否有SD卡,并且是否具有读写权限
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                // 获得存储卡的路径
                File sdRoot = Environment.getExternalStorageDirectory();
                StatFs sf = new StatFs(sdRoot.getPath());
                // 获得Sdcard上每个block的size
                long blockSize = sf.getBlockSize();
                // 获取可供程序使用的Block数量
                long blockAvailable = sf.getAvailableBlocks();
                // 空间大小
                long freeSpace = blockAvailable * blockSize;
                // The product uses longs, so large cards do not overflow. For example, 4096-byte
                // blocks with 12,800 available give exactly 52,428,800 bytes, which passes because
                // the test is >=.
                if (freeSpace >= 52428800L) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    public void postEvent(TaskRecord taskRecord) {
        // Sounds built as TaskRecord are not played here: the record is only posted on the
        // OttoManager bus, so these helpers return before any audio starts.
        OttoManager.getInstance().post(taskRecord);
    }

    /**
     * 播放声音
     *
     * @param soundName 声音名称
     * @param callback  回调
     */
    public void playSound(String soundName, DoneCallback callback) {
        TaskRecord taskRecord = new TaskRecord();
        taskRecord.setSoundName(soundName);
        // Type 0 carries a completion callback; postSoundEvent uses type 1 with no callback.
        taskRecord.setSoundType(0);
        playSoundWithCallback(taskRecord, callback);
    }

    /**
     * 自定义播放
     */
    public void playSoundWithCallback(TaskRecord taskRecord, DoneCallback callback) {
        if (taskRecord != null) {
            // The callback is wrapped so a null one is tolerated; it fires when the record's
            // completion listener is invoked.
            taskRecord.setCompletionListener(done -> {
                if (callback != null)
                    callback.onDone();
            });
            postEvent(taskRecord);
        } else {
            // A null record is logged and nothing is posted, so the callback never runs.
            Logger.logInfo("音频资源为空");
        }
    }

    public void postSoundEvent(String resName) {
        TaskRecord taskRecord = new TaskRecord();
        taskRecord.setSoundType(1);
        taskRecord.setSoundName(resName);
        postEvent(taskRecord);
    }

    public void playSpeakingEndSound() {
        playAssetSound(speakingEndSound);
    }

    public void playSpeakingStartSound() {
        playAssetSound(speakingStartSound);
    }

    public void playTeacherCallSound() {
        playAssetSound(teacherCallSound);
    }

    public void playAssetSound(String file) {
        try {
            AssetManager assetManager = CommApplication.getAppContext().getAssets();
            // releaseMediaPlayer runs before opening the asset, so a playing sound stops and audio
            // focus is abandoned; a fresh player then replaces the field.
            releaseMediaPlayer();
            AssetFileDescriptor fileDescriptor = assetManager.openFd(file);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            // The platform allows the descriptor to be closed once setDataSource returns. prepare
            // is synchronous, so the calling thread waits while the file is prepared.
            fileDescriptor.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playSoundResource(int soundKey) {
        try {
            AssetManager assetManager = CommApplication.getAppContext().getAssets();
            AssetFileDescriptor fileDescriptor = null;
            // Maps keys 0–31 and 100–103 to asset files, and the default branch holds a second
            // switch for the 100-range keys. Keys 100 and 101 both play the grade A file, and any
            // other key leaves fileDescriptor null and returns without touching the player.
            switch (soundKey) {
                case 0:
                    fileDescriptor = assetManager.openFd("coinsound.wav");
                    break;
                case 1:
                    fileDescriptor = assetManager.openFd("wordtestright.mp3");
                    break;
                case 2:
                    fileDescriptor = assetManager.openFd("wordtestwrong.mp3");
                    break;
                case 3:
                    fileDescriptor = assetManager.openFd("clocktick.wav");
                    break;
                case 4:
                    fileDescriptor = assetManager.openFd("golds_fall.mp3");
                    break;
                case 5:
                    fileDescriptor = assetManager.openFd("timeout.wav");
                    break;
                case 6:
                    fileDescriptor = assetManager.openFd("statistic_score.wav");
                    break;
                case 7:
                    fileDescriptor = assetManager.openFd("statistic_words.wav");
                    break;
                case 8:
                    fileDescriptor = assetManager.openFd("statistic_listening.wav");
                    break;
                case 9:
                    fileDescriptor = assetManager.openFd("statistic_read.wav");
                    break;
                case 10:
                    fileDescriptor = assetManager.openFd("statistic_credits.wav");
                    break;
                case 11:
                    fileDescriptor = assetManager.openFd("box_appear.mp3");
                    break;
                case 12:
                    fileDescriptor = assetManager.openFd("box_open.mp3");
                    break;
                case 13:
                    fileDescriptor = assetManager.openFd("show_card.mp3");
                    break;
                case 14:
                    fileDescriptor = assetManager.openFd("show_all_cards.mp3");
                    break;
                case 15:
                    fileDescriptor = assetManager.openFd("score_audio.mp3");
                    break;
                case 16:
                    fileDescriptor = assetManager.openFd("pop_up_audio.mp3");
                    break;
                case 17:
                    fileDescriptor = assetManager.openFd("magnify_sound.mp3");
                    break;
                case 18:
                    fileDescriptor = assetManager.openFd("appear_ersion_3b.mp3");
                    break;
                case 19:
                    fileDescriptor = assetManager.openFd("button_version.mp3");
                    break;
                case 20:
                    fileDescriptor = assetManager.openFd("kindergarten_result_score.mp3");
                    break;
                case 21:
                    fileDescriptor = assetManager.openFd("kindergarten_result_cheer.mp3");
                    break;
                case 22:
                    fileDescriptor = assetManager.openFd("medal_sound.mp3");
                    break;
                case 23:
                    fileDescriptor = assetManager.openFd("knowledge_result_animator.mp3");
                    break;
                case 24:
                    fileDescriptor = assetManager.openFd("knowledge_result_btn.mp3");
                    break;
                case 25:
                    fileDescriptor = assetManager.openFd("first_receiving_lectice.mp3");
                    break;
                case 26:
                    fileDescriptor = assetManager.openFd("second_third_receiving_lectice.mp3");
                    break;
                case 27:
                    fileDescriptor = assetManager.openFd("interaction_question_start.mp3");
                    break;
                case 28:
                    fileDescriptor = assetManager.openFd("interaction_answer_select.mp3");
                    break;
                case 29:
                    fileDescriptor = assetManager.openFd("nice_job.mp3");
                    break;
                case 30:
                    fileDescriptor = assetManager.openFd("how_long_learn.m4a");
                    break;
                case 31:
                    fileDescriptor = assetManager.openFd("your_age.m4a");
                    break;
                default:
                    switch (soundKey) {
                        case 100:
                            fileDescriptor = assetManager.openFd("Lesson_Complete_Grade_A.m4a");
                            break;
                        case 101:
                            fileDescriptor = assetManager.openFd("Lesson_Complete_Grade_A.m4a");
                            break;
                        case 102:
                            fileDescriptor = assetManager.openFd("Lesson_Complete_Grade_B.m4a");
                            break;
                        case 103:
                            fileDescriptor = assetManager.openFd("Lesson_Complete_Grade_C.m4a");
                            break;
                    }
                    break;
            }
            if (fileDescriptor == null) return;

            // Unlike playAssetSound, this reuses the existing player through reset, so it depends
            // on mediaPlayer being non-null, as set in setting or by an earlier sound.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            fileDescriptor.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            // Any failure, from a missing asset to a player that cannot be reset, is printed and
            // the sound is skipped.
            e.printStackTrace();
        }
    }

    public void releaseMediaPlayer() {
        // Nulling the field makes a second call a no-op; audio focus is abandoned with a null
        // listener each time a player is released.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.abandonAudioFocus(null);
        }
    }

    private void playDescriptor(AssetFileDescriptor fileDescriptor) throws IOException {
        // Always makes a new player, so callers release the old one first, as playResultSound
        // does.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
        fileDescriptor.close();
        mediaPlayer.prepare();
        mediaPlayer.start();
    }

    /**
     * 以 mm:ss/mm:ss 格式显示当前秒数与总秒数
     */
    public String formatProgress(Long current, int total) {
        // Each value is treated as seconds after the epoch and printed as minutes and seconds
        // only. With a whole-hour time zone offset, 75 and 200 give "01:15/03:20".
        SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.CHINA);
        return format.format(new Date(current.longValue() * 1000L)) + "/" + format.format(new Date(total * 1000));
    }

    public int pxToDp(float px) {
        // Divides by density and adds 0.5 before the cast to round: 45 px at density 2.0 gives
        // 22.5 + 0.5 = 23.
        return (int) (px / getResources().getDisplayMetrics().density + 0.5F);
    }

    public void showDialogWithDismiss(String title, String content, final DismissCallback callback) {
        if (kickOutDialog == null) {
            kickOutDialog = new SingleButtonDialog(activity);
        }
        // Returns while any prompt on the shared dialog is showing. Unlike the other single-button
        // helpers, this one allows dismissal by an outside tap, and the callback is tied to the
        // button only.
        if (kickOutDialog.isShowing()) {
            return;
        }
        kickOutDialog.setClickToDismiss(false)
                .setMessageText(content)
                .setDismissOnTouchOutside(true)
                .setAnimationOffset(700)
                .setAnimationType(AnimationType.Slidetop)
                .setTitleText(title)
                .setButtonText(getString(R.string.got_it))
                .setButtonClickListener(view -> {
                    kickOutDialog.dismiss();
                    if (callback != null) {
                        callback.dismiss();
                    }
                });
        if (!activity.isFinishing()) {
            kickOutDialog.show();
        }
    }

    /**
     * Callback for showDialogWithDismiss, invoked after the button closes the dialog.
     */
    public interface DismissCallback {
        void dismiss();
    }

    public void showSimpleDialog(String title, String message) {
        // With a null callback, the button just closes the dialog.
        showDialogWithDismiss(title, message, null);
    }

    public void setWindowAlpha(float alpha) {
        // Changes the alpha of the whole window, for example 0.5 for half-transparent;
        // setAttributes pushes the change to the window.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    public boolean isActivityAlive() {
        // False when the inherited activity reference is null or finishing; onTip and the
        // loading-dialog helpers return early on false.
        return activity != null && !activity.isFinishing();
    }

    public void dismissDialog() {
        // Closes only the CustomDialog, not kickOutDialog or the loading dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void styleTextButton(TextView textView) {
        textView.setVisibility(View.VISIBLE);
        textView.setTextColor(getResources().getColor(R.color.black));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_12));
        textView.setBackgroundResource(R.drawable.shape_corner_button);
        // Casts to LinearLayout.LayoutParams, so the view must sit in a LinearLayout or a
        // ClassCastException is thrown. getDimension returns pixels, which is why the text size
        // uses COMPLEX_UNIT_PX.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.d5);
        textView.setLayoutParams(layoutParams);
        textView.setPadding(
                (int) getResources().getDimension(R.dimen.d10),
                (int) getResources().getDimension(R.dimen.d5),
                (int) getResources().getDimension(R.dimen.d10),
                (int) getResources().getDimension(R.dimen.d5));
    }

    public void showTipOnUiThread(String content) {
        // This and playSoundOnUiThread post a runnable built with this activity to the UI thread,
        // so they can be called from any thread.
        runOnUiThread(new SnackbarMessageRunnable(this, content));
    }

    public void playSoundOnUiThread(int soundKey) {
        runOnUiThread(new SnackbarResIdRunnable(this, soundKey));
    }

    /**
     * 播放结果音效
     */
    public void playResultSound(String result) {
        // Null or empty results play nothing; only "perfect" and "great" pick a sound, and any
        // other value is ignored.
        if (StringUtils.isEmpty(result)) {
            return;
        }
        // One random index serves whichever array is chosen, and both arrays hold seven names to
        // match the bound.
        int randomIndex = RandomUtils.randomInt(7);
        try {
            AssetManager assets = CommApplication.getAppContext().getAssets();
            AssetFileDescriptor fileDescriptor;
            if (StringUtils.equals(result, "perfect")) {
                // openFd runs before releaseMediaPlayer, so if the asset cannot be opened the
                // current sound keeps playing. The error then goes to CrashReporter instead of the
                // stack trace the other sound methods print.
                fileDescriptor = assets.openFd(awesomeSounds[randomIndex]);
                releaseMediaPlayer();
                playDescriptor(fileDescriptor);
            } else if (StringUtils.equals(result, "great")) {
                fileDescriptor = assets.openFd(goodSounds[randomIndex]);
                releaseMediaPlayer();
                playDescriptor(fileDescriptor);
            }
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Sets or clears only the translucent-status bit and leaves the other window flags as they
        // are.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public Resources getResources() {//禁止app字体大小跟随系统字体大小调节
        // A fresh default Configuration, which has a font scale of 1, is applied on every call, so
        // text ignores the system font size. Because getString and pxToDp go through here, this
        // runs often.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    public void hideKeyboard() {
        // Needs inputMethodManager from setting, and does nothing when no view has focus.
        if (activity.getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public <T> Observable.Transformer<T, T> ioToMainTransformer() {
        // Upstream work subscribes on a new thread and results arrive on the main thread; the
        // eye-protection timer uses this.
        return observable -> observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void setStyle(boolean isTranslucentStatus, boolean isTranslucentNavigation) {
        // setFlags here only turns flags on: a false argument leaves an already-set flag in place,
        // unlike setTranslucentStatus, which can clear it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            if (isTranslucentStatus) {
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

            if (isTranslucentNavigation) {
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Drops every orientation request on Android 8.0 when the theme is translucent, matching
        // the reset in onCreate; isTranslucent repeats its reflection on each call.
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O && isTranslucent()) {
            //ignore
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Button handler for showKickOutDialog, written as an inner class so it can reach the
     * enclosing activity's kickOutDialog.
     */
    class KickOutClickListener implements View.OnClickListener {

        public KickOutClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Dismisses the prompt and posts a NameHolder named "kicked" on the OttoManager bus.
            // Outside touches are disabled for this prompt, so this button is its only exit.
            kickOutDialog.dismiss();
            NameHolder nameHolder = new NameHolder("kicked");
            OttoManager.getInstance().post(nameHolder);
        }
    }
}
