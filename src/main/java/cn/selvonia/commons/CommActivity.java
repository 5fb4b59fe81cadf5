package cn.selvonia.commons;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity基类: 布局, 视图绑定, 参数读取和Otto注册
 */
public abstract class CommActivity extends AppCompatActivity {

	public Activity activity;

	public Context context;

	private Unbinder unbinder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		activity = this;
		context = this;
		super.onCreate(savedInstanceState);
		int layoutId = setView();
		if (layoutId != 0) {
			setContentView(layoutId);
		}
		unbinder = ButterKnife.bind(this);
		getArgs(getIntent().getExtras());
		setting();
		initView();
		setListener();
		OttoManager.register(this);
	}

	@Override
	protected void onDestroy() {
		OttoManager.unregister(this);
		if (unbinder != null) {
			unbinder.unbind();
		}
		super.onDestroy();
	}

	public abstract int setView();

	public abstract void getArgs(Bundle bundle);

	public void setting() {
	}

	public abstract void initView();

	public abstract void setListener();

	public void setStyle(boolean isTranslucentStatus, boolean isTranslucentNavigation) {
	}

	public void showToast(String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public void startActivity(Class<?> clazz) {
		startActivity(clazz, null, false);
	}

	public void startActivity(Class<?> clazz, boolean finish) {
		startActivity(clazz, null, finish);
	}

	public void startActivity(Class<?> clazz, Bundle bundle) {
		startActivity(clazz, bundle, false);
	}

	public void startActivity(Class<?> clazz, Bundle bundle, boolean finish) {
		Intent intent = new Intent(this, clazz);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
		if (finish) {
			finish();
		}
	}

	public void openActivity(Class<?> clazz) {
		startActivity(clazz, null, false);
	}

	public void openActivity(Class<?> clazz, Bundle bundle) {
		startActivity(clazz, bundle, false);
	}

	public void openActivity(Class<?> clazz, boolean finish) {
		startActivity(clazz, null, finish);
	}

	public void openActivity(Class<?> clazz, boolean finish, Bundle bundle) {
		startActivity(clazz, bundle, finish);
	}

	public void openActivity(Class<?> clazz, Bundle bundle, boolean finish) {
		startActivity(clazz, bundle, finish);
	}
}
