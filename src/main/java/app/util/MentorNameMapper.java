/*
 * Turns each mentor into the string stream from mentorRepository.bindMentor2 for the mentor's dean
 * teacher id, for use in flatMap.
 */
package app.util;

import com.alvodex.stu.model.SchoolMentor;

import rx.functions.Func1;
import rx.Observable;

public class MentorNameMapper implements Func1<SchoolMentor, Observable<String>> {
    public final MentorAllocator repository;

    public MentorNameMapper(MentorAllocator repository) {
        this.repository = repository;
    }

    @Override
    public Observable<String> call(SchoolMentor mentor) {
        return repository.mentorRepository.bindMentor2(mentor.getDeanTeacherId());
    }
}
