/*
 * Holds one page of the order list together with its paging figures. count is kept as a String
 * while the paging fields are ints. orderlist has no default, so getOrderlist returns null until
 * setOrderlist is called.
 */
package com.obmedor.arecycle.model;

import java.util.List;

public class MyOrderListResponseData {
	
	private int pagecount;
	private int page;
	private int pagesize;
	private String count;
	private List<OrderModel> orderlist;
	public String getCount() {
		return count;
	}
	public List<OrderModel> getOrderlist() {
		return orderlist;
	}
	public int getPage() {
		return page;
	}
	public int getPagecount() {
		return pagecount;
	}
	public int getPagesize() {
		return pagesize;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public void setOrderlist(List<OrderModel> orderlist) {
		this.orderlist = orderlist;
	}
	public void setPage(int page) {
		this.page = page;
	}
	public void setPagecount(int pagecount) {
		this.pagecount = pagecount;
	}
	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}

}
