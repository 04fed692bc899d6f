/*
 * Callback contract for loaders: a paged list, a single item, or a failure, each with a code and a
 * message.
 */
package com.telsario.grapefruitreader.http.request;

import java.util.List;

/**
 * 数据加载回调
 */
public interface DataLoadedListener {

	void onSuccess(String code, String msg, int pageCount, List<?> list);

	void onSuccess(String code, String msg, Object item);

	void onFailure(String code, String msg);

}
