/*
 * Claim dialog contract built on ProgressView. It shows a claim result with award text, and a text
 * built from suffix and weeks strings.
 */
package app.ui.contract;

import com.alvodex.stu.model.ClaimAwardResult;

public interface ClaimDialogView extends ProgressView {
    void showClaimDialog(ClaimAwardResult claimAwardResult, String award);

    void showClaimDialogText(String suffix, String weeks);
}
