/*
 * Passes the result of a Gson-parsed similarity request to the IFlySpeechEvaluator's view. On
 * failure the view gets an empty Similarity, so it receives a result either way.
 */
package app.base.presenter;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.Similarity;

/**
 * 相似度打分回调
 */
public class SimilarityCallback extends GsonCallback<Similarity> {
    public final IFlySpeechEvaluator presenter;

    public SimilarityCallback(IFlySpeechEvaluator presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(Similarity object) {
        IFlySpeechEvaluator.getView(presenter).showSimilarity(object);
    }

    @Override
    public void failure(RetrofitError error) {
        IFlySpeechEvaluator.getView(presenter).showSimilarity(new Similarity());
    }
}
