/*
 * Runs each request class against a local StubServer over real HTTP and checks what reaches the
 * listener. answer hands a Recorder to a request and idles Robolectric's main looper until a
 * callback fills it. The server is started once for the whole class, so the follow state it keeps
 * in memory lasts across tests.
 */
package com.telsario.grapefruitreader.http.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.loopj.android.http.RequestParams;
import com.telsario.grapefruitreader.ChatReaderApplication;
import com.telsario.grapefruitreader.bean.AddMoneyInfo;
import com.telsario.grapefruitreader.bean.AuthorInfo;
import com.telsario.grapefruitreader.http.HttpComm;

import java.net.URI;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/**
 * 请求类经由替身服务端的测试；Robolectric按清单启动应用。
 */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {

	private static StubServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// The property must carry an explicit port, since getPort returns -1 without one. The URL
		// built in followAndUnfollow also assumes the host ends with a slash.
		server = new StubServer(URI.create(System.getProperty("grapefruitreader.host")).getPort(), "stubs/data.txt");
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Test
	public void rechargeRecords() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof ChatReaderApplication);
		ChatReaderApplication.userInfo.username = "reader01";
		// Page 2 of size 2 with pageCount 2 and one item means three matching records: ceil(3/2) =
		// 2 pages, and page 2 holds only the third.
		Object[] records = answer(r -> new AddMoneyInfoRequest().getAddMoneyInfos(page("2", "2"), r));
		assertEquals("加载成功!", records[2]);
		assertEquals(2, records[3]);
		AddMoneyInfo last = (AddMoneyInfo) ((List<?>) records[4]).get(0);
		assertEquals(1, ((List<?>) records[4]).size());
		assertArrayEquals(new String[] {"20261210004", "100", "2026-12-10 20:45:00"},
				new String[] {last.orderid, last.amount, last.time});
		// An index that is not a number makes the server's parseInt throw, so it answers HTTP 400,
		// which reaches the listener as onFailure.
		assertArrayEquals(new Object[] {"onFailure", "400", "请求失败"},
				answer(r -> new AddMoneyInfoRequest().getAddMoneyInfos(page("x", "2"), r)));
		// With no username the server refuses with ret_code 0, which arrives through the
		// single-item onSuccess with a null item, not through onFailure. Clearing the static field
		// also leaves later tests logged out.
		ChatReaderApplication.userInfo.username = null;
		assertArrayEquals(new Object[] {"onSuccess", "0", "请先登录", null},
				answer(r -> new AddMoneyInfoRequest().getAddMoneyInfos(page("1", "2"), r)));
	}

	@Test
	public void authorDetails() throws Exception {
		AuthorInfo reader = (AuthorInfo) answer(r -> new AuthorInfoRequest().getAuthorInfo("1001", r))[3];
		assertArrayEquals(new String[] {"1001", "柚子读者", "男", "icon/1001.png", "北京", "爱读小说的人"},
				new String[] {reader.userid, reader.nickname, reader.sex, reader.icon, reader.city, reader.introduce});
		assertArrayEquals(new Object[] {"onSuccess", "0", "用户不存在", null},
				answer(r -> new AuthorInfoRequest().getAuthorInfo("9999", r)));
		// ret_code is 1, but userinfo is an array instead of an object, so only the parsing can
		// fail.
		JSONObject unparsable = new JSONObject("{\"ret_result\":{\"ret_code\":1,\"ret_message\":\"获取成功\"},\"userinfo\":[]}");
		assertArrayEquals(new Object[] {"onFailure", "0", "数据解析失败!"}, answer(r -> {
			AuthorInfoRequest request = new AuthorInfoRequest();
			request.getAuthorInfo("1001", r);
			// The request only attaches the listener. This direct call fills the recorder at once,
			// so answer returns its result without waiting for the real reply.
			request.onSuccess(200, null, unparsable);
		}));
	}

	@Test
	public void followAndUnfollow() throws Exception {
		// These calls depend on their order: the second add of the same pair is refused, and the
		// cancel then succeeds.
		assertArrayEquals(new Object[] {"success", 1, "关注成功"}, follow(HttpComm.ADDFOLLOWER_URL));
		assertArrayEquals(new Object[] {"fail", 0, "已经关注该用户"}, follow(HttpComm.ADDFOLLOWER_URL));
		assertArrayEquals(new Object[] {"success", 1, "取消关注成功"}, follow(HttpComm.CANCELFOLLOWER_URL));
		// No server context matches this path, so the HTTP server answers 404.
		assertArrayEquals(new Object[] {"fail", 404, "修改信息接口失败"},
				follow(System.getProperty("grapefruitreader.host") + "User/Follower/Remove.aspx"));
	}

	/** reader01关注或取消关注1002，参数同界面所传 */
	private static Object[] follow(String url) throws InterruptedException {
		RequestParams params = new RequestParams();
		params.put("UN", "reader01");
		params.put("UserId", "1002");
		return answer(r -> new AttentionOrCancelRequest().post(url, params, r));
	}

	private static RequestParams page(String index, String size) {
		RequestParams params = new RequestParams();
		params.put("PageIndex", index);
		params.put("PageSize", size);
		return params;
	}

	/** 发出请求，等主线程的回调，返回回调的方法名和参数 */
	private static Object[] answer(Consumer<Recorder> request) throws InterruptedException {
		Recorder recorder = new Recorder();
		request.accept(recorder);
		// Polls up to 200 times at 50 ms each, about 10 s in all. Idling the main looper runs the
		// callbacks that the response handler posted there.
		for (int i = 0; recorder.args == null && i < 200; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		assertNotNull("没有回调", recorder.args);
		return recorder.args;
	}

	/**
	 * Keeps only the latest callback. Each method overwrites args with the method name first, so
	 * assertions can compare whole arrays.
	 */
	private static class Recorder implements DataLoadedListener, AttentionOrCancelRequest.AttentionOrCancelListener {

		/**
		 * Null until a callback runs; answer treats null as still waiting.
		 */
		Object[] args;

		public void onSuccess(String code, String msg, int pageCount, List<?> list) {
			args = new Object[] {"onSuccess", code, msg, pageCount, list};
		}

		public void onSuccess(String code, String msg, Object item) {
			args = new Object[] {"onSuccess", code, msg, item};
		}

		public void onFailure(String code, String msg) {
			args = new Object[] {"onFailure", code, msg};
		}

		public void success(int statusCode, String msg) {
			args = new Object[] {"success", statusCode, msg};
		}

		public void fail(int statusCode, String msg) {
			args = new Object[] {"fail", statusCode, msg};
		}
	}
}
