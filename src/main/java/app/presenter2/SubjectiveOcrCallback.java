/*
 * Prepares a paper homework list for LessonPresenter4's view. Each OCRHistory gets four status
 * flags and its list of unfinished subjective pages. The list is then shown, even when null, and
 * the entry count is logged. A failure logs the message, shows the network error, hides the paper
 * section and reports the error code and message.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.OCRHistory;
import com.alvodex.stu.model.OCRPaperList;

import app.util.EventTracker;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class SubjectiveOcrCallback extends GsonCallback<OCRPaperList> {
    public final LessonPresenter4 presenter;

    public SubjectiveOcrCallback(LessonPresenter4 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(OCRPaperList oCRPaperList) {
        if (oCRPaperList != null && ListU.notEmpty(oCRPaperList.getOcrHistoryList())) {
            for (OCRHistory oCRHistory: oCRPaperList.getOcrHistoryList()) {
                // One flag is true for "total", "half", "zero" or "supervising"; any other status,
                // or null, leaves all four false.
                oCRHistory.setSubjective_has_finished(StringUtils.equals(oCRHistory.getSubjective_finished_status(), "total"));
                oCRHistory.setSubjective_has_half(StringUtils.equals(oCRHistory.getSubjective_finished_status(), "half"));
                oCRHistory.setSubjective_has_zero(StringUtils.equals(oCRHistory.getSubjective_finished_status(), "zero"));
                oCRHistory.setSubjective_has_supervising(StringUtils.equals(oCRHistory.getSubjective_finished_status(), "supervising"));

                // When no page is finished, the total-page list itself becomes the unfinished
                // list.
                if (ListU.isEmpty(oCRHistory.getFinished_page())) {
                    oCRHistory.setSubJectiveNoFinish(oCRHistory.getTotal_page());
                }else {
                    // The difference is built in a new list, leaving the total pages unchanged;
                    // for example, total ["a","b"] and finished ["b","c"] give ["a"]. Finished
                    // pages not in total are skipped, and a duplicated total page loses only one
                    // copy per match.
                    List<String> list = new ArrayList<>();
                    for (String item : oCRHistory.getTotal_page()) {
                        list.add(item);
                    }
                    for (String item : oCRHistory.getFinished_page()) {
                        if(list.contains(item)) {
                            list.remove(item);
                        }
                    }
                    oCRHistory.setSubJectiveNoFinish(list);
                }
            }
        }
        presenter.view.showOcrPaper(oCRPaperList);
        // The logged count falls back to 0 for a null list or an empty history list.
        EventTracker.reportLoadHomework(true,"纸质作业列表请求成功，列表条数为：" + (oCRPaperList != null && ListU.notEmpty(oCRPaperList.getOcrHistoryList())?oCRPaperList.getOcrHistoryList().size():0));
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        Logger.logDebug(retrofitError.getMessage());
        presenter.view.onNetworkError(retrofitError);
        presenter.view.hideOcrPaper();
        EventTracker.reportLoadHomework(false,"failure " + " code:"+retrofitError.getCode() + "message:"+ retrofitError.getMessage());
    }
}
