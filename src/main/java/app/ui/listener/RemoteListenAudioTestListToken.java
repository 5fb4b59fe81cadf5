package app.ui.listener;

import com.alvodex.stu.ui.fragment.RemoteListenAudioTestFragment;
import com.google.gson.reflect.TypeToken;

import app.content.model.QuestionItem;

import java.util.List;

/**
 * Subclassing TypeToken keeps the full List<QuestionItem> type readable at runtime for Gson.
 */
public class RemoteListenAudioTestListToken extends TypeToken<List<QuestionItem>> {

    public final RemoteListenAudioTestFragment fragment;

    public RemoteListenAudioTestListToken(RemoteListenAudioTestFragment fragment) {
        this.fragment = fragment;
    }
}
