/*
 * Request that sends brand, model, device and str2 to be matched to a phone model. cfos stays
 * fixed at android unless setCfos changes it.
 */
package com.obmedor.arecycle.model;

public class PhoneTypeMatchRequestModel {
	private String brand;
	private String model;
	private String device;
	private String str2;
	private String cfos = "android";

	public PhoneTypeMatchRequestModel() {
		super();
	}

	/**
	 * Sets only the four given fields, so cfos keeps its default. The no-argument constructor
	 * leaves all four null.
	 */
	public PhoneTypeMatchRequestModel(String brand, String model,
			String device, String str2) {
		super();
		this.brand = brand;
		this.model = model;
		this.device = device;
		this.str2 = str2;
	}

	public String getBrand() {
		return brand;
	}

	public String getCfos() {
		return cfos;
	}

	public String getDevice() {
		return device;
	}

	public String getModel() {
		return model;
	}

	public String getStr2() {
		return str2;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setCfos(String cfos) {
		this.cfos = cfos;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setStr2(String str2) {
		this.str2 = str2;
	}
}
