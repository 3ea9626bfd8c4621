/*
 * Order-list request that sends MyOrderListRequestModel fields; its fixed path ends with '&' and
 * uses the default base URL.
 */
package com.obmedor.arecycle.net.request;

import com.obmedor.arecycle.model.MyOrderListRequestModel;

public class MyOrderListRequest extends BaseRequest<MyOrderListRequestModel> {
	public MyOrderListRequest(MyOrderListRequestModel data) {
		super(data);

	}

	@Override
	protected String buildPath() {
		return "web/?action=web&act=orderlist&data=1&";
	}

}
