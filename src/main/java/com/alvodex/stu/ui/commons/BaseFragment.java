/*
 * Base fragment that routes dialogs, toasts, loading indicators and token errors to the hosting
 * BaseActivity and manages its own tip dialog. It ties RxJava streams to the view lifecycle:
 * bindToLifecycle ends a stream when onDestroyView emits on viewDestroyed, and onDestroyView also
 * dismisses and drops every dialog the fragment holds. setting() logs the class and passes the
 * application component through setupComponent to five empty hooks that subclasses may override.
 * Network errors with code 401 become token-error or kick-out dialogs, and onDetach clears the
 * support Fragment's cached child manager by reflection.
 */
package com.alvodex.stu.ui.commons;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.selvonia.commons.CommFragment;
import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.converter.RetrofitError;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.ProductSnapshot;
import com.alvodex.stu.views.dialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import app.core.speech.ErrorView;
import app.core.speech.ShowLoadingRunnable;
import app.core.speech.DismissLoadingRunnable;
import app.core.speech.ShowToastRunnable;
import app.util.Logger;
import app.util.StaticResources;
import app.animation.AnimationType;
import app.dialog.SingleButtonDialog;
import app.dialog.CustomDialog;
import app.model.EMChatUser;
import app.event.NameHolder;
import app.di.component.AppComponent;
import app.log.CrashReporter;

import rx.Observable;

import java.lang.reflect.Field;

import org.json.JSONArray;

import retrofit2.adapter.rxjava.HttpException;

import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 基类的fragment
 */

public abstract class BaseFragment extends CommFragment implements ErrorView {
    public SingleButtonDialog tipDialog;
    public CustomDialog confirmDialog;

    /**
     * Static, so every fragment instance shares this one value.
     */
    public static String tag = "";

    public LoadingDialog loadingDialog;


    /**
     * Helpers that check instanceof do nothing when the host is not a BaseActivity.
     */
    public void showConfirmDialog(final String title, final String text, final View.OnClickListener listener) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showOneButtonDialog(title, text, listener);
        }
    }

    public void showIconDialog(final String title, final String text, int id, View.OnClickListener listener) {
        ((BaseActivity) activity).showTypedDialog(null, title, null, text, id, null, listener);
    }

    public void showDialog(final String title, final String text, String ok, final View.OnClickListener listener) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showConfirmTitleDialog(title, text, ok, listener);
        }
    }

    public void showTwoButtonDialog(final String title, final String text, String okText, String cancelText, final View.OnClickListener listenerOK, final View.OnClickListener listenerCancel) {
        ((BaseActivity) activity).showTypedDialog(title, text, okText, cancelText, 1, listenerOK, listenerCancel);
    }


    public void showOptionDialog(final String title, final String text, final View.OnClickListener listener) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showConfirmTitleDialog(title, text, getString(R.string.confirm), listener);
        }
    }

    /**
     * 显示提示对话框，确认后发出被踢下线的事件
     *
     * @param text
     */
    public void showTipDialog(String text) {
        // One SingleButtonDialog serves both showTipDialog and showGotItDialog. While it is
        // showing, a new call is ignored and its text is not applied. Its button goes through
        // KickOutClickListener, and show is skipped when the activity is finishing.
        if (tipDialog == null) {
            tipDialog = new SingleButtonDialog(activity);
        }
        if (!tipDialog.isShowing()) {
            AnimationType type = AnimationType.Slidetop;
            tipDialog.setClickToDismiss(false)
                    .setMessageText(text)
                    .setDismissOnTouchOutside(true)
                    .setAnimationOffset(700)
                    .setAnimationType(type)
                    .setTitleText(getString(R.string.tip))
                    .setButtonClickListener(new KickOutClickListener());
            if (!activity.isFinishing()) {
                tipDialog.show();
            }
        }
    }

    /**
     * Uses the same shared dialog as showTipDialog, but its got-it button only dismisses the
     * dialog and posts nothing.
     */
    public void showGotItDialog(String text) {
        if (tipDialog == null) {
            tipDialog = new SingleButtonDialog(activity);
        }
        if (!tipDialog.isShowing()) {
            AnimationType type = AnimationType.Slidetop;
            tipDialog.setClickToDismiss(false)
                    .setMessageText(text)
                    .setDismissOnTouchOutside(true)
                    .setAnimationOffset(700)
                    .setAnimationType(type)
                    .setTitleText(getString(R.string.tip))
                    .setButtonText(getString(R.string.got_it))
                    .setButtonClickListener(v -> tipDialog.dismiss());
            if (!activity.isFinishing()) {
                tipDialog.show();
            }
        }
    }

    /**
     * Dismisses the tip dialog and then posts NameHolder("kicked") so bus subscribers learn of the
     * kick-out.
     */
    class KickOutClickListener implements View.OnClickListener {

        public KickOutClickListener() {
        }

        @Override
        public void onClick(View v) {
            tipDialog.dismiss();
            OttoManager.getInstance().post(new NameHolder("kicked"));
        }
    }

    /**
     * True only while a host activity exists, is not finishing and the fragment is added; the
     * loading and toast helpers below return early otherwise.
     */
    public boolean isActivityAlive() {
        return activity != null && !activity.isFinishing() && isAdded();
    }

    /**
     * Asks a BaseActivity host to dismiss its dialog; any other host is left alone.
     */
    public void resetActivity() {


        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissDialog();
        }
    }


    /**
     * Emits when the view is destroyed; streams composed with bindToLifecycle stop then.
     */
    public final PublishSubject<Object> viewDestroyed = PublishSubject.create();

    /**
     * Use with compose(). The stream completes at the next viewDestroyed emission, and because a
     * PublishSubject does not replay, a stream bound after onDestroyView keeps running until the
     * following emission.
     */
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        return observable -> observable.takeUntil(viewDestroyed);
    }

    /**
     * Subscribes on a new thread for each subscription and delivers results on the Android main
     * thread.
     */
    public <T> Observable.Transformer<T, T> applyIoSchedulers() {
        return observable -> observable.subscribeOn(Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public void onNetworkError(RetrofitError re) {
        // Code 1 returns at once. Codes 404, 500 and every other code except 401 fall into the
        // shared break and are ignored.
        if (re.getCode() == 1) {
            return;
        }
        switch (re.getCode()) {
            case 404:
            case 500:
            default: {
                break;
            }
            case 401: {
                // The body's error field picks the dialog: empty means a token error with the raw
                // body, otherwise a kick-out dialog with that message. Nothing happens unless the
                // host is a BaseActivity.
                String string = BaseJson.getString(re.getBody(), "error");
                if (activity instanceof BaseActivity) {
                    if (StringUtils.isEmpty(string)) {
                        ((BaseActivity) activity).showTokenError(re.getBody());
                    } else {
                        ((BaseActivity) activity).showKickOutDialog(string, re.getBody());
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Emits first so bound streams stop before the dialogs are dismissed. Clearing the
        // listeners drops their references to this fragment, and nulling the fields makes the next
        // show call build fresh dialogs.
        viewDestroyed.onNext(null);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog.setLeftClickListener(null).setRightClickListener(null);
            confirmDialog = null;
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog.setButtonClickListener(null);
            tipDialog = null;
        }
        super.onDestroyView();
    }

    /**
     * 重点去除fragment的child manager的缓存引用
     */
    @Override
    public void onDetach() {
        // Runs after super.onDetach and sets the support Fragment's private mChildFragmentManager
        // to null; a missing or inaccessible field is rethrown as a RuntimeException during
        // detach.
        super.onDetach();
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Beyond isActivityAlive, it also needs a parent fragment whose user-visible hint is true, so
     * a top-level fragment always gets false.
     */
    public boolean isParentVisible() {
        return activity != null && !activity.isFinishing() && isAdded() && getParentFragment() != null && getParentFragment().getUserVisibleHint();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Umeng page tracking keyed by the simple class name: it ends in onPause and starts in
        // onResume, so each visible period counts as one page view.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }


    /**
     * 在setting()中调用，传入AppComponent。子类也可用下面任一名字接收
     *
     * @param appComponent
     */
    public void setupComponent(AppComponent appComponent) {
        // Calls the five hooks in this fixed order. Each one is empty here, so a subclass
        // overrides whichever name it uses and the others do nothing.
        setupFragmentComponent(appComponent);
        injectComponent(appComponent);
        inject(appComponent);
        handleResult(appComponent);
        setupActivityComponent(appComponent);
    }

    public void setupFragmentComponent(AppComponent appComponent) {
    }

    public void injectComponent(AppComponent appComponent) {
    }

    public void inject(AppComponent appComponent) {
    }

    public void handleResult(AppComponent appComponent) {
    }

    public void setupActivityComponent(AppComponent appComponent) {
    }

    /**
     * Parses kf.json the same way as the classroom activity's resetActivityOrientation: the last
     * list entry wins, and a disabled config or a parse failure returns an empty or partly filled
     * user, with the failure first reported to CrashReporter.
     */
    public EMChatUser getCustomerService() {
        EMChatUser emChatUser = new EMChatUser();
        try {
            String kf = StaticResources.readStaticText("config/kf.json");
            boolean enable = BaseJson.getBoolean(kf, "enable");
            if (enable) {
                JSONArray jsonArray = BaseJson.getJsonArray(kf, "list");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String str = jsonArray.getString(i);
                        emChatUser.setEasemob_username(BaseJson.getString(str, "easemob_username"));
                        emChatUser.setId(String.valueOf(BaseJson.getLong(str, "user_id")));
                        emChatUser.setNickname(BaseJson.getString(str, "nickname"));
                        emChatUser.setUsername(BaseJson.getString(str, "nickname"));
                        emChatUser.setFigure_url(BaseJson.getString(str, "figure_url"));
                        emChatUser.setType("CustomerService");
                        emChatUser.setSort_letters(context.getResources().getString(R.string.customer_service));
                    }
                }
            }
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
        return emChatUser;
    }

    /**
     * binding--->layoutView
     *
     * @return
     */
    @Override
    public abstract int setView();

    @Override
    public void onError2(Throwable throwable) {
        // Only an HttpException with status 401 triggers a token error with an empty body; every
        // other throwable is ignored here.
        if (throwable instanceof HttpException) {
            if (((HttpException) throwable).code() == 401) {
                ((BaseActivity) activity).showTokenError("");
            }
        }
    }

    /**
     * Forwards the index to the playSoundResource of a BaseActivity host; any other host ignores
     * it.
     */
    public void setProgress(int roudIndex) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).playSoundResource(roudIndex);
        }
    }

    @Override
    public void setting() {
        // Logs the concrete fragment class, then injects the application's component through
        // setupComponent.
        Logger.logInfo("当前的fragment:" + getClass().getName());
        setupComponent(StudentApplication.getAppComponent());
    }

    /**
     * Loading requests by resource id are ignored; only the String overload shows a loading
     * dialog.
     */
    @Override
    public void showLoadingDialog(int id) {
    }

    @Override
    public void showLoadingDialog(String content) {
        if (!isActivityAlive()) {
            return;
        }
        // Posts to the UI thread, so it can be called from background threads; after the liveness
        // check fails, nothing is queued.
        activity.runOnUiThread(new ShowLoadingRunnable(this, content));
    }

    @Override
    public void hideLoadingDialog() {
        if (!isActivityAlive()) {
            return;
        }
        activity.runOnUiThread(new DismissLoadingRunnable(this));
    }


    @Override
    public abstract void getArgs(Bundle arguments);

    @Override
    public void onTip(int id) {
        if (!isActivityAlive()) {
            return;
        }
        // Resolves the string resource and reuses the String overload, which checks liveness again
        // before posting the toast.
        onTip(getString(id));
    }

    @Override
    public void onTip(String content) {
        if (!isActivityAlive()) {
            return;
        }
        if (activity != null) {
            activity.runOnUiThread(new ShowToastRunnable(this, content));
        }
    }
    /**
     * Packs order data for another screen. totalAmount is turned into a string by concatenation,
     * and the snapshot fields are added only when a snapshot exists. isFree is true only when the
     * order channel equals EXPERIENCE exactly, and a null channel gives false. For example,
     * channel EXPERIENCE with a snapshot of 2 courses per week gives isFree true and orderTime 2.
     */
    public Bundle buildOrderBundle(OrderData orderData) {
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderData.getId());
        bundle.putString("totalAmount", "" + orderData.getTotalAmount());
        ProductSnapshot snapshot = orderData.getProductSnapshot();
        if (snapshot != null) {
            bundle.putInt("orderTime", snapshot.getPerWeekCourseCount());
            bundle.putString("comboType", snapshot.getComboType());
            bundle.putString("productCode", snapshot.getProductCode());
            bundle.putString("tutorType", snapshot.getTutorType());
            bundle.putBoolean("is_free__experience", snapshot.isExperience());

        }
        //是否为免费赠送课程
        bundle.putBoolean("isFree", StringUtils.equals(orderData.getOrderChannel(), "EXPERIENCE"));
        return bundle;
    }
}
