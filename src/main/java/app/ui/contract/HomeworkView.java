/*
 * ErrorView callbacks that receive homework main data and textbook display data.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.HomeworkMainData;
import com.alvodex.stu.model.TextBookShowData;

public interface HomeworkView extends ErrorView{
    public void showHomework(HomeworkMainData data);
    public void showTextBook(TextBookShowData data);
}
