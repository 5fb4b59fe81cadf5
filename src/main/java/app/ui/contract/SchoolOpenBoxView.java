/*
 * Single ErrorView callback that receives a SchoolOpenBoxBean to show.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.SchoolOpenBoxBean;

public interface SchoolOpenBoxView extends ErrorView {
    public void showOpenBox(SchoolOpenBoxBean data);
}
