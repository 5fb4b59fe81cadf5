/*
 * Defines the request and response messages exchanged with the companion app as Bundle round
 * trips. Each class delegates to its base class, then writes and reads its own string fields under
 * fixed keys, and both report the AHTHORIZE request type. XXTReq carries the app name, description
 * and request string, and XXTResp carries the response string.
 */
package com.obnolio.xiaoxuntong.sdk;

import android.os.Bundle;

/**
 * 三方登陆到小学通协议封装
 * 
 *
 */
public class XXTApiProtocol {

	/**
	 * 请求消息 （第三方请求到宿主）
	 * 
	 *
	 */
	public static class XXTReq extends BaseReq{

		public String appName;
	    public String desp;
	    public String requestString;
		
		public XXTReq()
		{
			
		}
		
		public XXTReq(Bundle bundle)
		{
			fromBundle(bundle);
		}
		
		@Override
		public int getType() {
			return Base.XXTApiRequestType.AHTHORIZE.value;
		}


		@Override
		public void toBundle(Bundle bundle) {
			// Base fields are written first, and each key must match the one fromBundle reads, or
			// a round trip loses that field.
			super.toBundle(bundle);
			bundle.putString("_app_name",appName);
			bundle.putString("_app_desp",desp);
			bundle.putString("_app_request_str",requestString);
			
		}

		@Override
		public void fromBundle(Bundle bundle) {
			super.fromBundle(bundle);
			appName = bundle.getString("_app_name");
			desp = bundle.getString("_app_desp");
			requestString = bundle.getString("_app_request_str");
		}
  
	}
	
	
	/**
	 * 回复消息（宿主到第三方）
	 * 
	 *
	 */
	public static class XXTResp extends BaseResp{
		
		public String responseString;
		
		public XXTResp()
		{
			
		}
		
		public XXTResp(Bundle bundle)
		{
			fromBundle(bundle);
		}
		
		@Override
		public int getType() {
			return Base.XXTApiRequestType.AHTHORIZE.value;
		}
		
		@Override
		public void toBundle(Bundle bundle) {
			super.toBundle(bundle);
			bundle.putString("_app_response_str", responseString);
		}

		@Override
		public void fromBundle(Bundle bundle) {
			super.fromBundle(bundle);
			responseString = bundle.getString("_app_response_str");
		}
	}


}
