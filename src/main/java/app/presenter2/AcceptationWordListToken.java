/*
 * Gson type token that describes a List of AcceptationWord and keeps the object it was built for
 * in owner.
 */
package app.presenter2;

import com.alvodex.stu.model.AcceptationWord;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AcceptationWordListToken extends TypeToken<List<AcceptationWord>> {

  public final Object owner;

  public AcceptationWordListToken(Object articlePresenter) {
    owner = articlePresenter;
  }
}
