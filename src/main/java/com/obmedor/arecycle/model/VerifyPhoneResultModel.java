/*
 * Wraps one phone check result as an int state.
 */
package com.obmedor.arecycle.model;

/**
 * 验证手机返回结果包装类
 * 
 */
public class VerifyPhoneResultModel {
	/**
	 * 判断当前手机的结果为true
	 */
	public static final int STATE_TRUE = 1;
	/**
	 * 判断当前手机的结果为false
	 */
	public static final int STATE_FALSE = 0;
	/**
	 * 判断失败，为未知状态
	 */
	public static final int STATE_UNKNOWN = -1;

	/**
	 * Starts at 0, which equals STATE_FALSE, until setReturnState is called. Any int is accepted,
	 * not only the three constants.
	 */
	private int returnState;

	public int getReturnState() {
		return returnState;
	}

	public void setReturnState(int returnState) {
		this.returnState = returnState;
	}

}
