// Stand-in for the app's outside servers: the recycle API (api.recycle.example), the feedback
// server (feedback.recycle.example), the web pages and images (recycle.example) and the update
// server (update.obmedor.com). One in-process HTTP server (com.sun.net.httpserver) that the JVM
// reaches through http.proxyHost/http.proxyPort, so the app's URLs stay as written. It decodes the
// gpv parameter (com.obmedor.ABenchMark.JNILIB.decode) and keeps users, check codes, orders,
// feedback and the product list of products.csv in memory.
package com.obmedor.server;

import com.obmedor.ABenchMark.JNILIB;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class RecycleServer implements HttpHandler {
	static final String PRODUCTS_FILE = "stubs/com/obmedor/server/products.csv";

	private final HttpServer http;
	private final ExecutorService executor = Executors.newCachedThreadPool();
	private final Random random = new Random();
	private final List<Map<String, Object>> products = new ArrayList<>();
	private final Map<String, User> users = new HashMap<>();
	private final Map<String, Integer> checkCodes = new HashMap<>();
	private final Map<String, String> smsCodes = new HashMap<>();
	private final List<Map<String, String>> feedback = new ArrayList<>();
	private long nextUid = 10001;
	private long nextOrderId = 1;
	private int updateVersionCode;
	private String updateVersionName;
	private byte[] updateApk;
	private long updateTime;

	static class User {
		long uid;
		String username;
		String password;
		boolean online;
		List<Map<String, Object>> orders = new ArrayList<>();
	}

	private RecycleServer(int port) throws IOException {
		for (String line : Files.readAllLines(new File(PRODUCTS_FILE).toPath(), StandardCharsets.UTF_8)) {
			if (line.startsWith("#") || line.trim().isEmpty()) {
				continue;
			}
			String[] f = line.split(",");
			Map<String, Object> p = new LinkedHashMap<>();
			p.put("id", Long.valueOf(f[0]));
			p.put("parentid", Long.valueOf(f[1]));
			p.put("brand", f[2]);
			p.put("model", f[3]);
			p.put("hsb_itemid", Long.valueOf(f[4]));
			p.put("hsb_maxprice", Double.valueOf(f[5]));
			p.put("hsb_minprice", Double.valueOf(f[6]));
			p.put("hsb_count", Long.valueOf(f[7]));
			p.put("hsb_picurl", f[8]);
			products.add(p);
		}
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this);
		http.setExecutor(executor);
		http.start();
	}

	/**
	 * Starts on a free loopback port and points this JVM's http proxy at it.
	 */
	public static RecycleServer start() {
		RecycleServer server;
		try {
			server = new RecycleServer(0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		return server;
	}

	public void stop() {
		if (String.valueOf(getPort()).equals(System.getProperty("http.proxyPort"))) {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
		http.stop(0);
		executor.shutdownNow();
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	/**
	 * The SMS code last sent to this mobile (SMS cannot arrive here), or null.
	 */
	public synchronized String checkCodeFor(String mobile) {
		return smsCodes.get(mobile);
	}

	public synchronized List<Map<String, String>> getFeedback() {
		return new ArrayList<>(feedback);
	}

	public synchronized void publishUpdate(int versionCode, String versionName, byte[] apk) {
		updateVersionCode = versionCode;
		updateVersionName = versionName;
		updateApk = apk;
		updateTime = System.currentTimeMillis() / 1000 * 1000;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			URI uri = exchange.getRequestURI();
			String host = uri.getHost() != null ? uri.getHost()
					: exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
			String path = uri.getPath();
			Map<String, String> params = new HashMap<>();
			parse(uri.getRawQuery(), params, true);
			String route = host + path + "?" + (params.containsKey("act") ? params.get("act") : params.get("m"));
			parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params, true);
			if (params.containsKey("gpv")) {
				parse(JNILIB.decode(params.get("gpv")), params, false);
			}
			if (path.endsWith(".png")) {
				send(exchange, 200, "image/png", png(path));
			} else if (host.equals("update.obmedor.com") && path.equals("/arecycle/version.json")) {
				String update = versionJson();
				send(exchange, update == null ? 404 : 200, "application/json", bytes(update == null ? "" : update));
			} else if (host.equals("update.obmedor.com") && updateApk != null
					&& path.equals("/arecycle/ARecycle-" + updateVersionName + ".apk")) {
				sendFile(exchange);
			} else if (route.equals("recycle.example/web/?productparam")) {
				String page = detailPage(params);
				send(exchange, page == null ? 404 : 200, "text/html; charset=utf-8", bytes(page == null ? "No such phone" : page));
			} else {
				String answer = answer(route, params);
				send(exchange, answer == null ? 404 : 200, "text/plain; charset=utf-8", bytes(answer == null ? "" : answer));
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", bytes(String.valueOf(e)));
		}
	}

	private synchronized String answer(String route, Map<String, String> p) {
		switch (route) {
		case "api.recycle.example/proMoudule/?getmnw":
			Map<String, Object> match = matchPhone(p.get("brand"), p.get("model"));
			return match == null ? json(map("isdata", 0)) : json(map("isdata", 1, "data", match));
		case "api.recycle.example/proMoudule/?getproducts":
			Map<Object, Map<String, Object>> brands = new LinkedHashMap<>();
			for (Map<String, Object> product : products) {
				brands.put(product.get("parentid"), map("id", product.get("parentid"), "brand", product.get("brand")));
			}
			return json(map("return_brands", new ArrayList<>(brands.values()), "return_models", products));
		case "api.recycle.example/i/?checkcode":
			return checkCode(p.get("checktype"), p.get("mobile"), p.get("checkcode"));
		case "api.recycle.example/i/?register":
			return register(p.get("username"), p.get("password"), p.get("smscode"));
		case "api.recycle.example/i/?login":
			User user = users.get(p.get("username"));
			if (user == null || !user.password.equals(p.get("password"))) {
				return status(0, "Wrong account or password");
			}
			user.online = true;
			return json(map("status", 1, "desc", "Logged in", "uid", user.uid, "avatar", avatarUrl(user)));
		case "api.recycle.example/i/?logout":
			user = users.get(p.get("username"));
			if (user == null || !user.online) {
				return status(0, "Not logged in");
			}
			user.online = false;
			return status(1, "Logged out");
		case "api.recycle.example/i/?useredit":
			user = users.get(p.get("username"));
			if (user == null || p.get("smscode") == null || !p.get("smscode").equals(smsCodes.get(user.username))) {
				return status(0, "Wrong account or check code");
			}
			user.password = p.get("newpw");
			return status(1, "Password changed");
		case "api.recycle.example/web/?orderlist":
			return orderList(p);
		case "recycle.example/web/?confirmorder":
			return confirmOrder(p.get("itemid"), p.get("uid"));
		case "feedback.recycle.example/proMoudule/index.php?feedback":
			if (p.get("feedback") == null || p.get("feedback").isEmpty()) {
				return "0";
			}
			feedback.add(p);
			return "1";
		default:
			return null;
		}
	}

	/**
	 * Brand equal and one of the "|"-separated model names equal, both ignoring case.
	 */
	private Map<String, Object> matchPhone(String brand, String model) {
		for (Map<String, Object> product : products) {
			if (((String) product.get("brand")).equalsIgnoreCase(brand)) {
				for (String name : ((String) product.get("model")).split("\\|")) {
					if (name.equalsIgnoreCase(model)) {
						return product;
					}
				}
			}
		}
		return null;
	}

	/**
	 * "checkcode" issues a check code for the mobile; "checkSMS" with that code sends the SMS code
	 * that register and useredit ask for.
	 */
	private String checkCode(String checktype, String mobile, String checkcode) {
		if (mobile == null || mobile.isEmpty()) {
			return status(0, "No mobile number");
		}
		if ("checkcode".equals(checktype)) {
			int code = 1000 + random.nextInt(9000);
			checkCodes.put(mobile, code);
			return json(map("status", 1, "checkcode", code));
		}
		if ("checkSMS".equals(checktype) && checkcode != null && checkcode.equals(String.valueOf(checkCodes.get(mobile)))) {
			smsCodes.put(mobile, String.valueOf(100000 + random.nextInt(900000)));
			return status(1, "The code has been sent to " + mobile);
		}
		return status(0, "Wrong check code");
	}

	private String register(String username, String password, String smscode) {
		if (username == null || password == null || users.containsKey(username)) {
			return status(0, "This account is already registered");
		}
		// The older register screen sends an account and password only; a code, when sent, must be
		// the one sent to that mobile.
		if (smscode != null && !smscode.equals(smsCodes.get(username))) {
			return status(0, "Wrong check code");
		}
		User user = new User();
		user.uid = nextUid++;
		user.username = username;
		user.password = password;
		users.put(username, user);
		return status(1, "Registered");
	}

	/**
	 * The detail page's "Confirm order": an order for the phone of that itemid in that user's list.
	 */
	private String confirmOrder(String itemid, String uid) {
		User user = userByUid(uid);
		Map<String, Object> product = productByItemid(itemid);
		if (user == null || product == null) {
			return status(0, user == null ? "Please log in" : "No such phone");
		}
		user.orders.add(order(user, product));
		return status(1, "Order placed");
	}

	private Map<String, Object> order(User user, Map<String, Object> product) {
		long id = nextOrderId++;
		Date now = new Date();
		return map("id", String.valueOf(id),
				"ordersno", new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + String.format(Locale.US, "%06d", id),
				"uid", String.valueOf(user.uid),
				"hsb_name", product.get("brand") + " " + ((String) product.get("model")).replace('|', ' '),
				"picurl", product.get("hsb_picurl"),
				"hope_prices", String.format(Locale.US, "%.0f", product.get("hsb_maxprice")),
				"quotation_price", String.format(Locale.US, "%.0f", product.get("hsb_minprice")),
				"create_time", String.valueOf(now.getTime() / 1000),
				"create_date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(now),
				"order_status", "1",
				"order_status_str", "Waiting for the phone",
				"payby", "Alipay");
	}

	private User userByUid(String uid) {
		for (User user : users.values()) {
			if (String.valueOf(user.uid).equals(uid)) {
				return user;
			}
		}
		return null;
	}

	private Map<String, Object> productByItemid(String itemid) {
		for (Map<String, Object> product : products) {
			if (String.valueOf(product.get("hsb_itemid")).equals(itemid)) {
				return product;
			}
		}
		return null;
	}

	private String orderList(Map<String, String> p) {
		User user = userByUid(p.get("uid"));
		if (user == null) {
			return json(map("ret", 1, "errcode", "401", "errstr", "Please log in"));
		}
		int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
		int size = Math.max(1, Integer.parseInt(p.getOrDefault("pagesize", "10")));
		int from = Math.min(user.orders.size(), (page - 1) * size);
		List<Map<String, Object>> list = user.orders.subList(from, Math.min(user.orders.size(), from + size));
		return json(map("ret", 0, "errcode", "0", "errstr", "", "data", map("pagecount", (user.orders.size() + size - 1) / size,
				"page", page, "pagesize", size, "count", String.valueOf(user.orders.size()), "orderlist", list)));
	}

	private synchronized String detailPage(Map<String, String> p) {
		Map<String, Object> product = productByItemid(p.get("itemid"));
		if (product == null) {
			return null;
		}
		String name = esc(product.get("brand") + " " + ((String) product.get("model")).replace('|', ' '));
		User user = userByUid(p.get("uid"));
		boolean loggedIn = user != null && user.online;
		// The page places the order with the server first, then tells the app through the bridge.
		String orderUrl = "http://recycle.example/web/?act=confirmorder&itemid=" + product.get("hsb_itemid") + "&uid=" + p.get("uid");
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title>"
				+ (loggedIn ? "<script>var orderUrl = \"" + orderUrl + "\";\nfunction confirmOrder() {\n"
						+ "  fetch(orderUrl, {method: \"POST\"}).then(function (r) { return r.json(); }).then(function (answer) {\n"
						+ "    if (answer.status == 1) { android.confirmOrder(); } else { alert(answer.desc); }\n"
						+ "  });\n}</script>" : "")
				+ "</head><body>"
				+ "<img src=\"" + esc((String) product.get("hsb_picurl")) + "\"><h1>" + name + "</h1>"
				+ String.format(Locale.US, "<p>Recycle price: %.0f - %.0f</p>", product.get("hsb_minprice"), product.get("hsb_maxprice"))
				+ "<p>" + ("1".equals(p.get("itemidfrom")) ? "Matched to this phone" : "Chosen from the price list") + "</p>"
				+ (loggedIn ? "<p>Account: " + esc(p.get("mobile")) + "</p><button onclick=\"confirmOrder()\">Confirm order</button>"
						: "<button onclick=\"android.toLogin()\">Log in to sell</button>")
				+ "<button onclick=\"android.backToHome()\">Home</button></body></html>";
	}

	private synchronized String versionJson() {
		if (updateApk == null) {
			return null;
		}
		return json(map("versionCode", updateVersionCode, "versionName", updateVersionName,
				"url", "http://update.obmedor.com/arecycle/ARecycle-" + updateVersionName + ".apk",
				"title", "ARecycle " + updateVersionName));
	}

	/**
	 * Serves the published APK, a single "bytes=start-[end]" Range as 206; HEAD gets the headers.
	 */
	private void sendFile(HttpExchange exchange) throws IOException {
		byte[] apk;
		long time;
		synchronized (this) {
			apk = updateApk;
			time = updateTime;
		}
		SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		exchange.getResponseHeaders().set("Last-Modified", format.format(new Date(time)));
		exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
		exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
		int start = 0;
		int end = apk.length - 1;
		int code = 200;
		String range = exchange.getRequestHeaders().getFirst("Range");
		if (range != null && range.startsWith("bytes=")) {
			String[] bounds = range.substring(6).split("-", 2);
			start = Integer.parseInt(bounds[0].trim());
			if (!bounds[1].trim().isEmpty()) {
				end = Math.min(end, Integer.parseInt(bounds[1].trim()));
			}
			if (start > end) {
				exchange.getResponseHeaders().set("Content-Range", "bytes */" + apk.length);
				send(exchange, 416, null, new byte[0]);
				return;
			}
			code = 206;
			exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + apk.length);
		}
		byte[] body = new byte[end - start + 1];
		System.arraycopy(apk, start, body, 0, body.length);
		send(exchange, code, null, body);
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		if (type != null) {
			exchange.getResponseHeaders().set("Content-Type", type);
		}
		if ("HEAD".equals(exchange.getRequestMethod())) {
			exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
			exchange.sendResponseHeaders(code, -1);
		} else {
			exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
		}
		exchange.close();
	}

	/**
	 * A small one-color PNG whose color follows the path, for the picurl and avatar addresses.
	 */
	private static byte[] png(String path) throws IOException {
		BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
		int rgb = path.hashCode() & 0xffffff;
		for (int y = 0; y < 48; y++) {
			for (int x = 0; x < 48; x++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static String avatarUrl(User user) {
		return "http://recycle.example/avatar/" + user.uid + ".png";
	}

	private static void parse(String text, Map<String, String> into, boolean urlEncoded) {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			if (urlEncoded) {
				name = URLDecoder.decode(name, StandardCharsets.UTF_8);
				value = URLDecoder.decode(value, StandardCharsets.UTF_8);
			}
			into.put(name, value);
		}
	}

	private static String status(int status, String desc) {
		return json(map("status", status, "desc", desc));
	}

	private static Map<String, Object> map(Object... keysAndValues) {
		Map<String, Object> map = new LinkedHashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	static String json(Object value) {
		if (value == null || value instanceof Number || value instanceof Boolean) {
			return String.valueOf(value);
		}
		StringBuilder sb = new StringBuilder();
		if (value instanceof Map) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
				sb.append(sb.length() == 0 ? "{" : ",").append(json(e.getKey())).append(':').append(json(e.getValue()));
			}
			return sb.length() == 0 ? "{}" : sb.append('}').toString();
		}
		if (value instanceof List) {
			for (Object item : (List<?>) value) {
				sb.append(sb.length() == 0 ? "[" : ",").append(json(item));
			}
			return sb.length() == 0 ? "[]" : sb.append(']').toString();
		}
		sb.append('"');
		for (char c : value.toString().toCharArray()) {
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 0x20) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.append('"').toString();
	}

	private static String esc(String text) {
		return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}

	private static byte[] bytes(String text) {
		return text.getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * Standalone run: RecycleServer [port], from the project directory (it reads products.csv).
	 */
	public static void main(String[] args) throws IOException {
		RecycleServer server = new RecycleServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Recycle server stand-in on 127.0.0.1:" + server.getPort()
				+ "; use it as the HTTP proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.getPort() + ")");
	}
}
