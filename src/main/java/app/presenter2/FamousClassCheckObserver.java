/*
 * Rx subscriber for the famous-class check that TodayTaskPresenter.onClassItem starts for one
 * schedule item. Each reply is logged for debugging alongside the requested item, parsed into
 * FamousClassCheck and handed to the view with the item and the showResult flag. Completion hides
 * the loading dialog. An error hides the dialog, shows a network-error tip and forwards the
 * throwable.
 */
package app.presenter2;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.FamousClassBean.ClassSchedule.ClassScheduleItem;
import com.alvodex.stu.model.FamousClassCheck;
import com.google.gson.JsonSyntaxException;

import app.util.EventTracker;
import rx.Subscriber;

public class FamousClassCheckObserver extends Subscriber<String> {
    public final ClassScheduleItem scheduleItem;
    public final boolean showResult;
    public final TodayTaskPresenter presenter;

    public FamousClassCheckObserver(TodayTaskPresenter presenter, ClassScheduleItem scheduleItem, boolean showResult) {
        this.presenter = presenter;
        this.scheduleItem = scheduleItem;
        this.showResult = showResult;
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoadingDialog();
        presenter.view.onTip(TodayTaskPresenter.getResourceString(presenter, R.string.error_net));
        presenter.view.onError2(e);
    }

    @Override
    public void onNext(String response) {
        EventTracker.reportDebug("名师课校验 请求参数:" + scheduleItem.toString());
        EventTracker.reportDebug("名师课校验 返回值:" + response);
        FamousClassCheck check = null;
        try {
            check = GsonU.convert(response, FamousClassCheck.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        presenter.view.showFamousClassCheck(scheduleItem, check, showResult);
    }
}
