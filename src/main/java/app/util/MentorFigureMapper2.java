/*
 * Rx Func2 kept as one shared stateless instance: it passes the figure and an id to
 * MentorAllocator.selectFigure and returns the same figure object it received.
 */
package app.util;

import com.alvodex.stu.model.SchoolMentorFigure;

import rx.functions.Func2;

public final class MentorFigureMapper2 implements Func2<SchoolMentorFigure, String, SchoolMentorFigure> {

    public static final MentorFigureMapper2 instance = new MentorFigureMapper2();

    private MentorFigureMapper2() {
    }

    @Override
    public final SchoolMentorFigure call(SchoolMentorFigure figure, String figureId) {
        MentorAllocator.selectFigure(figure, figureId);
        return figure;
    }
}
