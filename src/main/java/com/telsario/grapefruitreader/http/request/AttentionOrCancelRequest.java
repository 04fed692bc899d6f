/*
 * Posts a follow or unfollow request to whatever URL the caller gives and reports the outcome
 * through AttentionOrCancelListener. post records the listener before sending, and every failure
 * path reaches the listener's fail method through sendEroMsg.
 */
package com.telsario.grapefruitreader.http.request;

import com.telsario.pzlibrary.http.request.PZAsynnClientJson;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关注/取消关注的接口请求类
 * 
 */
public class AttentionOrCancelRequest extends PZAsynnClientJson {

	private AttentionOrCancelListener mListener;

	/**
	 * 接口请求
	 * @param url 接口地址
	 * @param requestParams 请求参数
	 * @param listener 结果回调
	 * @return 请求句柄
	 */
	public RequestHandle post(String url, RequestParams requestParams,
			AttentionOrCancelListener listener) {
		this.mListener = listener;
		return super.post(url, requestParams);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		if (mListener != null) {
			sendEroMsg(statusCode, "修改信息接口失败");
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		sendEroMsg(statusCode, "修改信息接口失败");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		try {
			if(response == null){
				sendEroMsg(statusCode, "数据加载失败");
				return;
			} else {
				JSONObject ret_result = (JSONObject)response.get("ret_result");

				int ret_code = ret_result.getInt("ret_code");
				String ret_message = ret_result.getString("ret_message");
				// A ret_code of 0 is routed to fail with the server's message, and any other code
				// reaches success. A missing ret_result, ret_code or ret_message throws
				// JSONException and is reported as code 0.
				if(ret_code == 0){
					sendEroMsg(ret_code, ret_message);
					return;
				}
				if(mListener != null){
					mListener.success(ret_code, ret_message);
				}

			}
		}  catch(JSONException je) {
			sendEroMsg(0, "数据解析失败!");
		} catch(Exception e) {
			sendEroMsg(0, "数据解析失败!");
		}
	}
	
	/**
	 * It is public and null-checked, so callers may invoke it even before post has set a listener;
	 * in that case it does nothing.
	 */
	public void sendEroMsg(int statusCode,String eroMsg) {
		if(mListener != null) {
			mListener.fail(statusCode, eroMsg);
		}
	}

	/**
	 * 关注或取消关注回调事件
	 *
	 */
	public interface AttentionOrCancelListener {
		void success(int statusCode, String msg);
		void fail(int statusCode, String msg);
	}

}
