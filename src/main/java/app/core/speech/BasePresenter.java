package app.core.speech;

import android.content.Context;
import android.content.res.AssetManager;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;

import app.util.AnalyticsTracker;

import java.util.Map;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 处理层基类: 应用Context, 偏好设置, 字符串资源和Rx线程切换
 */
public abstract class BasePresenter implements EventTracker {
    public Context context = CommApplication.getAppContext();
    public PreferenceU preferences = PreferenceU.getInstance(context);

    public String getString(int resId) {
        return context.getString(resId);
    }

    public String getString2(int resId) {
        return getString(resId);
    }

    public String getStringRes(int resId) {
        return getString(resId);
    }

    public String getResString(int resId) {
        return getString(resId);
    }

    public String getResourceMessage(int resId) {
        return getString(resId);
    }

    public AssetManager getAssets() {
        return context.getAssets();
    }

    public Scheduler getUiScheduler() {
        return AndroidSchedulers.mainThread();
    }

    public void trackEvent(String eventType, String pageName, Map<String, Object> properties) {
        AnalyticsTracker.getInstance().trackEventWithProperties(eventType, pageName, properties);
    }

    public <T> Observable.Transformer<T, T> ioTransformer() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public <T> Observable.Transformer<T, T> newThreadTransformer() {
        return observable -> observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }
}
