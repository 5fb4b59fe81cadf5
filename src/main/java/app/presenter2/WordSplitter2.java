/*
 * Prepares pieces of a word for a selection exercise and maps chosen pieces back to positions.
 * showItemTip splits on "·" and shows the text with the dots removed; otherwise it splits on
 * spaces; otherwise it splits texts of at most five characters into single characters. Longer
 * texts yield three one-character pieces, the first character plus two sampled ones, with their
 * zero-based positions. findItemIds finds, for each piece, the first unused index in s whose
 * character equals it, and returns those indices sorted.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;

import app.core.speech.BasePresenter;
import app.presenter.WordCallbackI;
import app.ui.contract.SelectionView;
import app.util.Logger;
import app.util.RandomUtil;

import java.util.ArrayList;
import java.util.List;

public class WordSplitter2 extends BasePresenter implements WordCallbackI {
    public SelectionView view;

    public WordSplitter2(SelectionView view) {
        this.view = view;
    }

    @Override
    public int[] findItemIds(String s, String[] words) {
        int[] results = new int[words.length];
        List<Integer> idLists = new ArrayList<>();
        // Each word claims at most one index, and idLists stops a repeated word from reusing a
        // position: for s "aba" and words {"a","a"} the indices are 0 and 2.
        for (String word : words) {
            boolean hasSameCharacter = false;
            for (int j = 0; j < s.length(); j++) {
                //获得j位置上的字符
                String sTemp = s.charAt(j) + "";
                //比较决断
                if (sTemp.equals(word) && !hasSameCharacter && !idLists.contains(j)) {
                    hasSameCharacter = true;
                    idLists.add(j);
                }
            }
        }
        for (int i = 0; i < idLists.size(); i++) {
            results[i] = idLists.get(i);
        }
        // Sorting in place puts indices in text order regardless of word order; e.g. words
        // {"c","a"} in "abc" give [0, 2].
        sortAscending(results);
        return results;
    }

    /**
     * Bubble sort that reorders the array in place and returns that same array.
     */
    private int[] sortAscending(int[] counts) {
        for (int i = 0; i < counts.length - 1; i++) {
            for (int j = 0; j < counts.length - i - 1; j++) {
                if (counts[j] > counts[j + 1]) {
                    int temp = counts[j];
                    counts[j] = counts[j + 1];
                    counts[j + 1] = temp;
                }
            }
        }
        return counts;
    }

    @Override
    public void showItemTip(String originText) {
        int count = originText.length();
        if (originText.contains("·")) {
            String joinedText = StringUtils.replace(originText, "·", "");
            // words keep the original pieces while joinedText drops every "·"; e.g. "ab·cd" gives
            // ["ab","cd"] and "abcd".
            String[] words = originText.split("·");
            view.showSelection(words, joinedText, null);
        } else if (originText.contains(" ")) {
            String[] words = originText.split(" ");
            view.showSelection(words, originText, null);
        } else if (count <= 5) {
            String[] words = new String[count];
            for (int i = 0; i < words.length; i++) {
                words[i] = String.valueOf(originText.charAt(i));
            }
            view.showSelection(words, originText, null);
        } else if (count > 5) {
            // Piece 0 is the first character for every text longer than five characters.
            String[] tempwords = new String[3];
            tempwords[0] = originText.substring(0, 1);
            // Each sampled value v is treated as one-based and selects the character at v - 1.
            int indexs[] = RandomUtil.sampleStringIndices(2, originText, 2);
            // Pieces 1 and 2 are filled only when both values are non-zero and differ, and the
            // smaller value always goes to piece 1.
            if (indexs[0] > indexs[1] && indexs[0] != 0 && indexs[1] != 0) {
                tempwords[2] = originText.substring(indexs[0] - 1, indexs[0]);
                tempwords[1] = originText.substring(indexs[1] - 1, indexs[1]);
                Logger.logDebug("tempwords[2] =" + tempwords[2]);
                Logger.logDebug("tempwords[1] =" + tempwords[1]);
            } else if (indexs[0] < indexs[1] && indexs[0] != 0 && indexs[1] != 0) {
                tempwords[1] = originText.substring(indexs[0] - 1, indexs[0]);
                tempwords[2] = originText.substring(indexs[1] - 1, indexs[1]);
                Logger.logDebug("tempwords[2] =" + tempwords[2]);
                Logger.logDebug("tempwords[1] =" + tempwords[1]);
            }
            // index holds the zero-based positions of the three pieces in text order; e.g. sampled
            // 4 and 2 on "abcdef" give pieces a, b, d and index {0, 1, 3}.
            int index[] = {0, Math.min(indexs[0], indexs[1]) - 1, Math.max(indexs[0], indexs[1]) - 1};
            view.showSelection(tempwords, originText, index);
        }
    }
}
