/*
 * Gives evaluation screens one place to read and write the stored phones, brands and phone-type
 * match data, and to start the product list and phone-type match requests. Network results come
 * back through listener classes. PhoneTypeMatchSuccessListener writes its result straight into
 * typeStore.
 */
package com.obmedor.arecycle.callback;

import android.content.Context;

import com.obmedor.arecycle.R;
import com.obmedor.arecycle.database.EvaluateBrandDao;
import com.obmedor.arecycle.database.EvaluatePhoneDao;
import com.obmedor.arecycle.database.PhonePropertiesDao;
import com.obmedor.arecycle.net.ResultCallback;
import com.obmedor.arecycle.net.request.ProductListRequest;
import com.obmedor.arecycle.net.request.PhoneTypeMatchRequest;
import com.obmedor.arecycle.model.EvaluateBrandModel;
import com.obmedor.arecycle.model.EvaluateListResponseModel;
import com.obmedor.arecycle.model.EvaluatePhoneModel;
import com.obmedor.arecycle.model.PhoneTypeMatchModel;
import com.obmedor.arecycle.model.PhoneTypeMatchRequestModel;
import com.obmedor.arecycle.model.PhoneTypeMatchResponseModel;
import com.obmedor.arecycle.util.DeviceInfo;
import com.obmedor.arecycle.util.RequestSender;

import java.util.List;

public class EvaluateRepository {
	private Context context;
	/**
	 * Package-private because PhoneTypeMatchSuccessListener saves the match model and its flag
	 * here.
	 */
	PhonePropertiesDao typeStore;
	private EvaluatePhoneDao phoneCache;
	private EvaluateBrandDao brandCache;

	public EvaluateRepository(Context context) {
		this.context = context;
		typeStore = new PhonePropertiesDao(context);
		phoneCache = new EvaluatePhoneDao(context);
		brandCache = new EvaluateBrandDao(context);
	}

	public List<EvaluatePhoneModel> queryPhones(int page, int pageSize,
			Long brandId, String orderByWhat) {
		// orderByWhat is a displayed sort label compared against string resources. The max-price
		// label maps to hsb_maxprice and the count label to hsb_count. Any other value, including
		// null, leaves orderBy null.
		String orderBy = null;
		if (context.getString(R.string.sort_by_max_price).equals(
				orderByWhat)) {
			orderBy = "hsb_maxprice";
		} else if (context.getString(R.string.sort_by_count).equals(
				orderByWhat)) {
			orderBy = "hsb_count";
		}
		return phoneCache.queryPhones(page, pageSize, brandId,
				orderBy);
	}

	public void loadEvaluateList(final ResultCallback<EvaluateListResponseModel> callback) {
		ProductListRequest request = new ProductListRequest();
		// The callback gets the parsed list on success and an empty failure message on a network
		// error. This method stores nothing; savePhones and saveBrands store data separately.
		RequestSender.postRequest(request,
				new EvaluateListSuccessListener(this, callback),
				new EvaluateListErrorListener(this, callback));
	}
	

	public void savePhones(List<EvaluatePhoneModel> phones) {
		phoneCache.replacePhones(phones);
	}

	/**
	 * Writes the flag that isFirstLoad reads. isTypeMatched reads the separate flag set by
	 * PhoneTypeMatchSuccessListener.
	 */
	public void setFirstLoad(boolean firstLoad) {
		typeStore.saveFirstLoad(firstLoad);
	}

	/**
	 * This flag is written only by PhoneTypeMatchSuccessListener: true after a match is saved,
	 * false on an isdata 0 reply.
	 */
	public boolean isTypeMatched() {
		return typeStore.isData();
	}

	public PhoneTypeMatchModel getPhoneTypeMatch() {
		return this.typeStore.getPhoneTypeMatch();
	}

	public void loadPhoneTypeMatch(final ResultCallback<PhoneTypeMatchResponseModel> callback) { 
		PhoneTypeMatchRequestModel model = DeviceInfo.getPhoneTypeRequest();
		RequestSender.postRequest(
				new PhoneTypeMatchRequest(model),
				new PhoneTypeMatchSuccessListener(this, callback),
				new PhoneTypeMatchErrorListener(this, callback));
	}

	public void saveBrands(List<EvaluateBrandModel> brands) {
		brandCache.replaceBrands(brands);
	}

	public boolean isFirstLoad() {
		return typeStore.isFirstLoad();
	}

	public List<EvaluateBrandModel> getBrands() {
		return brandCache.getBrands();
	}

}
