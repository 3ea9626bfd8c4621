/*
 * Describes one order in a user's order list, with fields named after the keys they hold, such as
 * ids, order number, prices, dates and status. Every field is a String with no default, so each
 * getter returns null until set. Any numeric value, such as a price or an id, must be parsed by
 * the reader. The class implements Serializable, and all its fields are Strings, which are
 * serializable too.
 */
package com.obmedor.arecycle.model;

import java.io.Serializable;

public class OrderModel  implements Serializable{
	
	private String picurl;
	private String id;
	private String ordersno;
	private String hope_prices;
	private String create_time;
	private String hsb_name;
	private String create_date;
	/**
	 * order_status and order_status_str are set separately, so nothing keeps the two in step.
	 */
	private String order_status;
	private String uid;
	private String order_status_str;
	private String quotation_price;
	private String payby;
	
	public String getCreate_date() {
		return create_date;
	}
	public String getCreate_time() {
		return create_time;
	}
	public String getHope_prices() {
		return hope_prices;
	}
	public String getHsb_name() {
		return hsb_name;
	}
	public String getId() {
		return id;
	}
	public String getOrder_status() {
		return order_status;
	}
	public String getOrder_status_str() {
		return order_status_str;
	}
	public String getOrdersno() {
		return ordersno;
	}
	public String getPayby() {
		return payby;
	}
	public String getPicurl() {
		return picurl;
	}
	public String getQuotation_price() {
		return quotation_price;
	}
	public String getUid() {
		return uid;
	}
	public void setCreate_date(String createDate) {
		this.create_date = createDate;
	}
	public void setCreate_time(String createTime) {
		this.create_time = createTime;
	}
	public void setHope_prices(String hopePrices) {
		this.hope_prices = hopePrices;
	}
	public void setHsb_name(String hsbName) {
		this.hsb_name = hsbName;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setOrder_status(String orderStatus) {
		this.order_status = orderStatus;
	}
	public void setOrder_status_str(String orderStatusStr) {
		this.order_status_str = orderStatusStr;
	}
	public void setOrdersno(String ordersno) {
		this.ordersno = ordersno;
	}
	public void setPayby(String payby) {
		this.payby = payby;
	}
	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}
	public void setQuotation_price(String quotationPrice) {
		this.quotation_price = quotationPrice;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
}
