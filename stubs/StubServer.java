/*
 * 替身服务端（stand-in）：应用真正的服务端无法获得，这里只实现请求类调用的地址，
 * 不是原服务端的代码。用户和充值记录从数据文件（stubs/data.txt）读入，关注
 * 保存在内存中，每个回复都由这些数据和请求参数算出。
 * 单独启动：java stubs/StubServer.java PORT DATAFILE
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {

	/** UserId -> user|UserId|UN|nickname|sex|icon|city|introduce */
	private final Map<String, String[]> users = new HashMap<>();

	/** order|UN|orderid|amount|time|Status */
	private final List<String[]> orders = new ArrayList<>();

	/** UN|UserId */
	private final Set<String> follows = new HashSet<>();

	private final HttpServer server;

	public StubServer(int port, String dataFile) throws IOException {
		for (String line : Files.readAllLines(Paths.get(dataFile), UTF_8)) {
			String[] fields = line.split("\\|", -1);
			if (fields[0].equals("user")) {
				users.put(fields[1], fields);
			} else if (fields[0].equals("order")) {
				orders.add(fields);
			}
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/User/Order/List.aspx", ex -> answer(ex, this::orderList));
		server.createContext("/User/Detail.aspx", ex -> answer(ex, this::detail));
		server.createContext("/User/Follower/Add.aspx", ex -> answer(ex, p -> follow(p, true)));
		server.createContext("/User/Follower/Cancel.aspx", ex -> answer(ex, p -> follow(p, false)));
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		new StubServer(Integer.parseInt(args[0]), args[1]);
		System.out.println("替身服务端: http://127.0.0.1:" + args[0] + "/");
	}

	/** 充值记录：UN、Status、PageIndex（从1起，默认1）、PageSize（默认10） */
	private String orderList(Map<String, String> p) {
		String un = p.getOrDefault("UN", "");
		if (un.isEmpty()) {
			return refuse("请先登录");
		}
		int index = Integer.parseInt(p.getOrDefault("PageIndex", "1"));
		int size = Integer.parseInt(p.getOrDefault("PageSize", "10"));
		List<String> items = new ArrayList<>();
		for (String[] o : orders) {
			if (o[1].equals(un) && o[5].equals(p.get("Status"))) {
				items.add(object("orderid", o[2], "amount", o[3], "time", o[4]));
			}
		}
		int count = items.size();
		List<String> page = items.subList(Math.min((index - 1) * size, count), Math.min(index * size, count));
		return "{" + result(1, "获取成功") + ",\"list\":{\"pagecount\":" + (count + size - 1) / size
				+ ",\"item\":[" + String.join(",", page) + "]}}";
	}

	/** 用户详情：UserId */
	private String detail(Map<String, String> p) {
		String[] u = users.get(p.get("UserId"));
		if (u == null) {
			return refuse("用户不存在");
		}
		return "{" + result(1, "获取成功") + ",\"userinfo\":" + object("userid", u[1], "nickname", u[3],
				"sex", u[4], "icon", u[5], "city", u[6], "introduce", u[7]) + "}";
	}

	/** 关注/取消关注：UN关注UserId */
	private String follow(Map<String, String> p, boolean add) {
		String un = p.getOrDefault("UN", "");
		if (un.isEmpty()) {
			return refuse("请先登录");
		}
		if (!users.containsKey(p.get("UserId"))) {
			return refuse("用户不存在");
		}
		String key = un + "|" + p.get("UserId");
		if (add ? !follows.add(key) : !follows.remove(key)) {
			return refuse(add ? "已经关注该用户" : "尚未关注该用户");
		}
		return "{" + result(1, add ? "关注成功" : "取消关注成功") + "}";
	}

	private void answer(HttpExchange ex, Function<Map<String, String>, String> handler) throws IOException {
		int status = 200;
		String body;
		try {
			body = handler.apply(params(ex));
		} catch (RuntimeException e) {
			status = 400;
			body = "参数错误";
		}
		byte[] bytes = body.getBytes(UTF_8);
		ex.getResponseHeaders().set("Content-Type", (status == 200 ? "application/json" : "text/plain") + "; charset=utf-8");
		ex.sendResponseHeaders(status, bytes.length);
		ex.getResponseBody().write(bytes);
		ex.close();
	}

	/** 查询串和表单正文中的参数 */
	private static Map<String, String> params(HttpExchange ex) throws IOException {
		String query = ex.getRequestURI().getRawQuery();
		String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
		Map<String, String> p = new HashMap<>();
		for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				p.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
			}
		}
		return p;
	}

	private static String refuse(String message) {
		return "{" + result(0, message) + "}";
	}

	private static String result(int code, String message) {
		return "\"ret_result\":{\"ret_code\":" + code + ",\"ret_message\":" + quote(message) + "}";
	}

	private static String object(String... pairs) {
		StringBuilder sb = new StringBuilder("{");
		for (int i = 0; i < pairs.length; i += 2) {
			sb.append(i == 0 ? "" : ",").append(quote(pairs[i])).append(':').append(quote(pairs[i + 1]));
		}
		return sb.append('}').toString();
	}

	private static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
