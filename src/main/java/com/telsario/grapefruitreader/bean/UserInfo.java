/*
 * One instance lives in ChatReaderApplication.userInfo and is shared by all code.
 */
package com.telsario.grapefruitreader.bean;

public class UserInfo {

	/**
	 * 用户名，接口参数UN
	 */
	public String username;

}
