/*
 * Sends GET and POST through one static AsyncHttpClient with this object as the JSON response
 * handler, so a subclass gets the reply through the handler callbacks it overrides.
 */
package com.telsario.pzlibrary.http.request;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

/**
 * 以自身为回调发送请求的JSON接口请求基类
 */
public class PZAsynnClientJson extends JsonHttpResponseHandler {

	private static final AsyncHttpClient client = new AsyncHttpClient();

	public RequestHandle get(String url, RequestParams requestParams) {
		return client.get(url, requestParams, this);
	}

	public RequestHandle post(String url, RequestParams requestParams) {
		return client.post(url, requestParams, this);
	}

}
