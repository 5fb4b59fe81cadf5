package app.ui.binding;

import android.view.View;

import u.Ta;
import u.d.z;
import u.na;

/**
 * <p> description :视图点击
 */
public final class ViewClickOnSubscribe implements na.a_2<View> {
    public final View[] views;
    public final z<Boolean> enabled;

    public ViewClickOnSubscribe(z<Boolean> enabled, View... views) {
        this.views = views;
        this.enabled = enabled;
    }

    @Override
    public void call(Ta<? super View> observer) {
        //注册一个listener,在可用且未取消订阅时发出被点击的视图
        View.OnClickListener listener = v -> {
            // enabled is checked on each click, so clicks made while it returns false are dropped.
            if (enabled.call() && !observer.isUnsubscribed()) {
                observer.onNext(v);
            }
        };
        //设置给每一个视图的点击事件
        for (View that : views) {
            // All views share one listener. A view holds only one click listener, so a later
            // subscription replaces it.
            that.setOnClickListener(listener);
        }
        //在取消订阅时将listener注销
        observer.add(new ViewClickUnsubscribe(this));

    }
}
