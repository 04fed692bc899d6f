/*
 * Plain mutable holder of one recharge record, with every value kept as a string.
 */
package com.telsario.grapefruitreader.bean;

/**
 * 充值记录
 */
public class AddMoneyInfo {

	public String orderid;

	public String amount;

	public String time;

}
