/*
 * Turns the end of audio playback into a similarity result for an IFlySpeechEvaluator's view and
 * limits how often the same text is scored. A playback error only sets the presenter's recognizing
 * flag. The next finish then clears that flag and shows an empty Similarity.
 */
package app.base.presenter;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.MD5;

import com.alvodex.stu.model.Similarity;

import app.net.AudioPlayer;
import app.util.Logger;

import java.util.Map;

/**
 * 继续打分的音频回调
 */
public class ResultCacheListener implements AudioPlayer.PlayerListener {
    public final IFlySpeechEvaluator presenter;

    public ResultCacheListener(IFlySpeechEvaluator presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String e) {
        IFlySpeechEvaluator.setRecognizing(presenter, true);
        Logger.logInfo(e);
    }

    @Override
    public void onFinish() {
        if (IFlySpeechEvaluator.isRecognizing(presenter)) {
            IFlySpeechEvaluator.setRecognizing(presenter, false);
            IFlySpeechEvaluator.getView(presenter).showSimilarity(new Similarity());
        } else if (StringUtils.isNotEmpty(IFlySpeechEvaluator.getText(presenter))) {
            // The view's score map counts how many times each text has been scored, keyed by the
            // MD5 of the text.
            String key = MD5.GetMD5Code(IFlySpeechEvaluator.getText(presenter));
            Map<String, Integer> data = IFlySpeechEvaluator.getView(presenter).getScoreMap();
            Logger.logInfo("data = " + data);
            if (data.containsKey(key)) {
                int count = data.get(key);
                Logger.logInfo("count = " + count);
                // Each text is scored at most twice. The first finish stores 1 and scores, the
                // second raises 1 to 2 and scores, and the third finds 2 and shows an empty
                // Similarity.
                if (count < 2) {
                    data.put(key, count + 1);
                    IFlySpeechEvaluator.getView(presenter).onSimilarity(IFlySpeechEvaluator.computeSimilarity(presenter, IFlySpeechEvaluator.getText(presenter)));
                } else {
                    IFlySpeechEvaluator.getView(presenter).showSimilarity(new Similarity());
                }
            } else {
                data.put(key, 1);
                IFlySpeechEvaluator.getView(presenter).onSimilarity(IFlySpeechEvaluator.computeSimilarity(presenter, IFlySpeechEvaluator.getText(presenter)));
            }
        } else {
            // Null or empty text also gets an empty result.
            IFlySpeechEvaluator.getView(presenter).showSimilarity(new Similarity());
        }
    }

    @Override
    public void onStart() {
        Logger.logInfo("onStart");
    }
}
