package app.util;

import com.alvodex.stu.model.ActorsScripts;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 演员台词
 * GSON Generic TypeToken
 */
public final class ActorsScriptsListType extends TypeToken<List<ActorsScripts>> {
}
