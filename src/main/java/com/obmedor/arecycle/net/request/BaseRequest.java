/*
 * Builds URLs and parameters for the app's HTTP API requests. A subclass supplies buildPath and
 * may override getBaseUrl, and getUrl joins the two. The data object's non-static, non-null fields
 * are joined by reflection into a name=value string. That string is passed through JNILIB.getData
 * and sent as the single gpv parameter, either in a map or as a query string.
 */
package com.obmedor.arecycle.net.request;

import com.obmedor.ABenchMark.JNILIB;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequest<T> {
	protected T data;

	public BaseRequest() {
	}

	public BaseRequest(T data) {
		this.data = data;
	}

	// 将data中非静态且非空的字段拼成 name=value&... 形式
	private String buildQueryString() {
		StringBuffer queryBuffer = new StringBuffer();
		T data = getData();
		// Null data yields null, while data whose fields are all null yields an empty string.
		if (data == null) {
			return null;
		}

		// getDeclaredFields sees only fields declared on the data class itself, not inherited
		// ones, and returns them in no guaranteed order.
		Field[] fields = data.getClass().getDeclaredFields();
		try {
			for (int i = 0; i < fields.length; i++) {
				Field field = fields[i];
				if (Modifier.isStatic(field.getModifiers())) {
					continue;
				}

				field.setAccessible(true);
				Object value = field.get(data);
				String name = field.getName();
				if (value != null) {
					queryBuffer.append(name + "=");
					queryBuffer.append(value);
					queryBuffer.append("&");
				}
			}
		} catch (IllegalAccessException ex) {
			// On IllegalAccessException the pairs gathered so far are still returned.
			ex.printStackTrace();
		}

		// Drops the trailing '&': fields a=1, b=null, c="x" give "a=1&c=x&" and then "a=1&c=x".
		if (queryBuffer.length() != 0) {
			queryBuffer.deleteCharAt(queryBuffer.length() - 1);
		}
		return queryBuffer.toString();
	}

	protected String getBaseUrl() {
		return "http://api.recycle.example/";
	}

	public String getUrl() {
		return getBaseUrl() + buildPath();
	}
	/*
		子类实现此方法，表明该接口的请求路径
	*/
	protected abstract String buildPath();

	public Map<String, String> toParamMap() {
		Map<String, String> map = new HashMap<String, String>();
		String queryString = buildQueryString();
		// Without data this returns a null map rather than an empty one.
		if (queryString == null) {
			return null;
		}

		map.put("gpv", JNILIB.getData(queryString, ""));
		return map;
	}

	public String toQueryString() {
		String queryString = buildQueryString();
		if (queryString == null) {
			return "";
		}
		return "gpv=" + JNILIB.getData(queryString, "");
	}

	public T getData() {
		return data;
	}
}
