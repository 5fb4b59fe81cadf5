/*
 * Maps a word to its WordTemplate for a fixed template id by looking it up in the data manager. A
 * missing template is created with a count of 1 and the level from the study manager. For an
 * existing template only the count is incremented, and the stored level is kept. Nothing is saved
 * here.
 */
package app.core.speech;

import app.model.WordTemplate;

import com.alvodex.stu.ui.commons.BaseCourseFragment;

import rx.functions.Func1;
import rx.Observable;

public class WordRecordMapper implements Func1<String, Observable<WordTemplate>> {
    public final BaseCourseFragment fragment;
    public final int templet;

    public WordRecordMapper(BaseCourseFragment fragment, int templet) {
        this.fragment = fragment;
        this.templet = templet;
    }

    @Override
    public Observable<WordTemplate> call(String word) {
        // The level is looked up for every word but applied only to new templates.
        int level = BaseCourseFragment.getStudyManager(fragment).getLevel(word);
        WordTemplate wordTemplate = BaseCourseFragment.getDataManager(fragment).findWord(word, templet);
        if (wordTemplate == null) {
            wordTemplate = new WordTemplate();
            wordTemplate.setText(word);
            wordTemplate.setTemplet(templet + "");
            wordTemplate.setTime(1);
            wordTemplate.setLevel(level);
        } else wordTemplate.setTime(wordTemplate.getTime() + 1);
        return Observable.just(wordTemplate);
    }
}
