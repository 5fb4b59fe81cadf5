/*
 * Rx mapping step that ignores its input string and looks up the stored template for the captured
 * word and level through the course manager. A missing template is replaced by a new one with
 * count 1, while an existing one has its count raised by one. The template is emitted as a
 * single-item Observable, and nothing is saved here.
 */
package app.core.speech;

import com.alvodex.stu.ui.commons.BaseCourseFragment;

import app.model.TextTemplate;

import rx.functions.Func1;

public class WordLookupFunc implements Func1<String, rx.Observable<TextTemplate>> {
    public final BaseCourseFragment fragment;
    public final String word;
    public final int level;

    public WordLookupFunc(BaseCourseFragment fragment, String word, int level) {
        this.fragment = fragment;
        this.word = word;
        this.level = level;
    }

    @Override
    public rx.Observable<TextTemplate> call(String s) {
        TextTemplate template = BaseCourseFragment.getCourseManager(fragment).query(word, level);
        if (template == null) {
            template = new TextTemplate();
            template.setText(word);
            template.setTemplet(level + "");
            template.setTime(1);
        } else {
            template.setTime(template.getTime() + 1);
        }
        return rx.Observable.just(template);
    }
}
