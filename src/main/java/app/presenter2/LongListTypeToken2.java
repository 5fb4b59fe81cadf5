package app.presenter2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * {@link TypeToken} 封装一个泛型 json string to {@link java.util.List<Long>}
 */

public class LongListTypeToken2 extends TypeToken<List<Long>> {

    public final AddTeacherPresenter2 presenter;

    public LongListTypeToken2(AddTeacherPresenter2 presenter) {this.presenter =presenter;}
}
