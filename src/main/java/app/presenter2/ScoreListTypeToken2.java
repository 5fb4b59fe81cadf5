/*
 * Captures the generic type ArrayList<ScoreListBean> so Gson can read it through getType, which a
 * class literal cannot express.
 */
package app.presenter2;

import com.alvodex.stu.model.ScoreListBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ScoreListTypeToken2 extends TypeToken<ArrayList<ScoreListBean>> {
    public final ResultListObserver presenter;

    public ScoreListTypeToken2(ResultListObserver presenter) {
        this.presenter = presenter;
    }
}
