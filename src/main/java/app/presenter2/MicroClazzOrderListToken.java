/*
 * Gson type token that captures List<MicroClazzOrderList> so generic lists can be deserialized. It
 * also holds a BookListCallback reference.
 */
package app.presenter2;

import com.alvodex.stu.model.MicroClazzOrderList;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MicroClazzOrderListToken extends TypeToken<List<MicroClazzOrderList>> {

    public final BookListCallback view;

    public MicroClazzOrderListToken(BookListCallback view) {
        this.view = view;

    }


}
