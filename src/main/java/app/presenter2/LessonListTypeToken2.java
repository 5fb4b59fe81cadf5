/*
 * A Gson TypeToken subclass that captures List<LessonInfo>, so getType() keeps the element type
 * for parsing.
 */
package app.presenter2;

import com.google.gson.reflect.TypeToken;

import app.content.model.LessonInfo;

import java.util.List;

public class LessonListTypeToken2 extends TypeToken<List<LessonInfo>> {
    public final QuestionPresenter presenter;

    public LessonListTypeToken2(QuestionPresenter presenter) {
        this.presenter = presenter;
    }
}
