/*
 * Reads the student's micro-class count for TodayTaskPresenter, whose view is reached as
 * view.view. A parsed result posts a profile refresh event and marks the view when two or fewer
 * classes remain. If the request was for a new student and any classes remain, it also signals
 * availability. A parse failure or a network failure marks the view and logs a debug event.
 */
package app.presenter2;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.StudentIdentityInfo;
import com.google.gson.JsonSyntaxException;

import app.event.PersonProfileRefreshEvent;
import app.util.EventTracker;

public class UserCountCallback  extends StringCallback {

    /**
     * Although named view, this field holds the presenter; the screen itself is view.view.
     */
    public final TodayTaskPresenter view;
    public final boolean isNew;


    public UserCountCallback(TodayTaskPresenter view, boolean isNew) {
        this.view = view;
        this.isNew = isNew;
    }

    @Override
    public void success(String data) {
        StudentIdentityInfo studentIdentityResult = null;
        try {
            studentIdentityResult = GsonU.convert(data, StudentIdentityInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (studentIdentityResult != null) {
            EventTracker.reportDebug("获取新的微课次数接口成功");
            int amount = studentIdentityResult.getAmountClassSvValid();
            OttoManager.getInstance().post(new PersonProfileRefreshEvent());
            // For example, amount 2 sets the mark, and amount 3 clears it. Amount 0 sets the mark
            // and skips onClassAvailable even when isNew is true.
            view.view.setMarked(amount <= 2);

            if (isNew && amount > 0) {
                view.view.onClassAvailable();
            }

        } else {
            EventTracker.reportDebug("获取新的微课次数接口失败");
            // Unparsable data is treated like a low count and marks the view.
            view.view.setMarked(true);
        }

    }

    @Override
    public void failure(RetrofitError error) {
        view.view.onNetworkError(error);
        view.view.setMarked(true);
        EventTracker.reportDebug("获取新的微课次数接口失败");
    }
}
