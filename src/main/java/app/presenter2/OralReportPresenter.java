/*
 * Builds an oral test result for an OralTestView2 from score statistics, and sends share requests
 * through ShareApi2. showScoreStatistics adds each record's fact score to a running total and to a
 * bucket for its quiz type. It then copies in the per-section scores from the statistics.
 * shareReport and shareOralTest check the network first, then hand the replies to
 * ShareFailureCallback and OralShareCallback.
 */
package app.presenter2;

import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.OralAllTestRecordBean;
import com.alvodex.stu.model.OralScoreStatistics;
import com.alvodex.stu.model.OralTestRecordBean;
import com.alvodex.stu.model.OralTestResult;
import com.alvodex.stu.model.ShareInfoForOralTest;
import com.alvodex.stu.model.ShareSuccessInfo;

import app.core.speech.BasePresenter;
import app.ui.contract.OralTestView2;
import app.presenter.OralScoreView;
import app.api.ShareApi2;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OralReportPresenter extends BasePresenter implements OralScoreView {

    public OralTestView2 view;
    public ShareApi2 client;

    public OralReportPresenter(OralTestView2 view, ShareApi2 oralTestClient) {
        this.view = view;
        this.client = oralTestClient;
    }

    /**
     * Static accessors give package classes, such as the callbacks built here, access to the view
     * and its strings.
     */
    public static OralTestView2 getView(OralReportPresenter presenter) {
        return presenter.view;
    }

    public static String getStringResource(OralReportPresenter presenter, int resId) {
        return presenter.getString2(resId);
    }

    @Override
    public void shareReport(String filePath, String audioUrl) {
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString2(R.string.network_unavailable));
        } else {
            // The share type is always the constant "oral_report"; lower-casing it leaves it
            // unchanged.
            String shareType = "oral_report".toLowerCase();
            ShareSuccessInfo ssi = new ShareSuccessInfo(audioUrl, filePath);
            // The audio URL and file path are sent as a JSON body made by Gson from
            // ShareSuccessInfo.
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(ssi));
            client.confirmShare(body, shareType, new ShareFailureCallback(this));
        }
    }

    public static String getLabelString(OralReportPresenter presenter, int resId) {
        return presenter.getString2(resId);
    }

    @Override
    public void showScoreStatistics(OralScoreStatistics scoreStatistics) {
        // A null statistics object returns before the view is called. A non-null one with no
        // records still shows this empty result.
        OralTestResult result = new OralTestResult();
        if (scoreStatistics == null) {
            return;
        }
        OralAllTestRecordBean oralAllTestRecordBean = scoreStatistics.getOralAllTestRecordBean();
        if (null != oralAllTestRecordBean) {

            List<OralTestRecordBean> oralTestRecordBeanList = oralAllTestRecordBean.getCr_list();

            // With an empty record list, no scores are set, and the view receives a result with
            // every field at its default.
            if (ListU.notEmpty(oralTestRecordBeanList)) {
                float score = 0f;
                // For example, records ORAL_DIALOGUE 8 and LISTENING_MULTIPLE_CHOICE 5 give a
                // total of 13, plus addFactScoreDialog(8) and addFactScoreMC(5).
                for (OralTestRecordBean record : oralTestRecordBeanList) {
                    score += record.getFact_score();
                    // A quiz type matching none of the five cases still counts toward the total,
                    // but adds to no bucket.
                    switch (record.getQuiz_type()) {
                        case "ORAL_INTONATION":
                            result.addFactScoreRead(record.getFact_score());
                            break;

                        case "ORAL_DIALOGUE":
                            result.addFactScoreDialog(record.getFact_score());
                            break;

                        case "ORAL_COMPOSITION":
                            result.addFactScoreComposition(record.getFact_score());
                            break;

                        case "LISTENING_GAP_FILLING":
                            result.addFactScoreFB(record.getFact_score());
                            break;

                        case "LISTENING_MULTIPLE_CHOICE":
                            result.addFactScoreMC(record.getFact_score());
                            break;
                    }
                }
                // The section scores come from the statistics themselves, not from the records
                // summed above.
                result.setScoreReadReal(scoreStatistics.getRead());
                result.setScoreDialogReal(scoreStatistics.getDialog());
                result.setScoreCompositionReal(scoreStatistics.getComposition());
                result.setScoreMCReal(scoreStatistics.getMc());
                result.setScoreFBReal(scoreStatistics.getFb());
                // The total is the sum of all records, including those with unmatched quiz types.
                result.setTotalScore(score);
            }
        }
        view.showOralTestResult(result);
    }

    @Override
    public void shareOralTest(ShareInfoForOralTest forOralTest) {
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString2(R.string.network_unavailable));
        } else {
            client.shareOralTestReport(forOralTest, new OralShareCallback(this));
        }
    }

    /**
     * Both helpers resolve text through getString rather than getString2.
     */
    static String localizedString(OralReportPresenter p, int resId) {
        return p.getString(resId);
    }

    static String localizedText(OralReportPresenter p, int resId) {
        return p.getString(resId);
    }
}
