/*
 * ErrorView callbacks to show a medal, share it by type, count and award id, and confirm an award
 * claim.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.ClaimAwardResult;
import com.alvodex.stu.model.MedalBean;

public interface MedalView extends ErrorView {
    public void showMedal(MedalBean detail);

    public void shareMedal(String type, String shownNum, String awardId);

    public void onAwardClaimed(ClaimAwardResult detail, String awardId);
}
