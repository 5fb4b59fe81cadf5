/*
 * Extends ErrorView with callbacks for an award claim result with its message, a countdown given
 * as two Long values, and an error string.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.ClaimAwardResult;

public interface AwardView extends ErrorView {
    void showAwardResult(ClaimAwardResult result, String message);

    void showCountdown(Long countdown, Long countdown1);

    void showError(String message);
}
