package app.util;

import com.alvodex.stu.model.SchoolMentor;

import u.d.A;
import u.na;

public class MentorNameMapper implements A<SchoolMentor, na<String>> {
    public final MentorAllocator repository;

    public MentorNameMapper(MentorAllocator repository) {
        this.repository = repository;
    }

    /**
     * Same lookup as MentorFigureMapper, but for the name. A null mentor throws.
     */
    @Override
    public na<String> call(SchoolMentor mentor) {
        return MentorAllocator.getMentorService(repository).getName(mentor.getDeanTeacherId());
    }
}
