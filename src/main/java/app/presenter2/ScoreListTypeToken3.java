/*
 * A Gson TypeToken for ArrayList<ScoreListBean>; it stores its ListLoadCallback and nothing more.
 */
package app.presenter2;

import com.alvodex.stu.model.ScoreListBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ScoreListTypeToken3 extends TypeToken<ArrayList<ScoreListBean>> {
    public final ListLoadCallback presenter;

    public ScoreListTypeToken3(ListLoadCallback listLoadCallback) {
        this.presenter = listLoadCallback;
    }
}
