/*
 * Handles a string response that carries the student's gold. A non-empty gold value is parsed and
 * written to the current student, its increment is reset to zero, and the student is saved;
 * failures are ignored.
 */
package app.ui.callback;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.ui.activity.PersonKindergartenActivity;

import app.model.UserProfile;
import app.util.PriceFormatter;
import app.util.StudentInfoHelper;

public class PersonKindergartenGoldCallback extends StringCallback {
	public final PersonKindergartenActivity activity;

	public PersonKindergartenGoldCallback(PersonKindergartenActivity activity) {
		this.activity = activity;
	}

	@Override public void success(String strI) {
		String gold = BaseJson.getString(strI, "gold");
		if (StringUtils.isNotEmpty(gold)) {
			UserProfile student = StudentInfoHelper.getCurrentStudent();
			// With no current student the parsed gold is dropped and nothing is saved.
			if (student != null) {
				student.setGold(PriceFormatter.parse(gold));
				student.setGold_increment(0L);
				StudentInfoHelper.saveStudent(student);
			}
		}
	}

	@Override public void failure(RetrofitError error) {
	}
}
