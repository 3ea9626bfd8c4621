/*
 * Gathers the data for a feedback request: the user's text and email, plus details read from the
 * running app and device when the object is built. The constructor fills the version code, device
 * id, model, brand and language. Any of these can be overwritten afterwards through the setters.
 */
package com.obmedor.arecycle.model;

import android.content.pm.PackageManager;
import android.os.Build;

import com.obmedor.arecycle.ARecycleApplication;
import com.obmedor.arecycle.util.DeviceInfo;

public class FeedBackRequestModel {
	private String feedback;
	private String fbemail;
	/**
	 * st and osv are fixed defaults that are sent unless a setter changes them.
	 */
	private int st = 1001;
	private String osv = "android";
	private int v;
	private String imei;
	private String model;
	private String brand;
	private String lang;
	
	public FeedBackRequestModel() {
		try {
			// If getPackageInfo throws NameNotFoundException, the rest of this block is skipped,
			// which leaves v at 0 and imei, model and brand null.
			v = ARecycleApplication.getContext().getPackageManager().getPackageInfo(ARecycleApplication.getContext().getPackageName(), 0).versionCode;
			imei = DeviceInfo.getDeviceId(ARecycleApplication.getContext(), true);
			model = Build.MODEL;
			brand = Build.BRAND;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// This runs outside the try, so the language is set even when the package lookup fails.
		lang = DeviceInfo.getCountryCode();
	}

	public String getBrand() {
		return brand;
	}

	public String getFbemail() {
		return fbemail;
	}

	public String getFeedback() {
		return feedback;
	}

	public String getImei() {
		return imei;
	}

	public String getLang() {
		return lang;
	}

	public String getModel() {
		return model;
	}

	public String getOsv() {
		return osv;
	}

	public int getSt() {
		return st;
	}

	public int getV() {
		return v;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setFbemail(String fbemail) {
		this.fbemail = fbemail;
	}

	public void setFeedback(String feedback) {
		this.feedback = feedback;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setOsv(String osv) {
		this.osv = osv;
	}

	public void setSt(int st) {
		this.st = st;
	}

	public void setV(int v) {
		this.v = v;
	}
}
