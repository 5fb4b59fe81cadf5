/*
 * Flattens the member description of a MemberNewDataBean into a single list for the view, where
 * each non-empty group is preceded by its own header entry.
 */
package app.presenter2;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.MemberNewDataBean;
import com.alvodex.stu.model.MemberNewDescBean;
import com.alvodex.stu.model.MemberNewGroupBean;

import app.core.speech.BasePresenter;
import app.ui.contract.MemberGroupView;

import java.util.ArrayList;
import java.util.List;

public class MemberGroupPresenter extends BasePresenter{

    public MemberGroupView view;
    public MemberGroupPresenter(MemberGroupView view) {
        this.view=view;
    }



    public void buildGroups(MemberNewDataBean dataBean){
        // dataBean must be non-null, because getDesc is called on it directly.
        MemberNewDescBean descBean= dataBean.getDesc();
        MemberNewGroupBean teacherBean=new MemberNewGroupBean();
        // Both headers use type 1 and differ only in title.
        teacherBean.setType(1);
        teacherBean.setTypeTitle("老师辅导学习");
        MemberNewGroupBean smartBean=new MemberNewGroupBean();
        smartBean.setType(1);
        smartBean.setTypeTitle("智能辅导学习");
        List<MemberNewGroupBean> list=new ArrayList<>();
        // With no description, or with both groups empty, the view is still called with an empty
        // list. Example: a group1 with two items and an empty group2 gives three entries, the
        // teacher header followed by both items.
        if(descBean!=null){
            if(ListU.notEmpty(descBean.getGroup1())) {
                list.add(teacherBean);
                list.addAll(descBean.getGroup1());
            }
            if(ListU.notEmpty(descBean.getGroup2())){
                list.add(smartBean);
                list.addAll(descBean.getGroup2());
            }
        }
        view.showMemberGroups(list);
    }
}
