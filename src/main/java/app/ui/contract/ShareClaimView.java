/*
 * Contract built on ProgressView. It shows a claim result, and a detail built from title, message,
 * day and icon strings.
 */
package app.ui.contract;

import com.alvodex.stu.model.ClaimAwardResult;

public interface ShareClaimView extends ProgressView {
    void showShareClaim(ClaimAwardResult result, String claimData);

    void showShareClaimDetail(String title, String message, String day, String icon);
}
