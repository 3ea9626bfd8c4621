/*
 * Has only the no-argument constructor, so data stays null: toParamMap returns null and
 * toQueryString returns an empty string.
 */
package com.obmedor.arecycle.net.request;

import com.obmedor.arecycle.model.EvaluateListResponseModel;

public class ProductListRequest extends BaseRequest<EvaluateListResponseModel> {
	@Override
	protected String buildPath() {
		return "proMoudule/?action=gjgj&act=getproducts&data=1&";
	}
}
