/*
 * Paging request for one user's order list: uid, page number and page size, with platform fixed at
 * 1 unless changed. The no-argument constructor leaves uid, page and pagesize null.
 */
package com.obmedor.arecycle.model;

public class MyOrderListRequestModel {
	private Long uid;
	private Long page;
	private Long pagesize;
	private int platform = 1;
	
	public MyOrderListRequestModel() {
	}
	
	public MyOrderListRequestModel(Long uid, Long page, Long pagesize) {
		super();
		this.uid = uid;
		this.page = page;
		this.pagesize = pagesize;
	}

	public Long getPage() {
		return page;
	}
	public Long getPagesize() {
		return pagesize;
	}
	public int getPlatform() {
		return platform;
	}
	public Long getUid() {
		return uid;
	}
	
	public void setPage(Long page) {
		this.page = page;
	}
	
	public void setPagesize(Long pagesize) {
		this.pagesize = pagesize;
	}
	
	public void setPlatform(int platform) {
		this.platform = platform;
	}
	
	public void setUid(Long uid) {
		this.uid = uid;
	}
}
