package cn.selvonia.commons;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类: 布局, 视图绑定, 参数读取和Otto注册
 */
public abstract class CommFragment extends Fragment {

	public FragmentActivity activity;

	public Context context;

	private View rootView;

	private Unbinder unbinder;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.activity = getActivity();
		this.context = context;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(setView(), container, false);
		unbinder = ButterKnife.bind(this, rootView);
		getArgs(getArguments());
		setting();
		initView();
		setListener();
		OttoManager.register(this);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		OttoManager.unregister(this);
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
		rootView = null;
		super.onDestroyView();
	}

	public abstract int setView();

	public abstract void getArgs(Bundle bundle);

	public void setting() {
	}

	public abstract void initView();

	public abstract void setListener();

	public boolean isViewAlive() {
		return activity != null && !activity.isFinishing() && isAdded() && rootView != null;
	}

	public void showToast(String message) {
		if (context != null) {
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}
	}

	public void startActivity(Class<?> clazz) {
		startActivity(clazz, null);
	}

	public void startActivity(Class<?> clazz, Bundle bundle) {
		Intent intent = new Intent(activity, clazz);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	public void openActivity(Class<?> clazz) {
		startActivity(clazz, null);
	}

	public void openActivity(Class<?> clazz, Bundle bundle) {
		startActivity(clazz, bundle);
	}
}
