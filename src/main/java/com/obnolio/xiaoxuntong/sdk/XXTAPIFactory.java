/*
 * Each call returns a new XXTApiImpl built from the given context, province name and app name.
 */
package com.obnolio.xiaoxuntong.sdk;

import android.content.Context;

public class XXTAPIFactory {
	private static XXTAPIFactory instance = null;
	
	//Create a new instance of IXXTAPI
	public static IXXTAPI createXXTAPI(Context context,final String provinceName,final String appName)
	{
		if(instance == null)
		{
			instance = new XXTAPIFactory();
		}
		
		return new XXTApiImpl(context,provinceName,appName);
	}

}
