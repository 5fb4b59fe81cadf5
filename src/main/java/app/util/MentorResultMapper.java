/*
 * Unwraps a result into a one-item mentor stream: code 0 emits the result's data, and any other
 * code emits the fallback mentor given at construction.
 */
package app.util;

import com.alvodex.stu.model.ResultData;
import com.alvodex.stu.model.SchoolMentor;

import rx.functions.Func1;
import rx.Observable;

public class MentorResultMapper implements Func1<ResultData<SchoolMentor>, Observable<SchoolMentor>> {
    public final MentorAllocator repository;
    public final SchoolMentor fallbackMentor;

    public MentorResultMapper(MentorAllocator repository, SchoolMentor fallbackMentor) {
        this.repository = repository;
        this.fallbackMentor = fallbackMentor;
    }

    @Override
    public Observable<SchoolMentor> call(ResultData<SchoolMentor> result) {
        if (result.getCode() == 0) {
            return Observable.just(result.getData());
        } else {
            return Observable.just(fallbackMentor);
        }
    }
}
