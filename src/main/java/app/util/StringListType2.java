package app.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * GSON Generic TypeToken
 */
public final class StringListType2 extends TypeToken<List<String>> {

}
