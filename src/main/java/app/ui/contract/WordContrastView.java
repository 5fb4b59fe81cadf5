/*
 * Extends ErrorView with callbacks for word contrast. They show the word array and
 * WordContrastList entries keyed by String together with the words. Others handle a Sentence and
 * show a status with a submit flag and a tip title.
 */
package app.ui.contract;

import app.content.model.Sentence;
import app.core.speech.ErrorView;
import com.alvodex.stu.model.WordContrastList;

import java.util.Map;

public interface WordContrastView	 extends ErrorView{
    void showWords(String[] words);

    void showContrastList(Map<String, WordContrastList> list,String[] words);

    void showContrastCallback(Sentence sentence);

    void showContrastStatus(boolean isSubmit, String tipTitle);
}
