/*
 * Splits a word result into pieces for a selection view and keeps the whole word in the word
 * field. Text containing · is split at the separator, which is then removed from word. Text with a
 * space is split at the spaces and kept whole. Any other text is split per character, or reduced
 * to three sampled characters when it is longer than five.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;

import app.core.speech.BasePresenter;
import app.ui.contract.SelectionCallbackV2;
import app.presenter.PayView2;
import app.util.RandomUtil;
import app.util.Logger;

public class WordSplitPresenter extends BasePresenter implements PayView2 {

    public SelectionCallbackV2 view;
    public String word;
    public WordSplitPresenter(SelectionCallbackV2 view) {
        this.view = view;
    }

    @Override
    public void showPayResult(String result) {
        int  number=result.length();
        if (result.contains("·")) {
            word =StringUtils.replace(result,"·","");
            String[] date = result.split("·");
            view.showSelection(date, word, null);
            return;
        }
        if (result.contains("·")) {
            word =StringUtils.replace(result,"·","");
            String[] date = result.split("·");
            view.showSelection(date, word, null);
            return;
        }
        if (result.contains(" ")) {

            String[] date = result.split(" ");
            word = result;
            view.showSelection(date, word, null);
            return;
        } else {
            // For example, "cat" gives [c, a, t], and an empty string gives an empty array.
            if (number<= 5) {
                word = result;
                String date[] = new String[number];
                for (int i = 0; i <number; i++) {
                    date[i] = String.valueOf( result.charAt(i));
                }
                view.showSelection(date, word, null);

            } else if (number > 5) {
                word = result;
                String[] date = new String[3];

                // The two sampled values are used as 1-based positions, since substring(p - 1, p)
                // takes the p-th character.
                int[] number2 = RandomUtil.sampleInts(2, number, 2);
                Logger.logInfo("numbers="+number2.length+"   "+number2[0]+"  "+number2[1]);
                // The first character fills slot 0, the smaller sampled position fills slot 1 and
                // the larger fills slot 2. For example, "elephant" with samples 6 and 3 gives [e,
                // e, a].
                date[0] = result.substring(0, 1);
                if (number2[0] > number2[1]) {
                    date[2] = result.substring(number2[0] - 1, number2[0]);
                    date[1] = result.substring(number2[1] - 1, number2[1]);
                } else {
                    date[1] = result.substring(number2[0] - 1, number2[0]);
                    date[2] = result.substring(number2[1] - 1, number2[1]);
                }
                // Only this branch passes the sampled positions to the view; the others pass null.
                view.showSelection(date, word, number2);
            }
        }
    }
}
