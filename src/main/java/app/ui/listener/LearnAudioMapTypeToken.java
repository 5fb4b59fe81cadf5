/*
 * Gson type token capturing HashMap<String, Integer>, so JSON can be parsed into a typed map.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnAudioFragment;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class LearnAudioMapTypeToken extends TypeToken<HashMap<String, Integer>> {
    public final LearnAudioFragment fragment;

    public LearnAudioMapTypeToken(LearnAudioFragment fragment) {
        this.fragment = fragment;
    }
}
