/*
 * Response of the phone type match: an isdata value and the matched model in data, both null until
 * set.
 */
package com.obmedor.arecycle.model;

public class PhoneTypeMatchResponseModel {
	private Integer isdata;
	private PhoneTypeMatchModel data;

	public PhoneTypeMatchModel getData() {
		return data;
	}

	public Integer getIsdata() {
		return isdata;
	}

	public void setData(PhoneTypeMatchModel data) {
		this.data = data;
	}

	public void setIsdata(Integer isdata) {
		this.isdata = isdata;
	}
}
