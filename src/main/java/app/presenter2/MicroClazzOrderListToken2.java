/*
 * Gson TypeToken subclass that captures List<MicroClazzOrderList>, so OrderListCallback can parse
 * its data array into that generic type.
 */
package app.presenter2;

import com.alvodex.stu.model.MicroClazzOrderList;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MicroClazzOrderListToken2 extends TypeToken<List<MicroClazzOrderList>> {
    public final OrderListCallback owner;

    public MicroClazzOrderListToken2(OrderListCallback owner) {
        this.owner = owner;
    }
}
