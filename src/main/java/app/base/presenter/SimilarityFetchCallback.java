/*
 * When playback finishes, decides whether the engine callback is shown a computed similarity or an
 * empty one for the engine's current evaluation text. A playback error sets the engine's hasResult
 * flag, so the next finish shows an empty result and clears the flag. Otherwise a counter in the
 * callback's score map, keyed by the MD5 of the text, allows at most two computed similarities per
 * text.
 */
package app.base.presenter;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.MD5;

import app.net.AudioPlayer;
import app.util.Logger;

import com.alvodex.stu.model.Similarity;

import java.util.Map;

public class SimilarityFetchCallback implements AudioPlayer.PlayerListener {
    public final SelfVoiceEngine owner;

    public SimilarityFetchCallback(SelfVoiceEngine owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        Logger.logInfo("onStart");
    }

    @Override
    public void onFinish() {
        // The flag set by onError is consumed here, so it affects only one finish.
        if (SelfVoiceEngine.getHasResult(owner)) {
            SelfVoiceEngine.setHasResult(owner, false);
            SelfVoiceEngine.getCallback(owner).showSimilarity(new Similarity());
            return;
        }
        // A null or empty evaluation text shows an empty Similarity.
        if (StringUtils.isNotEmpty(SelfVoiceEngine.getEvalText(owner))) {
            String text = MD5.GetMD5Code(SelfVoiceEngine.getEvalText(owner));
            Map data = SelfVoiceEngine.getCallback(owner).getScoreMap();
            Logger.logInfo("data = " + data);
            if (data.containsKey(text)) {
                Integer count = (Integer) data.get(text);
                Logger.logInfo("count = " + count);
                // Example: the first finish stores 1 and computes. The second sees 1, stores 2 and
                // computes. The third sees 2 and shows an empty Similarity.
                if (count < 2) {
                    data.put(text, Integer.valueOf(count + 1));
                    SelfVoiceEngine.getCallback(owner).showSimilarity(SelfVoiceEngine.computeSimilarity(owner, SelfVoiceEngine.getEvalText(owner)));
                } else SelfVoiceEngine.getCallback(owner).showSimilarity(new Similarity());
            } else {
                data.put(text, Integer.valueOf(1));
                SelfVoiceEngine.getCallback(owner).showSimilarity(SelfVoiceEngine.computeSimilarity(owner, SelfVoiceEngine.getEvalText(owner)));
            }
        } else SelfVoiceEngine.getCallback(owner).showSimilarity(new Similarity());
    }

    @Override
    public void onError(String s) {
        // The message is only logged. The flag makes the next onFinish show an empty result.
        SelfVoiceEngine.setHasResult(owner, true);
        Logger.logInfo(s);
    }
}
