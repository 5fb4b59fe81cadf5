/*
 * Ignores its input string and maps it to the stored TextTemplate for a fixed word and template
 * id. If no template is found, it creates one with a count of 1; otherwise it increments the
 * stored count. Nothing is written here.
 */
package app.core.speech;

import app.model.TextTemplate;

import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;

import rx.functions.Func1;
import rx.Observable;

public class SentenceRecordMapper implements Func1<String, Observable<TextTemplate>> {
    public final BaseCourseBrivoVioFragment fragment;
    public final String word;
    public final int templet;

    public SentenceRecordMapper(BaseCourseBrivoVioFragment fragment, String word, int templet) {
        this.fragment = fragment;
        this.word = word;
        this.templet = templet;
    }

    @Override
    public Observable<TextTemplate> call(String s) {
        TextTemplate textTemplate = BaseCourseBrivoVioFragment.getCourseManager(fragment).query(word, templet);
        if (textTemplate == null) {
            textTemplate = new TextTemplate();
            textTemplate.setText(word);
            // The template id is stored as a string, so 3 becomes "3".
            textTemplate.setTemplet(templet + "");
            textTemplate.setTime(1);
        } else textTemplate.setTime(textTemplate.getTime() + 1);

        return Observable.just(textTemplate);
    }
}
