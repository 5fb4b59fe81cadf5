/*
 * Gson type token for List<ReviewClassReportProblem>, keeping the element type that erasure would
 * drop, so JSON arrays parse into problem lists.
 */
package app.util;

import com.alvodex.stu.model.ReviewClassReportProblem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ReviewProblemTypeToken extends TypeToken<List<ReviewClassReportProblem>> {
    public final ReportProblemDialog dialog;

    public ReviewProblemTypeToken(ReportProblemDialog reportProblemDialog) {
        this.dialog = reportProblemDialog;
    }
}
