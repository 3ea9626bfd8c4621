/*
 * Holds two lists, brands and phone models, as one response object. Both start as empty
 * ArrayLists, so the getters return an empty list rather than null unless a setter passes null.
 */
package com.obmedor.arecycle.model;

import java.util.ArrayList;
import java.util.List;

public class EvaluateListResponseModel {
	private List<EvaluateBrandModel> return_brands = new ArrayList<EvaluateBrandModel>();
	private List<EvaluatePhoneModel> return_models = new ArrayList<EvaluatePhoneModel>();
	
	public List<EvaluateBrandModel> getReturn_brands() {
		return return_brands;
	}
	public List<EvaluatePhoneModel> getReturn_models() {
		return return_models;
	}
	public void setReturn_brands(List<EvaluateBrandModel> returnBrands) {
		this.return_brands = returnBrands;
	}
	public void setReturn_models(List<EvaluatePhoneModel> returnModels) {
		this.return_models = returnModels;
	}
	
	
}
