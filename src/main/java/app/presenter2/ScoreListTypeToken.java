/*
 * Gson TypeToken subclass whose getType() yields ArrayList<ScoreListBean>, for converting a JSON
 * array into score beans.
 */
package app.presenter2;

import com.alvodex.stu.model.ScoreListBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ScoreListTypeToken extends TypeToken<ArrayList<ScoreListBean>> {

    public final ListCallback presenter;

    public ScoreListTypeToken(final ListCallback presenter) {
        this.presenter = presenter;
    }
}
