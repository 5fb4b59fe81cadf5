/*
 * Gson type token that captures the generic type List<AcceptationWord> so that parsing keeps the
 * element type. It also holds the presenter that created it.
 */
package app.core.presenter;

import com.alvodex.stu.model.AcceptationWord;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AcceptationWordListToken extends TypeToken<List<AcceptationWord>> {

    public final BrivoVioPresenter owner;

    public AcceptationWordListToken(BrivoVioPresenter owner) {
        super();
        this.owner = owner;
    }
}
