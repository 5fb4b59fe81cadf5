package app.net;

import com.iflytek.cloud.RecognizerResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpeechResultUtil {

    public static void appendResultText(StringBuilder buffer, RecognizerResult result) {
        try {
            JSONArray words = new JSONObject(result.getResultString()).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                buffer.append(words.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
