/*
 * Contract built on ProgressView. It shows user classes from an ArrayList, a claim result with
 * claim data, or an error message.
 */
package app.ui.contract;

import com.alvodex.stu.model.ClaimAwardResult;
import com.alvodex.stu.model.UserClass;

import java.util.ArrayList;

public interface UserClassView extends ProgressView {
    /**
     * 显示课时进度列表
     *
     * @param userClasses
     */
    void showUserClasses(ArrayList<UserClass> userClasses);

    /**
     * Same parameter shape as ShareClaimView.showShareClaim.
     */
    void showUserClassClaim(ClaimAwardResult claimAwardResult, String claimData);

    void showUserClassError(String msg);
}
