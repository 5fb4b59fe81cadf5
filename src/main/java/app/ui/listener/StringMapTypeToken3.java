/*
 * A TypeToken for a String-to-String map read with Gson, keeping its owning
 * RecorderUploadSubscriber.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class StringMapTypeToken3 extends TypeToken<Map<String, String>> {

    public final RecorderUploadSubscriber parent;

    public StringMapTypeToken3(RecorderUploadSubscriber recorderUploadSubscriber) {
        this.parent = recorderUploadSubscriber;
    }

}
