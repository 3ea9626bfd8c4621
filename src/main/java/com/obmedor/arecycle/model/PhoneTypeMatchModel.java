/*
 * Holds a phone model entry returned by the type match: brand, model name, item id, a count, a
 * price range and a picture address. It has the same hsb_ fields as EvaluatePhoneModel but no id
 * or parentid. All fields are boxed, so missing values read as null.
 */
package com.obmedor.arecycle.model;

public class PhoneTypeMatchModel {
	private Double hsb_minprice;

	private String model;

	private Long hsb_itemid;

	private Double hsb_maxprice;

	private String brand;

	private Long hsb_count;

	private String hsb_picurl;

	public String getBrand() {
		return brand;
	}

	public Long getHsb_count() {
		return hsb_count;
	}

	public Long getHsb_itemid() {
		return hsb_itemid;
	}

	public Double getHsb_maxprice() {
		return hsb_maxprice;
	}

	public Double getHsb_minprice() {
		return hsb_minprice;
	}

	public String getHsb_picurl() {
		return hsb_picurl;
	}

	public String getModel() {
		return model;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setHsb_count(Long hsbCount) {
		this.hsb_count = hsbCount;
	}

	public void setHsb_itemid(Long hsbItemid) {
		this.hsb_itemid = hsbItemid;
	}

	public void setHsb_maxprice(Double hsbMaxprice) {
		this.hsb_maxprice = hsbMaxprice;
	}

	public void setHsb_minprice(Double hsbMinprice) {
		this.hsb_minprice = hsbMinprice;
	}

	public void setHsb_picurl(String hsbPicurl) {
		this.hsb_picurl = hsbPicurl;
	}

	public void setModel(String model) {
		this.model = model;
	}
}
