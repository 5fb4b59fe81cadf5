/*
 * Extends ErrorView with a single callback that shows a TestCloze.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.TestCloze;

public interface ClozeView extends ErrorView{
    void showCloze(TestCloze testCloze);
}
