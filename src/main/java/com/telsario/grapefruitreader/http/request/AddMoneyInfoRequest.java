/*
 * Fetches the current user's recharge record list and hands the parsed AddMoneyInfo items, with
 * the page count, to a listener. getAddMoneyInfos stores the listener and issues the GET. The base
 * client then calls one of the onSuccess or onFailure overrides, and each of them reports through
 * that same stored listener, either directly or via sendFailMsg.
 */
package com.telsario.grapefruitreader.http.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsario.grapefruitreader.ChatReaderApplication;
import com.telsario.grapefruitreader.bean.AddMoneyInfo;
import com.telsario.grapefruitreader.http.HttpComm;
import com.telsario.pzlibrary.http.request.PZAsynnClientJson;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddMoneyInfoRequest extends PZAsynnClientJson {

	/**
	 * Replaced on each getAddMoneyInfos call, so when requests overlap on one instance, every
	 * callback goes to the latest listener.
	 */
	private DataLoadedListener listener;

	public void getAddMoneyInfos(RequestParams requestParams,DataLoadedListener listener){
		this.listener = listener;
		// A null username is sent as an empty UN rather than being left out.
		requestParams.put("UN", ChatReaderApplication.userInfo.username!=null?ChatReaderApplication.userInfo.username:"");
		requestParams.put("Status", "yes");
		get(HttpComm.ADDMONEY_URL, requestParams);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		int pageCount = 0;
		try{
			// If ret_result is absent, no branch runs and the listener is never called.
			if(!response.isNull("ret_result")){
				JSONObject ret_result = response.getJSONObject("ret_result");
				// A missing or non-zero ret_code is the data case here. A ret_code of 0 goes to
				// the else branch, which passes the server's code and message to the listener with
				// no list.
				if(ret_result.isNull("ret_code")||ret_result.getInt("ret_code")!=0){
					if(response.has("list")){
						// A list value that is not a JSON object makes this cast throw, and the
						// generic catch turns that into the parse-failure message.
						JSONObject jsonObject = (JSONObject) response.get("list");
						if(jsonObject.has("pagecount")){
							pageCount = jsonObject.getInt("pagecount");
						}
						if(jsonObject.isNull("item")){
							sendFailMsg(statusCode+"", "充值记录列表数据为空");
							return ;
						}
						JSONArray itemJsonArray = jsonObject.getJSONArray("item");
						List<AddMoneyInfo> list = null;
						if (itemJsonArray != null) {
							Gson gson = new Gson();
							list = gson.fromJson(itemJsonArray.toString(),
									new TypeToken<List<AddMoneyInfo>>() {
									}.getType());
						}
						if(listener!=null){
							listener.onSuccess("1", "加载成功!",pageCount,list);
						}
					}else{
						sendFailMsg(statusCode+"", "充值记录列表数据为空");
					}
				}else{
					if(listener!=null){
						listener.onSuccess(ret_result.optInt("ret_code")+"", ret_result.optString("ret_message"),null);
					}
				}
			}
		}catch (JSONException e) {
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
	public void onFailure(int statusCode,
			Header[] headers, String responseString,
			Throwable throwable) {
		super.onFailure(statusCode, headers, responseString,
				throwable);
		sendFailMsg(statusCode+"", "请求失败");
	}

	@Override
	public void onFailure(int statusCode,
			Header[] headers, Throwable throwable,
			JSONArray errorResponse) {
		super.onFailure(statusCode, headers, throwable,
				errorResponse);
		sendFailMsg(statusCode+"", "请求失败");
	}

	@Override
	public void onFailure(int statusCode,
			Header[] headers, Throwable throwable,
			JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable,
				errorResponse);
		sendFailMsg(statusCode+"", "请求失败");
	}

	private void sendFailMsg(String statusCode, String errorMsg) {
		if (listener != null) {
			listener.onFailure(statusCode, errorMsg);
		}
	}
}
