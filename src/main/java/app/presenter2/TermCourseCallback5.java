/*
 * Parses the term-course reply for CouponOrderPresenter into one TermCourse and splits it into
 * three display lists, which are passed with the semester forecast in a single showForecast call.
 * Each list gets a "footer" string only when it has entries, so the view receives items followed
 * by one closing marker. A network failure or a parse failure both end in showForecast with zero
 * and nulls after the loading dialog is hidden.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.TermCourse;
import com.alvodex.stu.model.TermCourseAbility;
import com.alvodex.stu.model.TermCourseClass;
import com.alvodex.stu.model.TermCourseClassListTypeCourseDetail;
import com.alvodex.stu.model.TermCourseContent;
import com.alvodex.stu.model.TermCourseData;
import com.alvodex.stu.model.TermCourseMultiword;
import com.alvodex.stu.model.TermCoursePhrase;
import com.alvodex.stu.model.TermCourseSemesterForecast;
import com.alvodex.stu.model.TermCourseSentence;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p/>
 *   查询学期课程信息解析类
 */

public class TermCourseCallback5 extends StringCallback {

    public final CouponOrderPresenter presenter;

    public TermCourseCallback5(CouponOrderPresenter presenter) {this.presenter =presenter;}


    @Override
    public void failure(RetrofitError e) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(e);
        presenter.view.showForecast(0, null, null, null, null);
    }

    @Override
    public void success(String entity) {
        presenter.view.hideLoadingDialog();
        TermCourse termCourse;
        try {
            termCourse = GsonU.convert(entity, TermCourse.class);
        } catch (JsonSyntaxException e1) {
            e1.printStackTrace();
            termCourse = null;
            presenter.view.showForecast(0, null, null, null, null);
        }
        if (termCourse != null) {
            TermCourseClass courseClass = termCourse.getCourse();
            //课程数量
            int count = courseClass.getCount();
            List<String> typeList = courseClass.getType();
            List<Object> nowClassList = new ArrayList<>();
            Map<String, List<TermCourseClassListTypeCourseDetail>> classes = courseClass.getList();
            if (ListU.notEmpty(typeList)) {
                for (String termType : typeList) {
                    // A listed type with no entry in the map still gets a row, with an empty list
                    // and a count of zero.
                    List<TermCourseClassListTypeCourseDetail> list = classes.get(termType);
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    TermCourseContent termTypeDetail = new TermCourseContent();
                    String classModel = null;
                    // Maps each known type name to its study-mode label; any other name leaves
                    // classModel null, and the model is then not set below.
                    switch (termType) {
                        case "Knowledge"://知识
                        case "Communication"://沟通
                        case "Problem Solving"://解决问题
                            classModel = "上课+学习";
                            break;
                        case "Phonics & Pronunciation"://拼读发声
                            classModel = "上课专享";
                            break;
                        case "Words & Expressions"://词汇
                        case "Grammar & Sentences"://语法
                        case "Speaking Tests"://口说测试
                        case "Examination"://考试
                        case "Songs"://歌曲
                            classModel = "自主学习";
                            break;
                    }
                    termTypeDetail.setTermTypeName(termType);
                    int typeNum = list.size();
                    termTypeDetail.setTermTypeNum(typeNum);
                    if (StringUtils.isNotEmpty(classModel)) {
                        termTypeDetail.setTermTypeModel(classModel);
                    }
                    // Each row is a single-entry map from its header to its course list, so
                    // nowClassList holds maps and finally the footer string. For example, types
                    // ["Songs", "Grammar & Sentences"] give two maps labelled 自主学习, followed by
                    // "footer".
                    Map<TermCourseContent, List<TermCourseClassListTypeCourseDetail>> classMap = new HashMap<>();
                    classMap.put(termTypeDetail, list);
                    nowClassList.add(classMap);
                }
                nowClassList.add("footer");
            }


            //多词连读期课
            TermCourseMultiword tcCoursWord = termCourse.getMultiword();
            //单词短语期课
            TermCoursePhrase tcCoursPhrase = termCourse.getPhrase();
            //句子成分
            TermCourseSentence tcCourseSentence = termCourse.getSentence();
            //学期预报
            TermCourseSemesterForecast tcCoursetForecast = termCourse.getSemesterForecast();
            //期课集合
            List<TermCourseAbility> tcCoursList = termCourse.getAccomplishment();
            List<Object> abilityClassList = new ArrayList<>();
            if (ListU.notEmpty(tcCoursList)) {
                // Only the final ability is flagged with setLast(true); the parsed object is
                // changed in place before it is copied.
                tcCoursList.get(tcCoursList.size() - 1).setLast(true);
                abilityClassList.addAll(tcCoursList);
                abilityClassList.add("footer");
            }


            //新课程图文信息
            List<TermCourseData> newCourData = termCourse.getData();
            List<Object> newIntroList = new ArrayList<>();
            if (ListU.notEmpty(newCourData)) {
                for (TermCourseData te : newCourData) {
                    String typeTe = te.getType();
                    if (StringUtils.isNotEmpty(typeTe)) {
                        // Type matching ignores case, so "phrase" becomes PHRASE. Any non-empty
                        // type other than MULTIWORD or PHRASE gets the sentence data, and an empty
                        // type gets nothing.
                        String upperType = typeTe.toUpperCase();
                        if (StringUtils.equals(upperType, "MULTIWORD")) {
                            // Null parts are not attached, so an entry keeps whatever it already
                            // held.
                            if (tcCoursWord != null)
                                te.setMultiword(tcCoursWord);
                        } else if (StringUtils.equals(upperType, "PHRASE")) {
                            if (tcCoursPhrase != null)
                                te.setCoursePhrase(tcCoursPhrase);
                        } else {
                            if (tcCourseSentence != null)
                                te.setSentence(tcCourseSentence);
                        }
                    }
                }
                newIntroList.addAll(newCourData);
                newIntroList.add("footer");
            }

            // The count comes from the course block, not from the sizes of the lists built here.
            presenter.view.showForecast(count, nowClassList, abilityClassList, newIntroList, tcCoursetForecast);

        }
    }
}
