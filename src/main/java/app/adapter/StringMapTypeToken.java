/*
 * A Gson TypeToken subclass that fixes the type argument as Map<String, String> for deserializing.
 * It also keeps a reference to the adapter passed in.
 */
package app.adapter;

import com.alvodex.stu.adapter.ForeignPreparePagerRecycleAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class StringMapTypeToken extends TypeToken<Map<String, String>> {
    public final ForeignPreparePagerRecycleAdapter adapter;

    public StringMapTypeToken(ForeignPreparePagerRecycleAdapter adapter) {
        this.adapter = adapter;
    }
}
