/*
 * Gson type token that gives the full List<AcceptationWord> type, which erased generics lose, and
 * keeps the LearnCoursePresenter passed in.
 */
package app.presenter2;

import com.alvodex.stu.model.AcceptationWord;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AcceptationWordsTypeToken extends TypeToken<List<AcceptationWord>> {

    public final LearnCoursePresenter owner;

    public AcceptationWordsTypeToken(LearnCoursePresenter owner) {
        this.owner = owner;
    }

}
