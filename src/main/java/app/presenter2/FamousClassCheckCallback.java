/*
 * RxJava subscriber for a class-check request. Each emitted string is logged along with the
 * requested schedule item, converted to a FamousClassCheck, and passed to the view with the item
 * and the needCheck flag. Completion hides the loader. An error hides it, shows a generic network
 * tip and passes on the throwable.
 */
package app.presenter2;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.model.FamousClassCheck;
import com.google.gson.JsonSyntaxException;

import app.util.EventTracker;
import rx.Subscriber;

public class FamousClassCheckCallback extends Subscriber<String> {

    public final FamousClassPresenter presenter;
    public final FamousClassBean.ClassSchedule.ClassScheduleItem item;
    /**
     * Not used in this class except to hand it, unchanged, to the view.
     */
    public final boolean needCheck;

    public FamousClassCheckCallback(FamousClassPresenter presenter, FamousClassBean.ClassSchedule.ClassScheduleItem item, boolean needCheck) {
        this.presenter = presenter;
        this.item = item;
        this.needCheck = needCheck;
    }

    @Override
    public void onCompleted() {
        presenter.view.hideLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoadingDialog();
        presenter.view.onTip(FamousClassPresenter.getStringRes(presenter, R.string.error_net));
        presenter.view.onError2(e);
    }

    @Override
    public void onNext(String s) {
        EventTracker.reportDebug("名师课校验 请求参数:" + item.toString());
        EventTracker.reportDebug("名师课校验 返回值:" + s);
        // If the body has bad JSON syntax, check stays null and the view is still called with it.
        // showFamousClassCheck must therefore accept a null check.
        FamousClassCheck check = null;
        try {
            check = GsonU.convert(s, FamousClassCheck.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        presenter.view.showFamousClassCheck(item, check, needCheck);
    }

}
