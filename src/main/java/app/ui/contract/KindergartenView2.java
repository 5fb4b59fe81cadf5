/*
 * Extends ProgressView with callbacks for a kindergarten stage, a fail view, a web page request, a
 * result, a received code, an award claimed with a product id, and three element toggle flags.
 */
package app.ui.contract;

import com.alvodex.stu.model.ClaimAwardResult;
import com.alvodex.stu.model.KinderGardenStageInfo;
import com.alvodex.stu.model.KindergartenResult;

public interface KindergartenView2 extends ProgressView {
    public void showStageInfo(KinderGardenStageInfo info);

    public void showFailView();

    public void onWebPageRequested();

    public void showKindergartenResult(KindergartenResult result);

    public void onCodeReceived(String code);

    public void onAwardClaimed(ClaimAwardResult result, String productId);

    public void toggleElements(boolean isLead, boolean isFinished, boolean isEraser);
}
