/*
 * Outer response for the order list. It holds ret, errcode and errstr as Strings, plus data
 * wrapping the page of orders; data is null until set.
 */
package com.obmedor.arecycle.model;

public class MyOrderListResponseModel {
	private String ret;
	private String errstr;
	private String errcode;
	private MyOrderListResponseData data;
	
	
	public MyOrderListResponseData getData() {
		return data;
	}
	public String getErrcode() {
		return errcode;
	}
	public String getErrstr() {
		return errstr;
	}
	
	
	public String getRet() {
		return ret;
	}
	
	public void setData(MyOrderListResponseData data) {
		this.data = data;
	}
	public void setErrcode(String errcode) {
		this.errcode = errcode;
	}
	public void setErrstr(String errstr) {
		this.errstr = errstr;
	}
	public void setRet(String ret) {
		this.ret = ret;
	}
	
}
