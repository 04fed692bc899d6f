/*
 * Keeps the current user in one static field, shared by all code in the process.
 */
package com.telsario.grapefruitreader;

import android.app.Application;

import com.telsario.grapefruitreader.bean.UserInfo;

public class ChatReaderApplication extends Application {

	/**
	 * 当前登录用户，未登录时username为null
	 */
	public static UserInfo userInfo = new UserInfo();

}
