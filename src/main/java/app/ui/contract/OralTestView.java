/*
 * Oral test contract that extends ErrorView. It pushes the student's identity, toggles loading,
 * and shows the city list, a level title, single tests with a name, and the full test list.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.OralEnglishCity;
import com.alvodex.stu.model.OralTestEnglish;
import com.alvodex.stu.model.StudentIdentityInfo;

import java.util.List;

public interface OralTestView extends ErrorView {
    /**
     * 用户级别
     *
     * @param identityInfo
     */
    void showOralIdentity(StudentIdentityInfo identityInfo);

    /**
     * 加载对话
     */
    void showOralLoading();

    /**
     * 加载结束
     */
    void hideOralLoading();

    /**
     * 显示测试的城市列表
     *
     * @param list
     */
    void showOralCities(List<OralEnglishCity> list);

    /**
     * The level arrives as a string, not a number.
     */
    void showOralTitle(String level);

    /**
     * Pairs a display name with one OralTestEnglish entry, while showOralTests takes the whole
     * list.
     */
    void showOralItem(String name, OralTestEnglish oralTestEnglish);

    void showOralTests(List<OralTestEnglish> list);
}
