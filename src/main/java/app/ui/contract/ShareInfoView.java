/*
 * Extends ErrorView with callbacks that show an award claim result with its message, and ShareInfo
 * under an oid string.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.ClaimAwardResult;
import com.alvodex.stu.model.ShareInfo;

public interface ShareInfoView extends ErrorView {
    void showAwardResult(ClaimAwardResult result, String message);

    void showShareInfo(String oid, ShareInfo shareInfo);
}
