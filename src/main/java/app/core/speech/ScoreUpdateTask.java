/*
 * Timer task that records word exposures for a BaseCourseFragment. It stores index as the
 * fragment's lastIndexA, then handles each word in the list: it either creates a record with count
 * 1, the given templet and the study manager's level, or raises the stored record's count by one.
 * It saves the record in both cases, and finally reports the words and templet to
 * AnalyticsTracker.
 */
package app.core.speech;

import com.alvodex.stu.ui.commons.BaseCourseFragment;

import app.model.WordTemplate;
import app.util.AnalyticsTracker;

import java.util.List;
import java.util.TimerTask;

public class ScoreUpdateTask extends TimerTask {
    public final BaseCourseFragment fragment;
    public final int index;
    public final List words;
    public final int templet;

    public ScoreUpdateTask(BaseCourseFragment fragment, int index, List words, int templet) {
        this.fragment = fragment;
        this.index = index;
        this.words = words;
        this.templet = templet;
    }

    @Override
    public void run() {
        fragment.lastIndexA = index;
        // Without a study manager nothing is saved or tracked, but lastIndexA has already been
        // updated.
        if (BaseCourseFragment.getStudyManager(fragment) == null)
            return;
        for (String s : (List<String>) words) {
            int level = BaseCourseFragment.getStudyManager(fragment).getLevel(s);
            WordTemplate wordTemplate = BaseCourseFragment.getDataManager(fragment).findWord(s, templet);
            if (wordTemplate == null) {
                wordTemplate = new WordTemplate();
                wordTemplate.setText(s);
                wordTemplate.setTemplet(templet + "");
                wordTemplate.setTime(1);
                wordTemplate.setLevel(level);
                BaseCourseFragment.getDataManager(fragment).saveWord(wordTemplate);
            } else {
                wordTemplate.setTime(wordTemplate.getTime() + 1);
                BaseCourseFragment.getDataManager(fragment).saveWord(wordTemplate);
            }
        }
        AnalyticsTracker.getInstance().trackWords(words, templet);
    }
}
