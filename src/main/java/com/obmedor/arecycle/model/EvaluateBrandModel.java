package com.obmedor.arecycle.model;

/**
 * A phone brand. A null id stands for "all brands" in the brand menu.
 */
public class EvaluateBrandModel {
	private Long id;
	private String brand;

	public EvaluateBrandModel() {
		super();
	}

	public EvaluateBrandModel(Long id, String brand) {
		super();
		this.id = id;
		this.brand = brand;
	}

	public String getBrand() {
		return brand;
	}

	public Long getId() {
		return id;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
