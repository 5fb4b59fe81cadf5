/*
 * Rx subscriber that extracts the introduce-page URL from a JSON string and passes it to the
 * KinderHomePresenter's view through showAnswerImage; onCompleted does nothing.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import app.util.EventTracker;

import rx.Subscriber;

/**
 * 获取幼儿园介绍页地址
 */
public class IntroducePageSubscriber extends Subscriber<String> {
    private final KinderHomePresenter presenter;

    public IntroducePageSubscriber(KinderHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        EventTracker.reportDebug("幼儿园获取网页接口异常"+throwable.getMessage());
        presenter.view.onError2(throwable);
        // After an error the view still receives showAnswerImage, with an empty string.
        presenter.view.showAnswerImage("");
    }

    @Override
    public void onNext(String s) {
        // The URL stays empty unless the text is non-empty and its status field is exactly
        // SUCCESS; otherwise an empty string is shown, as on error.
        String url = "";
        if (StringUtils.isNotEmpty(s)) {
            if (StringUtils.equals(BaseJson.getString(s, "status", ""), "SUCCESS")) {
                url = BaseJson.getString(s, "introducePageUrl", "");
            }
        }
        EventTracker.reportDebug("幼儿园获取网页接口异常 "+url);
        presenter.view.showAnswerImage(url);
    }
}
