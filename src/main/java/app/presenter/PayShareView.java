/*
 * Four void methods with no parent. submitLearnResult passes an AwardBoxDialog after three
 * strings, and directClaimResult matches the signature in the other sharing contracts.
 */
package app.presenter;

import app.util.AwardBoxDialog;

public interface PayShareView {
    public void submitLearnResult(String name, String desc, String url, AwardBoxDialog dialog);
    public void directClaimResult(String medalId);
    public void unsubscribe();
    public void loadRankLists();
}
