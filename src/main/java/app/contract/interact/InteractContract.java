/*
 * Declares the two view contracts of an interaction flow: one shows and dismisses prompts and
 * extends EventTracker, the other receives the result model and a finish signal and extends
 * ErrorView.
 */
package app.contract.interact;

import com.alvodex.stu.model.BrivoVioResultModel;

import app.core.speech.ErrorView;
import app.core.speech.EventTracker;

public interface InteractContract {

    interface InteractView extends EventTracker {
        /** 显示提示信息 */
        void showPrompt(String prompt, boolean showPositiveBtn);


        void dismiss();
    }

    interface InteractResultView extends ErrorView {
        void showInteractResult(BrivoVioResultModel resultModel);
        void onInteractFinished();
    }
}
