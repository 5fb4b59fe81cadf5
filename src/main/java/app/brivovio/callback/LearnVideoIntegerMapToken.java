package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoBrivoVioFragment;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Gson type token: subclassing TypeToken records HashMap<String, Integer>, so getType() can drive
 * deserialization into that map.
 */
public class LearnVideoIntegerMapToken extends TypeToken<HashMap<String, Integer>> {

    public final LearnVideoBrivoVioFragment fragment;

    public LearnVideoIntegerMapToken(LearnVideoBrivoVioFragment fragment) {
        this.fragment = fragment;
    }
}
