/*
 * ErrorView callbacks for an IntelligentImageBean result, or a failure with no details.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.IntelligentImageBean;

public interface IntelligentImageView extends ErrorView {
    public void showIntelligentImage(IntelligentImageBean detail);
    public void onImageFailed();
}
