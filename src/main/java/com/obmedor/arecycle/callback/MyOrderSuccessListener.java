/*
 * Checks the response's ret field before parsing. ret 1 fails with the errstr text. Any other
 * value is parsed, and the inner order list is passed to onSuccess.
 */
package com.obmedor.arecycle.callback;

import com.obmedor.arecycle.net.ResultCallback;
import com.obmedor.arecycle.net.TextCallback;
import com.obmedor.arecycle.model.MyOrderListResponseModel;
import com.obmedor.arecycle.util.JsonUtils;

class MyOrderSuccessListener implements TextCallback {
	final ResultCallback callback;
	final OrderApi orderApi;

	MyOrderSuccessListener(OrderApi api, final ResultCallback callback) {
		this.orderApi = api;
		this.callback = callback;
	}

	public void onResult(final String responseText) {
		long ret = JsonUtils.getLongValue(responseText, "ret");
		if (ret == 1) {
			callback.onFailure(JsonUtils.getString(responseText, "errstr"));
			return;
		}
		MyOrderListResponseModel myOrderListResponse = JsonUtils.fromJson(
				responseText, MyOrderListResponseModel.class);
		// getData must not return null here, or getOrderlist throws.
		callback.onSuccess(myOrderListResponse.getData().getOrderlist());
	}
}
