package app.util;

import com.alvodex.stu.model.BasePubModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PubModelListToken extends TypeToken<List<BasePubModel>> {
}
