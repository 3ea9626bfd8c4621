/*
 * Carries the item, user, phone number, source and brand of one phone valuation, and turns them
 * into a request address through getUrl. The constructor or the setters fill the fields, and
 * getUrl reads them only when it runs, so set them all first.
 */
package com.obmedor.arecycle.model;

import com.obmedor.ABenchMark.JNILIB;

import java.io.Serializable;

public class EvaluatePhoneDetailModel implements Serializable{
	/**
	 * The two values offered for itemidfrom; setItemidfrom does not restrict the field to them.
	 */
	public static final int ITEM_ID_FROM_CHECK = 1;
	public static final int ITEM_ID_FROM_CHOOSE = 2;
	private Long itemid;
	private Long uid;
	private String mobile;
	private int itemidfrom;
	private String brand;
	
	private static final String urlbase = "http://recycle.example/web/?action=web&act=productparam&data=1&gpv=";
	
	public EvaluatePhoneDetailModel() {
	}
	
	public EvaluatePhoneDetailModel(Long itemid, Long uid, String mobile,
			int itemidfrom, String brand) {
		super();
		this.itemid = itemid;
		this.uid = uid;
		this.mobile = mobile;
		this.itemidfrom = itemidfrom;
		this.brand = brand;
	}


	public String getBrand() {
		return brand;
	}

	public Long getItemid() {
		return itemid;
	}

	public int getItemidfrom() {
		return itemidfrom;
	}

	public String getMobile() {
		return mobile;
	}

	public Long getUid() {
		return uid;
	}
	
	public String getUrl(){
		StringBuffer param = new StringBuffer("itemid=");
		// A null itemid, uid, mobile or brand is written as the text null, so an unset itemid
		// gives itemid=null. The finished query goes through JNILIB.getData with an empty second
		// argument before it is appended to urlbase.
		param.append(itemid+"").append("&uid=").append(uid+"").append("&mobile=").append(mobile)
		.append("&itemidfrom=").append(itemidfrom).append("&platform=1").append("&brand=").append(brand);
		return urlbase + JNILIB.getData(param.toString(),"");
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setItemid(Long itemid) {
		this.itemid = itemid;
	}

	public void setItemidfrom(int itemidfrom) {
		this.itemidfrom = itemidfrom;
	}
	

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}
}
