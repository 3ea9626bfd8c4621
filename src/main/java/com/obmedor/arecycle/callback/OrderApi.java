/*
 * Loads the user's orders in one request, filling the request model with the stored uid and paging
 * values before sending it.
 */
package com.obmedor.arecycle.callback;

import android.content.Context;

import com.obmedor.arecycle.database.UserPropertiesDao;
import com.obmedor.arecycle.net.ResultCallback;
import com.obmedor.arecycle.net.request.MyOrderListRequest;
import com.obmedor.arecycle.model.MyOrderListRequestModel;
import com.obmedor.arecycle.model.OrderModel;
import com.obmedor.arecycle.util.RequestSender;

import java.util.List;

public class OrderApi {
	private Context context;
	private UserPropertiesDao userProperties = null;

	public OrderApi(Context context) {
		this.context = context;
		this.userProperties = new UserPropertiesDao(context);
	}

	public void loadMyOrders(final MyOrderListRequestModel myOrderRequest,
			final ResultCallback<List<OrderModel>> callback)
	{
		// These setters change the caller's model object. Page 1 with a size of 10000 fetches up
		// to 10000 orders in a single page.
		myOrderRequest.setUid(userProperties.getUid());
		myOrderRequest.setPage(1L);
		myOrderRequest.setPagesize(10000L); 
		MyOrderListRequest request = new MyOrderListRequest(myOrderRequest);

		RequestSender.getRequest(request, new MyOrderSuccessListener(this,
				callback), new MyOrderErrorListener(this, callback));
	}

}
