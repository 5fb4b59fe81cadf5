package app.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * GSON Generic TypeToken
 */
public final class StringListType22 extends TypeToken<List<String>> {
}
