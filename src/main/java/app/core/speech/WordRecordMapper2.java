/*
 * Maps a word to its WordTemplate for a fixed template id by looking it up in the data manager. A
 * missing template is created with a count of 1 and the study manager's level. An existing
 * template only has its count incremented, so its stored level stays. Nothing is saved here.
 */
package app.core.speech;

import app.model.WordTemplate;

import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;

import rx.functions.Func1;
import rx.Observable;

public class WordRecordMapper2 implements Func1<String, Observable<WordTemplate>> {
    public final BaseCourseBrivoVioFragment fragment;
    public final int templet;

    public WordRecordMapper2(BaseCourseBrivoVioFragment fragment, int templet) {
        this.fragment = fragment;
        this.templet = templet;
    }

    @Override
    public Observable<WordTemplate> call(String word) {
        // The level is looked up for every word but applied only to new templates.
        int level = BaseCourseBrivoVioFragment.getStudyManager(fragment).getLevel(word);
        WordTemplate wordTemplate = BaseCourseBrivoVioFragment.getDataManager(fragment).findWord(word, templet);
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
