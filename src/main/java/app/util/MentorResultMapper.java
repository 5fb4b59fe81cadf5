package app.util;

import com.alvodex.stu.model.ResultData;
import com.alvodex.stu.model.SchoolMentor;

import u.d.A;
import u.na;

public class MentorResultMapper implements A<ResultData<SchoolMentor>, na<SchoolMentor>> {
    public final MentorAllocator repository;
    public final SchoolMentor fallbackMentor;

    public MentorResultMapper(MentorAllocator repository, SchoolMentor fallbackMentor) {
        this.repository = repository;
        this.fallbackMentor = fallbackMentor;
    }

    /**
     * Code 0 passes the result's data on, which may itself be null. Any other code substitutes
     * fallbackMentor.
     */
    @Override
    public na<SchoolMentor> call(ResultData<SchoolMentor> result) {
        if (result.getCode() == 0) {
            return na.e(result.getData());
        } else {
            return na.e(fallbackMentor);
        }
    }
}
