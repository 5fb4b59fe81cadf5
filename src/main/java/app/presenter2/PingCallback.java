/*
 * Answers a connectivity probe. The reply sets the app-wide reachability flag, and the Rx
 * subscriber always receives true and then completion, so the waiting stream continues whatever
 * the result.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.StudentApplication;

import rx.Observer;

public class PingCallback extends StringCallback {
    public final Observer subscriber;
    public final VersionPresenter view;

    public PingCallback(VersionPresenter view, Observer subscriber) {
        super();
        this.view = view;
        this.subscriber = subscriber;
    }

    @Override
    public void failure(RetrofitError error) {
        StudentApplication.setNetworkReachable(false);
        subscriber.onNext(true);
        subscriber.onCompleted();
    }

    @Override
    public void success(String result) {
        // Counts as reachable only when the body contains "pong". StringUtils.contains returns
        // false for a null body.
        if (StringUtils.contains(result, "pong")) {
            StudentApplication.setNetworkReachable(true);
        } else {
            StudentApplication.setNetworkReachable(false);
        }
        subscriber.onNext(true);
        subscriber.onCompleted();
    }
}
