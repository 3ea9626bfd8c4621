/*
 * Describes one phone model entry: ids, brand and model names, a count, a price range and a
 * picture address. Every field is a boxed type with no default, so each getter returns null for
 * any value the source never set.
 */
package com.obmedor.arecycle.model;

public class EvaluatePhoneModel {
	private Long id;

	private String brand;

	private String model;

	private Long hsb_count;

	/**
	 * Nothing ties this to hsb_minprice; the pair is stored as given, with no check that the
	 * maximum is at least the minimum.
	 */
	private Double hsb_maxprice;

	private String hsb_picurl;

	private Double hsb_minprice;

	private Long parentid;

	private Long hsb_itemid;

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

	public Long getId() {
		return id;
	}

	public String getModel() {
		return model;
	}

	public Long getParentid() {
		return parentid;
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

	public void setId(Long id) {
		this.id = id;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setParentid(Long parentid) {
		this.parentid = parentid;
	}
}
