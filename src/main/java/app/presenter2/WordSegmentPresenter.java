/*
 * Splits a name into pieces for a selection view. After extractNamePrefix processes the name, the
 * first separator found among hyphen, middle dot and space decides the split. A name without
 * separators is shown as single characters up to length five, or as three sampled characters
 * beyond that, with the sampled positions passed to the view.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;

import app.core.speech.BasePresenter;
import app.presenter.NameCallback;
import app.ui.contract.SelectionCallback;
import app.util.ChineseTextUtil;
import app.util.Logger;
import app.util.RandomUtils;

public class WordSegmentPresenter extends BasePresenter implements NameCallback, app.contract.interact.DetailWordBrivoVioContact.DetailWordPresenter {

    public SelectionCallback view;

    public WordSegmentPresenter(SelectionCallback view) {
        this.view = view;
    }

    @Override
    public void showName(String name) {
        String filter = ChineseTextUtil.extractNamePrefix(name);
        int length = filter.length();
        if (filter.contains("-")) {//存在连字符
            String[] translations = filter.split("-");
            view.showSelection(translations, filter, null);
        } else if (filter.contains("·")) {
            // Only this branch passes the name with its separators removed; the others pass it
            // unchanged.
            String dealName = StringUtils.replace(filter, "·", "");
            String[] translations = filter.split("·");
            view.showSelection(translations, dealName, null);
        } else if (filter.contains(" ")) {
            String[] translations = filter.split(" ");
            view.showSelection(translations, filter, null);
        } else if (length <= 5) {
            String[] translations = new String[length];
            for (int i = 0; i < length; i++) {
                char c = filter.charAt(i);
                translations[i] = String.valueOf(c);
            }
            view.showSelection(translations, filter, null);
        } else if (length > 5) {
            String[] translations = new String[3];
            int[] numbers = RandomUtils.pickDistinct(2, length, 2);
            Logger.logInfo("numbers=" + numbers.length + "   " + numbers[0] + "  " + numbers[1]);
            translations[0] = filter.substring(0, 1);
            if (numbers[0] > numbers[1]) {

                translations[2] = filter.substring(numbers[0] - 1, numbers[0]);

                translations[1] = filter.substring(numbers[1] - 1, numbers[1]);
            } else {
                translations[1] = filter.substring(numbers[0] - 1, numbers[0]);

                translations[2] = filter.substring(numbers[1] - 1, numbers[1]);
            }
            view.showSelection(translations, filter, numbers);
        }
    }
}
