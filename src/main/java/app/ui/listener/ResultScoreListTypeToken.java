/*
 * Gson type token that captures ArrayList<ScoreListBean> through its declared supertype. getType
 * returns that type whatever fragment is passed in.
 */
package app.ui.listener;

import com.alvodex.stu.model.ScoreListBean;
import com.alvodex.stu.ui.fragment.ResultScoreListFragment;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ResultScoreListTypeToken extends TypeToken<ArrayList<ScoreListBean>> {
    public final ResultScoreListFragment fragment;

    public ResultScoreListTypeToken(ResultScoreListFragment fragment) {
        this.fragment = fragment;
    }
}
