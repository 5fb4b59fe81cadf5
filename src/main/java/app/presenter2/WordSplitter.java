/*
 * Splits a word into pieces for the ResultCallback view and finds character positions for pieces.
 * showWordTip splits on a middle dot, then on spaces, and otherwise into single characters for
 * words of up to five characters. Longer words give three one-character pieces with their
 * zero-based indexes.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;

import app.core.speech.BasePresenter;
import app.presenter.WordCallback;
import app.ui.contract.ResultCallback;
import app.util.Logger;
import app.util.RandomUtil;

import java.util.ArrayList;
import java.util.List;

public class WordSplitter extends BasePresenter implements WordCallback {

    public ResultCallback view;
    public String word;

    public WordSplitter(ResultCallback view) {
        this.view = view;
    }


    @Override
    public int[] findWordIds(String word, String[] wordsArray) {
        Logger.logInfo("word = " + word);
        for (String s : wordsArray) {
            Logger.logInfo("wordsArray = " + s);
        }
        // There is one slot per piece. Slots with no matching character stay 0 and sort to the
        // front.
        int[] wordsId = new int[wordsArray.length];
        List list = new ArrayList();
        for (String aWordsArray : wordsArray) {
            boolean flag = false;
            for (int j = 0; j < word.length(); j++) {
                // Only one-character pieces can match, and each piece takes the first matching
                // index not already used. Example: word abca with pieces a and a gives 0 and 3.
                if (("" + word.charAt(j)).equals(aWordsArray)) {
                    if (!flag) {
                        if (!list.contains(j)) {
                            list.add(j);
                            flag = true;
                        }
                    }
                }
            }
        }
        Logger.logInfo("list =" + list.size());
        for (int i = 0; i < list.size(); i++) {
            wordsId[i] = (int) list.get(i);
        }
        sortAscending(wordsId);
        return wordsId;
    }


    /**
     * An in-place bubble sort; the returned array is the one passed in.
     */
    private int[] sortAscending(int[] array) {
        for (int i = 0; i < array.length - 1; i++) {
            for (int j = 0; j < array.length - i - 1; j++) {
                if (array[j] > array[j + 1]) {
                    int temp = array[j];
                    array[j] = array[j + 1];
                    array[j + 1] = temp;
                }
            }
        }
        return array;
    }



    @Override
    public void showWordTip(String word) {
        int length = word.length();
        if (word.contains("·")) {
            // The pieces come from the original word, while the word passed on has every dot
            // removed.
            String replaceWord = StringUtils.replace(word, "·", "");
            String[] tempWords = word.split("·");
            view.onResult(tempWords, replaceWord, null);
        } else if (word.contains(" ")) {
            // Two spaces in a row produce an empty piece between them.
            String[] tempWords = word.split(" ");
            view.onResult(tempWords, word, null);
        } else if (length <= 5) {
            String[] tempWords = new String[length];
            for (int i = 0; i < length; i++) {
                tempWords[i] = String.valueOf(word.charAt(i));
            }
            view.onResult(tempWords, word, null);
        } else if (length > 5) {
            String[] tempWords = new String[3];
            // The two values are used as one-based positions, each selecting the character at n
            // minus 1. Example: for abcdefg with n of 5 and 3, the pieces are a, c, e and nums is
            // 0, 2, 4.
            int[] n = RandomUtil.sampleInts(2, length, 2);
            for (int i : n) {
                Logger.logInfo("n = " + i);
            }
            tempWords[0] = word.substring(0, 1);
            // The smaller position always goes in slot 1, so the pieces stay in word order.
            if (n[0] > n[1]) {
                tempWords[2] = word.substring(n[0] - 1, n[0]);
                tempWords[1] = word.substring(n[1] - 1, n[1]);
                Logger.logInfo("tempwords[2] =" + tempWords[2]);
                Logger.logInfo("tempwords[1] =" + tempWords[1]);
            } else {
                tempWords[1] = word.substring(n[0] - 1, n[0]);
                tempWords[2] = word.substring(n[1] - 1, n[1]);
                Logger.logInfo("tempwords[2] =" + tempWords[2]);
                Logger.logInfo("tempwords[1] =" + tempWords[1]);
            }
            // nums holds each piece's zero-based index in tempWords order; the other branches pass
            // null instead.
            int[] nums = {0, Math.min(n[0], n[1]) - 1, Math.max(n[0], n[1]) - 1};
            view.onResult(tempWords, word, nums);
        }
    }
}
