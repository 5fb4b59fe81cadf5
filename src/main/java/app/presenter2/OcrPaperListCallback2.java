/*
 * Prepares a paper homework list for LessonPresenter4's view. For each OCRHistory it sets four
 * flags from the subjective finished status and computes the pages not yet finished. It then shows
 * the list, even a null one, and logs how many entries it had. A failure logs the message, shows
 * the network error, hides the paper section and reports the error code and message.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.OCRHistory;
import com.alvodex.stu.model.OCRPaperList;

import java.util.ArrayList;
import java.util.List;

import app.util.EventTracker;
import app.util.Logger;

public class OcrPaperListCallback2 extends GsonCallback<OCRPaperList> {
    public final LessonPresenter4 presenter;

    public OcrPaperListCallback2(LessonPresenter4 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(OCRPaperList paperList) {
        if (paperList != null && ListU.notEmpty(paperList.getOcrHistoryList())) {
            for (OCRHistory oCRHistory: paperList.getOcrHistoryList()) {
                // One flag is true when the status is "total", "half", "zero" or "supervising";
                // any other value, or null, leaves all four false.
                oCRHistory.setSubjective_has_finished(StringUtils.equals(oCRHistory.getSubjective_finished_status(), "total"));
                oCRHistory.setSubjective_has_half(StringUtils.equals(oCRHistory.getSubjective_finished_status(), "half"));
                oCRHistory.setSubjective_has_zero(StringUtils.equals(oCRHistory.getSubjective_finished_status(), "zero"));
                oCRHistory.setSubjective_has_supervising(StringUtils.equals(oCRHistory.getSubjective_finished_status(), "supervising"));

                // With no finished pages, every total page counts as unfinished, and the
                // total-page list is passed on as it is.
                if (ListU.isEmpty(oCRHistory.getFinished_page())) {
                    oCRHistory.setSubJectiveNoFinish(oCRHistory.getTotal_page());
                }else {
                    // Unfinished pages are total pages minus finished pages, built in a new list
                    // so the total-page list is left unchanged. For example, total ["1","2","3"]
                    // and finished ["2"] give ["1","3"]. remove(Object) drops only the first equal
                    // entry, so a page listed twice in total keeps one copy.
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
        presenter.view.showOcrPaper(paperList);
        // The logged count is 0 when the list or its history list is null or empty.
        EventTracker.reportLoadHomework(true,"纸质作业列表请求成功，列表条数为：" + (paperList != null && ListU.notEmpty(paperList.getOcrHistoryList())?paperList.getOcrHistoryList().size():0));
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        Logger.logDebug(retrofitError.getMessage());
        presenter.view.onNetworkError(retrofitError);
        presenter.view.hideOcrPaper();
        EventTracker.reportLoadHomework(false,"failure " + " code:"+retrofitError.getCode() + "message:"+ retrofitError.getMessage());
    }
}
