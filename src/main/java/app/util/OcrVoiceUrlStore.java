/*
 * Lazily created singleton holding a list of strings that is saved as JSON under the preference
 * key "ocr_oss_voice_url". The list is read from preferences on the first getUrls or addUrl call
 * and cached in urls. addUrl appends new, non-empty entries and rewrites the whole list. Only
 * getInstance is synchronized, and getUrls returns the live list, so changes made through it are
 * saved only on the next addUrl.
 */
package app.util;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存 OCR 语音的 URL 列表
 */
public class OcrVoiceUrlStore {
    public static OcrVoiceUrlStore instance = null;
    public List<String> urls;

    public synchronized static OcrVoiceUrlStore getInstance() {
        if (null == instance) {
            instance = new OcrVoiceUrlStore();
        }
        return instance;
    }

    /**
     * A parse failure is printed and, like a null result, leaves an empty list, so urls is never
     * null afterwards.
     */
    private void loadUrls() {
        String json = PreferenceU.getInstance(CommApplication.getAppContext()).getString("ocr_oss_voice_url");
        try {
            urls = GsonU.convert(json, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == urls) {
            urls = new ArrayList<>();
        }

    }

    public List<String> getUrls() {
        if (urls == null) {
            loadUrls();
        }
        return urls;
    }

    /**
     * Empty strings and duplicates are skipped, but the full list is written back to preferences
     * on every call.
     */
    public void addUrl(String url) {
        if (urls == null) {
            loadUrls();
        }
        if (StringUtils.isNotEmpty(url) && !urls.contains(url)) {
            urls.add(url);
        }
        String json = GsonU.string(urls);
        PreferenceU.getInstance(CommApplication.getAppContext()).saveString("ocr_oss_voice_url", json);
    }
}
