/*
 * Turns each mentor into the figure stream that mentorRepository.getMentorFigure2 returns for the
 * mentor's dean teacher id, for use in flatMap.
 */
package app.util;

import com.alvodex.stu.model.SchoolMentor;
import com.alvodex.stu.model.SchoolMentorFigure;

import rx.functions.Func1;
import rx.Observable;

public class MentorFigureMapper implements Func1<SchoolMentor, Observable<SchoolMentorFigure>> {
    public final MentorAllocator repository;

    public MentorFigureMapper(MentorAllocator repository) {
        this.repository = repository;
    }

    @Override
    public Observable<SchoolMentorFigure> call(SchoolMentor mentor) {
        return repository.mentorRepository.getMentorFigure2(mentor.getDeanTeacherId());
    }
}
