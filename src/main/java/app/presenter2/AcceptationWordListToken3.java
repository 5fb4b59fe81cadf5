/*
 * Gson type token that captures List<AcceptationWord> as a runtime Type, so a JSON array can be
 * parsed into that list; it also keeps the creating presenter in a field.
 */
package app.presenter2;

import com.alvodex.stu.model.AcceptationWord;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AcceptationWordListToken3 extends TypeToken<List<AcceptationWord>> {

    public final CoursePresenter11 presenter;

    public AcceptationWordListToken3(CoursePresenter11 coursePresenter11) {
        this.presenter = coursePresenter11;
    }
}
