/*
 * Loads the profile of the user whose id is passed in and gives the listener an AuthorInfo that
 * Gson builds from the response's userinfo object. getAuthorInfo stores the listener and sends the
 * GET with UserId and the current username. The overrides below turn each response or failure into
 * a single listener call.
 */
package com.telsario.grapefruitreader.http.request;

import com.google.gson.Gson;
import com.telsario.grapefruitreader.ChatReaderApplication;
import com.telsario.grapefruitreader.bean.AuthorInfo;
import com.telsario.grapefruitreader.http.HttpComm;
import com.telsario.pzlibrary.http.request.PZAsynnClientJson;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthorInfoRequest extends PZAsynnClientJson {

	private DataLoadedListener listener;

	public void getAuthorInfo(String AuthorId, DataLoadedListener listener) {
		this.listener = listener;
		RequestParams requestParams = new RequestParams();
		//接口参数 UserId、UN
		requestParams.put("UserId", AuthorId);
		// A null username becomes an empty UN.
		requestParams.put("UN", ChatReaderApplication.userInfo.username!=null?ChatReaderApplication.userInfo.username:"");
		get(HttpComm.USER_INFO_URL, requestParams);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		AuthorInfo item = null;
		try {
			if (!response.isNull("ret_result")) {
				JSONObject ret_result = response.getJSONObject("ret_result");
				// A ret_code of 0 reports the server's code and message with no item and returns
				// early. A missing or non-zero code takes the parse branch.
				if (ret_result.isNull("ret_code")
						|| ret_result.getInt("ret_code") != 0) {
					if(response.has("userinfo")){
						Gson gson = new Gson();
						// optString yields the userinfo object as JSON text, which Gson then maps
						// onto AuthorInfo.
						item = gson.fromJson(response.optString("userinfo"),AuthorInfo.class);
					}
				} else {
					if (listener != null) {
						listener.onSuccess(
								ret_result.optInt("ret_code") + "",
								ret_result.optString("ret_message"), null);
					}
					return;
				}
			}

			// Reached after parsing, and also when ret_result is absent or userinfo is missing, so
			// code 1 can arrive with a null item.
			if (listener != null)
				listener.onSuccess("1", "加载成功!", item); 
		} catch (JSONException e) {
			sendFailMsg("0", "数据解析失败!");
		} catch (Exception e) {
			sendFailMsg("0", "数据解析失败!");
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONArray response) {
		super.onSuccess(statusCode, headers, response);
		System.out.println(response);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		sendFailMsg(statusCode+"", "请求失败");
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONArray errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		sendFailMsg(statusCode+"", "请求失败");
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		sendFailMsg(statusCode+"", "请求失败");
	}

	private void sendFailMsg(String statusCode, String errorMsg) {
		if (listener != null) {
			listener.onFailure(statusCode, errorMsg);
		}
	}
}
