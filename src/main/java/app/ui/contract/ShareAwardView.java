/*
 * Award sharing callbacks, extending ErrorView, for claim results, award share data, learning-day
 * streaks, share info with a code, share data and award state.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.AwardResult;
import com.alvodex.stu.model.AwardShareData;
import com.alvodex.stu.model.ClaimAwardResult;
import com.alvodex.stu.model.KeepLearnDay;
import com.alvodex.stu.model.KeepLearnDayStatist;
import com.alvodex.stu.model.ShareInfo;

public interface ShareAwardView extends ErrorView {
    public void onAwardClaimed(ClaimAwardResult result,String message);

    /**
     * The trailing strings are code then type, the reverse of the order used by onAwardClaimed in
     * AwardDisplayView.
     */
    public void showAwardShare(AwardResult award, AwardShareData data,String code, String type);

    public void showKeepLearnDay(KeepLearnDay award, KeepLearnDayStatist keepLearnDayStatist);

    public void showShareInfo(String code ,ShareInfo shareInfo);

    public void showShareData(AwardShareData data, String imgUrls, String humanState);

    /**
     * Takes three values, where updateAwardState in AwardDisplayView takes an extra leading
     * boolean.
     */
    public void updateAwardState(boolean flag,boolean shouldMark,long timestamp);
}
