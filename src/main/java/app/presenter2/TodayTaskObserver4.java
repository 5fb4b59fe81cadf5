/*
 * Rx subscriber for KinderHomePresenter's today task. A task with a course set is saved and shown
 * through the presenter, while a null task or a null course set marks the task empty. Completion
 * hides the dialog, and an error both hides it and marks the task finished.
 */
package app.presenter2;

import com.alvodex.stu.model.TodayTask;

import rx.Subscriber;

public class TodayTaskObserver4 extends Subscriber<TodayTask>
{
	public final KinderHomePresenter owner;

	public TodayTaskObserver4(KinderHomePresenter owner)
	{
		this.owner = owner;
	}

	@Override
	public void onNext(TodayTask todayTask)
	{
		if (todayTask != null)
		{
			if (todayTask.getCoursesTask() != null)
			{
				KinderHomePresenter.saveAndShowTask(owner, todayTask);
			}
			else
			{
				owner.view.onTaskEmpty();
			}
		}
		else
		{
			owner.view.onTaskEmpty();
		}
	}

	@Override
	public void onCompleted()
	{
		owner.view.hideLoadingDialog();
	}

	@Override
	public void onError(Throwable throwable)
	{
		owner.view.hideLoadingDialog();
		owner.view.onTaskFinished();
	}
}
