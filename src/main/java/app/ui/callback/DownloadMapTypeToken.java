/*
 * Gson TypeToken subclass that captures the full generic type Map<String, List<String>>. The full
 * type lets JSON be parsed into maps whose values are lists of strings.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.DownloadActivity;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class DownloadMapTypeToken extends TypeToken<Map<String,List<String>>> {
    public final DownloadActivity activity;

    public DownloadMapTypeToken(DownloadActivity activity) {
        super();
        this.activity = activity;
    }
}
