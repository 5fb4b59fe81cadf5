/*
 * Gson type token describing DayliTaskAwardDesc for deserialization calls that take a Type.
 */
package app.util;

import com.alvodex.stu.model.DayliTaskAwardDesc;
import com.google.gson.reflect.TypeToken;

public final class DaylyTaskAwardType extends TypeToken<DayliTaskAwardDesc> {
}
