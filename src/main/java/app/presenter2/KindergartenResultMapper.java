/*
 * Stateless Rx Func2 used through its single INSTANCE. It casts its two arguments to a
 * KindergartenResult and a String, passes both to KindergartenResultPresenter.passResult and
 * returns the same result object.
 */
package app.presenter2;

import com.alvodex.stu.model.KindergartenResult;

import rx.functions.Func2;

public final class KindergartenResultMapper implements Func2 {
    public static final KindergartenResultMapper INSTANCE = new KindergartenResultMapper();

    private KindergartenResultMapper () {}

    @Override
    public final Object call (final Object t, final Object ds) {
        KindergartenResult result = (KindergartenResult) t;
        KindergartenResultPresenter.passResult(result, (String) ds);
        return result;
    }
}
