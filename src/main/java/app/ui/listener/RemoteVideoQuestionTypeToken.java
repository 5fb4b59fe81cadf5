package app.ui.listener;

import com.alvodex.stu.ui.fragment.RemoteVideoQuestionFragment;
import com.google.gson.reflect.TypeToken;

import app.content.model.Answer2;

import java.util.List;

/**
 * Subclassing TypeToken keeps the full List<Answer2> type readable at runtime for Gson.
 */
public class RemoteVideoQuestionTypeToken extends TypeToken<List<Answer2>> {

    public final RemoteVideoQuestionFragment fragment;

    public RemoteVideoQuestionTypeToken(RemoteVideoQuestionFragment fragment) {
        this.fragment = fragment;
    }
}
