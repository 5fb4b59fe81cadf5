package app.util;

import com.alvodex.stu.model.WordPopup;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 词语
 * GSON Generic TypeToken
 */
public final class WordPopupListType extends TypeToken<List<WordPopup>> {
}
