package app.base.presenter;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.Similarity;

/**
 * Passes the Similarity parsed from the network reply to the engine callback. A failure shows an
 * empty Similarity instead, so the callback gets a result either way.
 */
public class SimilarityResultCallback extends GsonCallback<Similarity> {
    public final SelfVoiceEngine owner;

    public SimilarityResultCallback(SelfVoiceEngine owner) {
        this.owner = owner;
    }

    @Override
    public void success(Similarity similarity) {
        SelfVoiceEngine.getCallback(owner).showSimilarity(similarity);
    }

    @Override
    public void failure(RetrofitError error) {
        SelfVoiceEngine.getCallback(owner).showSimilarity(new Similarity());
    }
}
