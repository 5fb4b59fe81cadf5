/*
 * Receives the raw string reply of a famous-class check for one schedule item, logs request and
 * reply as debug events, parses the reply into FamousClassCheck and hands both to the view. The
 * loading dialog is hidden on either terminal event, completion or error.
 */
package app.presenter2;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.model.FamousClassCheck;
import com.google.gson.JsonSyntaxException;

import rx.Subscriber;

import app.util.EventTracker;

public class FamousClassCheckSubscriber3 extends Subscriber<String> {

    public final FamousClassPresenter2 presenter;

    public final FamousClassBean.ClassSchedule.ClassScheduleItem scheduleItem;

    public FamousClassCheckSubscriber3(FamousClassPresenter2 presenter, FamousClassBean.ClassSchedule.ClassScheduleItem scheduleItem) {
        this.presenter = presenter;
        this.scheduleItem = scheduleItem;
    }

    @Override
    public void onNext(String s) {
        EventTracker.reportDebug("名师课校验 请求参数:" + scheduleItem.toString());
        EventTracker.reportDebug("名师课校验 返回值:" + s);
        FamousClassCheck famousClassCheck = null;
        try {
            famousClassCheck = GsonU.convert(s, FamousClassCheck.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        presenter.view.showClassCheck(scheduleItem, famousClassCheck);
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoadingDialog();
        presenter.view.onTip(FamousClassPresenter2.localizedString(presenter, R.string.error_net));
        presenter.view.onError2(e);
    }
}
