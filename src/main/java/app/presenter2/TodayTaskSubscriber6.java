/*
 * Rx observer that turns today's task into a list of course names for KinderHomePresenter's view.
 * Each reply first hides the dialog and calls onStageNext and then onStageShow. Names come from
 * the single-course list, and empty names are skipped. When there are names, showList decides
 * between showing them and marking the task finished. When there are none, or the task is null,
 * onTaskFinished runs only while isRequestPending is true.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.CoursesTaskBean;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.model.TodayTask;

import app.util.EventTracker;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class TodayTaskSubscriber6 implements Observer<TodayTask>
{
	public final KinderHomePresenter view;
	public final boolean showList;

	public TodayTaskSubscriber6(KinderHomePresenter view, boolean showList)
	{
		this.view = view;
		this.showList = showList;
	}

	@Override
	public void onNext(TodayTask todayTask)
	{
		Logger.logInfo(" 成功 ");
		view.view.hideLoadingDialog();
		view.onStageNext();
		view.onStageShow();
		if (todayTask != null)
		{
			String descriptionType = todayTask.getDescriptionType();
			List<String> courseNames = new ArrayList<String>();
			CoursesTaskBean coursesTaskBean = todayTask.getCoursesTask();
			if (coursesTaskBean != null)
			{
				List<TaskCourse> newRegister = coursesTaskBean.getSingle();
				List<TaskCourse> contract = newRegister;
				if (ListU.notEmpty(contract))
				{
					// For example, courses named "A", "" and "B" give ["A","B"], and a list
					// containing only empty names counts as no names.
					for (int i = 0; i < contract.size(); i++)
					{
						TaskCourse taskCourse = contract.get(i);
						String courseName = taskCourse.getCourseName();
						if (StringUtils.isNotEmpty(courseName))
						{
							courseNames.add(courseName);
						}
					}
				}
			}
			if (ListU.notEmpty(courseNames))
			{
				if (showList)
					view.view.showFiles(descriptionType, courseNames);
				else
					view.view.onTaskFinished();
			}
			else
			{
				EventTracker.reportDebug("自主学习幼儿园 幼儿园首页今日任务列表数据转换失败 是否是新注册用户 isFirstLogin " + KinderHomePresenter.isRequestPending(view));
				if (KinderHomePresenter.isRequestPending(view))
				{
					view.view.onTaskFinished();
				}
			}
		}
		else
		{
			EventTracker.reportDebug("自主学习幼儿园 首页今日任务列表数据转换失败 是否是新注册用户 isFirstLogin " + KinderHomePresenter.isRequestPending(view));
			if (KinderHomePresenter.isRequestPending(view))
			{
				view.view.onTaskFinished();
			}
		}
	}

	@Override
	public void onCompleted()
	{
		view.view.hideLoadingDialog();
	}

	@Override
	public void onError(Throwable throwable)
	{
		view.view.hideLoadingDialog();
		view.view.onError2(throwable);
		// Unlike onNext, the error path passes the throwable to onError2 first and calls
		// onStageNext and onStageShow after the view updates.
		if (KinderHomePresenter.isRequestPending(view))
		{
			view.view.onTaskFinished();
		}
		view.onStageNext();
		view.onStageShow();
		EventTracker.reportDebug("自主学习幼儿园 幼儿园首页今日任务列表弹框接口失败 是否是新注册用户 isFirstLogin " + KinderHomePresenter.isRequestPending(view));
	}


}
