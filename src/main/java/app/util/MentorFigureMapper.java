package app.util;

import com.alvodex.stu.model.SchoolMentor;
import com.alvodex.stu.model.SchoolMentorFigure;

import u.d.A;
import u.na;

public class MentorFigureMapper implements A<SchoolMentor, na<SchoolMentorFigure>> {
    public final MentorAllocator repository;

    public MentorFigureMapper(MentorAllocator repository) {
        this.repository = repository;
    }

    /**
     * Looks up the figure by the mentor's dean teacher id. A null mentor throws
     * NullPointerException.
     */
    @Override
    public na<SchoolMentorFigure> call(SchoolMentor mentor) {
        return MentorAllocator.getMentorService(repository).getFigure(mentor.getDeanTeacherId());
    }
}
