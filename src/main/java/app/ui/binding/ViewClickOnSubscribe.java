/*
 * Shares one click listener across all given views per subscription and emits whichever view was
 * clicked while enabled and subscribed; ViewClickUnsubscribe later clears every view's listener.
 */
package app.ui.binding;

import android.view.View;

import rx.Subscriber;
import rx.functions.Func0;
import rx.Observable;

/**
 * <p> description :视图点击
 */
public final class ViewClickOnSubscribe implements Observable.OnSubscribe<View> {
    public final View[] views;
    public final Func0<Boolean> enabled;

    public ViewClickOnSubscribe(Func0<Boolean> enabled, View... views) {
        this.views = views;
        this.enabled = enabled;
    }

    @Override
    public void call(Subscriber<? super View> observer) {
        //注册一个listener,在可用且未取消订阅时发出被点击的视图
        View.OnClickListener listener = v -> {
            if (enabled.call() && !observer.isUnsubscribed()) {
                observer.onNext(v);
            }
        };
        //设置给每一个视图的点击事件
        for (View that : views) {
            // This replaces any click listener the view already had, including one from an earlier
            // subscription.
            that.setOnClickListener(listener);
        }
        //在取消订阅时将listener注销
        observer.add(new ViewClickUnsubscribe(this));

    }
}
