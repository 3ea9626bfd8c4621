/*
 * Phone-type-match request that sends PhoneTypeMatchRequestModel fields to a fixed product-module
 * path on the default base URL.
 */
package com.obmedor.arecycle.net.request;

import com.obmedor.arecycle.model.PhoneTypeMatchRequestModel;

public class PhoneTypeMatchRequest extends BaseRequest<PhoneTypeMatchRequestModel> {
	public PhoneTypeMatchRequest(PhoneTypeMatchRequestModel data) {
		super(data);
	}

	@Override
	protected String buildPath() {
		return  "proMoudule/?action=gjgj&act=getmnw&data=1";
	}

}
