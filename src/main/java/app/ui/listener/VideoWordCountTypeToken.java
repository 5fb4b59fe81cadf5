/*
 * Gson TypeToken for a HashMap from String keys to Integer values, so that map type can be
 * deserialized with its generic types kept.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnVideoFragment;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class VideoWordCountTypeToken extends TypeToken<HashMap<String, Integer>> {

    public final LearnVideoFragment fragment;

    public VideoWordCountTypeToken(LearnVideoFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
