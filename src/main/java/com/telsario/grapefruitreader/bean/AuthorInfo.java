/*
 * Plain mutable holder of one user's profile, with every value kept as a string.
 */
package com.telsario.grapefruitreader.bean;

/**
 * 用户详情
 */
public class AuthorInfo {

	public String userid;

	public String nickname;

	public String sex;

	public String icon;

	public String city;

	public String introduce;

}
