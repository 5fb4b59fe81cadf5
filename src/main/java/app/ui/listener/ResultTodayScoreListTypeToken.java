/*
 * Gson type token whose declared supertype fixes getType to ArrayList<ScoreListBean>. The
 * ResultTodayScoreListFragment it holds does not affect that type.
 */
package app.ui.listener;

import com.alvodex.stu.model.ScoreListBean;
import com.alvodex.stu.ui.fragment.ResultTodayScoreListFragment;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ResultTodayScoreListTypeToken extends TypeToken<ArrayList<ScoreListBean>> {
    public final ResultTodayScoreListFragment fragment;

    public ResultTodayScoreListTypeToken(ResultTodayScoreListFragment fragment) {
        this.fragment = fragment;
    }
}
