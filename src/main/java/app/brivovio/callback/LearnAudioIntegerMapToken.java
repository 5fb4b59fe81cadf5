/*
 * Gson type token: subclassing TypeToken records HashMap<String, Integer>, so getType() can drive
 * deserialization into that map.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnAudioBrivoVioFragment;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class LearnAudioIntegerMapToken extends TypeToken<HashMap<String, Integer>> {

    public final LearnAudioBrivoVioFragment fragment;

    public LearnAudioIntegerMapToken(LearnAudioBrivoVioFragment fragment) {
        this.fragment = fragment;
    }
}
