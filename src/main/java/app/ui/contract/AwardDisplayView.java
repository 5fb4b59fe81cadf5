/*
 * Extends ProgressView with callbacks for award state, learning-day streaks, article results,
 * award dialogs and items, claimed awards, share data and URLs, and report start and stop.
 * Presenters push data in through these methods, and nothing here fixes a call order.
 */
package app.ui.contract;

import com.alvodex.stu.model.ArticleResultBean;
import com.alvodex.stu.model.AwardResult;
import com.alvodex.stu.model.AwardShareData;
import com.alvodex.stu.model.KeepLearnDay;
import com.alvodex.stu.model.KeepLearnDayStatist;

import java.util.List;
import java.util.Map;

public interface AwardDisplayView extends ProgressView {
    /**
     * Four positional values. The three booleans share one type, so swapping any two of them still
     * compiles.
     */
    public void updateAwardState(boolean isFinished, boolean hasAward,boolean shouldMark, long timestamp);

    public void showKeepLearnDay(KeepLearnDay award, KeepLearnDayStatist keepLearnDayStatist);

    public void showArticleResult(ArticleResultBean articleResultBean);

    public void setCompletionStatus(String lengend);

    public void showAwardDialog(AwardResult yesterdayAward, String message);

    public void showAwardItems(List<Map<String,String>> list);

    public void onAwardClaimed(AwardResult result, AwardShareData data, String type, String code);

    /**
     * onStartReport and onStopReport are separate callbacks, and nothing here makes them
     * alternate.
     */
    public void onStartReport();

    public void onStopReport();

    public void markResultReady();

    public void showFinishAnimation();

    public void showFailedResult();

    public void refreshHomeData();

    public void onPracticeCourseReceived();

    public void setShareBaseUrl(String lengend);

    public void showShareData(AwardShareData data, String code, String text);

    public void setPendingUrl(String text);

}
