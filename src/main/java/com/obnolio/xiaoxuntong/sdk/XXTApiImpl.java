/*
 * Connects the host app to an installed companion app whose package name and broadcast permission
 * are derived from a province name and a Parent or Teacher variant. The constructor computes both
 * once. registerApp broadcasts the caller's package name under that permission, and openXXTApp
 * launches the companion. lognInXXT and sendRequest start its Microschool component with a login
 * action. handleIntent turns a returned intent into an XXTResp for a callback. Installation is
 * checked through PackageManager before registering or opening.
 */
package com.obnolio.xiaoxuntong.sdk;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Api接口实现类
 * 
 *
 */
public class XXTApiImpl implements IXXTAPI{

    private Context mContext;
    private String XXTPackName;
    private String mprovinceName;
    private String mversionName;
    private String mpermission;
    
    /**
     * IXXTAPI 工厂类 直接调用构造方法
     * @param context
     * @param provinceName
     * @param versionName
     */
	protected XXTApiImpl(Context context,String provinceName,String versionName) {
		mContext = context;
		// provinceName and versionName must be non-null, since both are dereferenced here and in
		// translateXxtPackageName.
		mprovinceName = provinceName.toLowerCase();
		mversionName = versionName;
		XXTPackName = translateXxtPackageName(provinceName,versionName);
	}
	
	/**
	 * Besides returning the package name, this sets mpermission, which registerApp relies on. Any
	 * versionName other than Parent, in any case, selects Teacher. Both branches build the same
	 * permission: province xy with Teacher gives
	 * com.obnolio.xiaoxuntong.permission.xy.Teacher.MM_MESSAGE.
	 */
	private String translateXxtPackageName(String provinceName,String versionName){
		String mprovinceName = provinceName.toLowerCase();
		String versionType = "Teacher";
		if("Parent".equalsIgnoreCase(versionName.toLowerCase())){
			versionType = "Parent";
		}
		
		String pkgName = "";
		// For example, province "yn" with Parent gives "com.obnolio.xiaoxuntongParent". Province
		// "xy" with Teacher gives "com.obnolio.xiaoxuntongTeacher.xy".
		if("yn".equalsIgnoreCase(mprovinceName)){
			pkgName = TextUtils.concat("com.obnolio.xiaoxuntong",versionType).toString();
			mpermission = TextUtils.concat("com.obnolio.xiaoxuntong.permission",".",mprovinceName,".",
					versionType,".MM_MESSAGE").toString();
		}else{
			pkgName = TextUtils.concat("com.obnolio.xiaoxuntong",versionType,".",mprovinceName).toString();
			mpermission = TextUtils.concat("com.obnolio.xiaoxuntong.permission",".",mprovinceName,".",
					versionType,".MM_MESSAGE").toString();
		}
		return pkgName;
	}

	@SuppressLint("InlinedApi")
	@Override
	public boolean registerApp() {
		boolean bFlag = false;
		if(isXXTAppInstalled()){
			String contextPackName = mContext.getPackageName();
			Intent intent = new Intent();
			intent.setAction("com.obnolio.xiaoxuntong.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER");
			// FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach the companion even while it
			// is in the stopped state; the constant exists only from API level 12.
			if (Build.VERSION.SDK_INT>= 12) {
			    //for android 3.1 or above
			    intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
			}
			intent.putExtra("contextPackName",contextPackName);
			AppLogger.v("XXT.SDK registerApp contextPackName="
					+ contextPackName + ";mpermission="+mpermission);
			// Only receivers holding mpermission get the broadcast. True is returned once it is
			// sent, with no confirmation that it was received.
			mContext.sendBroadcast(intent,mpermission);
			bFlag = true;
		}
		return bFlag;
	}


	@Override
	public boolean isXXTAppInstalled() {
		boolean bFlag = true;
		if(!checkValidy(XXTPackName)){
			AppLogger.e("XXT.SDK" + "  XXTPackName=" + XXTPackName + " is not's installed!!!");
			bFlag = false;
		}
		return bFlag;
	}

	@Override
	public boolean openXXTApp() {
		boolean bFlag = false;
		if(isXXTAppInstalled()){
			try {
				// Any exception from getting or starting the launch intent is caught, logged and
				// reported as false rather than thrown.
				Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage(XXTPackName);
				mContext.startActivity(launchIntent);
				bFlag = true;
			} catch (Exception e) {
				AppLogger.e("XXT.SDK" + " openXXTApp XXTPackName=" + XXTPackName + " startActivity fail, exception = " + e.getMessage());
			}
		}
		return bFlag;
	}
	
	/**
	 * Reports whether the package is installed: getPackageInfo throws NameNotFoundException for an
	 * unknown name, which leaves the result false.
	 */
	private boolean checkValidy( String pkgName ) {
		boolean bFlag = false;
        try {
            mContext.getPackageManager().getPackageInfo(
                    pkgName, PackageManager.GET_SIGNATURES);
            bFlag = true;
        } catch (PackageManager.NameNotFoundException e) {
        	
        }
        return bFlag;
    }

	@Override
	public void lognInXXT(){
		
		String cls = "";
		// "yn" targets com.obnolio.xiaoxuntong.Microschool; any other province inserts its
		// lower-cased name before ".Microschool". Nothing checks installation first, so
		// startActivity throws if the component is absent.
		if("yn".equalsIgnoreCase(mprovinceName)){
			cls = TextUtils.concat("com.obnolio.xiaoxuntong",".Microschool").toString();
		}else{
			cls = TextUtils.concat("com.obnolio.xiaoxuntong",".",mprovinceName,".Microschool").toString();
		}
		ComponentName componentName = new ComponentName(XXTPackName, 
				cls);
		String contextPackName = mContext.getPackageName();
		Intent intent = new Intent();
		intent.setComponent(componentName);
		intent.setAction("com.obnolio.xiaoxuntong.action.ThirdPartSdkLogin");
		intent.putExtra("contextPackName",contextPackName);
		AppLogger.v("XXT.SDK lognInXXT cls="
				+ cls + ";action=" + intent.getAction());
        mContext.startActivity(intent);
	}

	@Override
	public void sendRequest(BaseReq req) {
		
		String cls = "";
		if("yn".equalsIgnoreCase(mprovinceName)){
			cls = TextUtils.concat("com.obnolio.xiaoxuntong",".Microschool").toString();
		}else{
			cls = TextUtils.concat("com.obnolio.xiaoxuntong",".",mprovinceName,".Microschool").toString();
		}
		ComponentName componentName = new ComponentName(XXTPackName, 
				cls);
		Intent intent = new Intent();
		intent.setComponent(componentName);
		intent.setAction("com.obnolio.xiaoxuntong.action.ThirdPartSdkLogin");
		Bundle bundle = new Bundle();
		// The caller's package name is set on the request before toBundle is called, so the bundle
		// is built from the updated request.
		req.componentName = mContext.getPackageName();
		req.toBundle(bundle);
		intent.putExtras(bundle);
		AppLogger.v("XXT.SDK sendRequest cls="
				+ cls + ";action=" + intent.getAction());
        mContext.startActivity(intent);
	}



	@Override
	public void handleIntent(Intent intent, IXXTHandleCallback xxtHandleCallback) {
		// getIntExtra returns 0 when _type is missing, so an intent without a positive _type extra
		// is ignored. Otherwise its extras are read into an XXTResp and passed to the callback, if
		// one is given.
		if(intent == null 
				|| intent.getIntExtra("_type", 0) <= 0) {
			AppLogger.i("dcc","no need handle call back"); 
            return;
        }
		XXTApiProtocol.XXTResp resp = new XXTApiProtocol.XXTResp();
		resp.fromBundle(intent.getExtras());
		if(xxtHandleCallback != null)
			xxtHandleCallback.onRes(resp);
	}
	
}
