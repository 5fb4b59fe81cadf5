/*
 * View contract for showing claim tips, a pair of claim texts and a claim result tag.
 */
package app.presenter;

public interface ClaimView {


    void showClaimTip(String msg);

    void showClaimPair(String STooltips, String class_claiming_tip);
  void directClaimResult(String tag);
}
