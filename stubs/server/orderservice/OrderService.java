// A stand-in for the app's order web service, which can't be had here. It answers the calls the app makes,
// following the API contract made from the app's code, and does the work on its own data: the start data
// comes from data.json next to this file, and changes live in memory while it runs. It also serves the
// pictures and the dashboard document its answers point to.
package orderservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OrderService {

	/** The path of Url_class.URL, under which every service method is called. */
	static final String SERVICE_PATH = "/service/FTWebServices.svc/";

	/** Rows per page of GetRepCustomerPaging; the app does not ask for a size. */
	static final int PAGE_SIZE = 10;

	private final JSONObject data;
	private final HttpServer server;
	private final ExecutorService executor;
	private final String rootUrl;

	private OrderService(JSONObject data) throws IOException {
		this.data = data;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		executor = Executors.newCachedThreadPool(runnable -> {
			Thread thread = new Thread(runnable, "order-service");
			thread.setDaemon(true);
			return thread;
		});
		server.setExecutor(executor);
		server.createContext("/", this::handle);
		server.start();
		rootUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	/** Starts a service on a free port of 127.0.0.1 with fresh data. */
	public static OrderService start() throws IOException {
		InputStream in = OrderService.class.getResourceAsStream("/orderservice/data.json");
		if (in == null) {
			in = new FileInputStream("stubs/server/orderservice/data.json");
		}
		try {
			return new OrderService(new JSONObject(new String(readAll(in), StandardCharsets.UTF_8)));
		} catch (JSONException e) {
			throw new IOException(e);
		} finally {
			in.close();
		}
	}

	/** The address to put in Url_class.URL, with the trailing slash. */
	public String baseUrl() {
		return rootUrl + SERVICE_PATH.substring(1);
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	/** Runs the service alone until it is killed. */
	public static void main(String[] args) throws IOException {
		System.out.println(start().baseUrl());
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			String lowerPath = path.toLowerCase(Locale.US);
			String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
			if (lowerPath.startsWith(SERVICE_PATH.toLowerCase(Locale.US))) {
				List<String> parts = new ArrayList<String>();
				for (String part : path.substring(SERVICE_PATH.length()).split("/")) {
					if (!part.isEmpty()) {
						parts.add(part);
					}
				}
				String answer;
				synchronized (this) {
					answer = parts.isEmpty() ? null : call(parts, parseObject(body));
				}
				if (answer == null) {
					send(exchange, 404, "text/plain; charset=utf-8", "No such method".getBytes(StandardCharsets.UTF_8));
				} else {
					send(exchange, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
				}
			} else if (lowerPath.startsWith("/images/") && lowerPath.endsWith(".png")) {
				send(exchange, 200, "image/png", Placeholders.png(48, 0x406080 ^ (lowerPath.hashCode() & 0x7f7f7f)));
			} else if (lowerPath.equals("/files/dashboard.pdf")) {
				// GET and POST alike: the app's download turns its GET into a POST.
				List<String> lines = new ArrayList<String>();
				synchronized (this) {
					JSONArray products = data.getJSONArray("Products");
					for (int i = 0; i < products.length(); i++) {
						JSONObject product = products.getJSONObject(i);
						lines.add(product.getString("ProductCode") + "   " + product.getString("ProductName")
								+ "   $" + money(product.getDouble("Price")));
					}
				}
				send(exchange, 200, "application/pdf", Placeholders.pdf("Product catalogue", lines));
			} else {
				send(exchange, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			exchange.close();
		}
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** Answers one service call; null when there is no such method. */
	private String call(List<String> parts, JSONObject request) throws Exception {
		int first = parts.size() > 1 ? intValue(parts.get(1)) : 0;
		int second = parts.size() > 2 ? intValue(parts.get(2)) : 0;
		switch (parts.get(0).toLowerCase(Locale.US)) {
		case "login":
			return login(request).toString();
		case "signup":
			return signup(request);
		case "getcountries":
			return wrap("GetCountriesResult", countries());
		case "getcountrystates":
			return wrap("GetCountryStatesResult", countryStates(first));
		case "getcustomerdetails":
			return customerDetails(first).toString();
		case "getrepcustomerpaging":
			return repCustomerPage(request).toString();
		case "getrepcustomer":
			return repCustomers(first).toString();
		case "getproductcategoryunits":
			return categoryUnits().toString();
		case "getproductcategories":
			return categories().toString();
		case "filterproducts":
			return wrap("FilterProductsResult", filterProducts(request));
		case "getspecialproducts":
			return specialProducts(first).toString();
		case "getspecialprice":
			return specialPriceOf(first, second).toString();
		case "addspecialprice":
			addSpecialPrice(request);
			return wrap("AddSpecialPriceResult", "0");
		case "getcustomerpantrylist":
			return pantryLists(first).toString();
		case "getpantrylistdetailsbyid":
			return pantryListItems(first, second).toString();
		case "addpantrylist":
			return wrap("AddPantryListResult", addPantryList(request));
		case "addpantrylistitems":
			addPantryListItem(request);
			return wrap("AddPantryListItemsResult", "0");
		case "deletepantrylist":
			deletePantryList(intValue(value(request, "ID")));
			return wrap("DeletePantryListResult", "0");
		case "deletepantrylistitem":
			remove("PantryListItems", "ID", intValue(value(request, "ID")));
			return wrap("DeletePantryListItemResult", "0");
		case "placeorder":
			return wrap("PlaceOrderResult", placeOrder(request));
		case "getorders":
			return orders(first).toString();
		case "getorderdetails":
			return orderDetails(first).toString();
		case "getcustomercomments":
			return comments("CustomerComments", first).toString();
		case "getproductcomments":
			return comments("ProductComments", first).toString();
		case "deletecustomercomments":
			remove("CustomerComments", "CommentId", intValue(value(request, "CommentID")));
			return wrap("DeleteCustomerCommentsResult", "0");
		case "deleteproductcomments":
			remove("ProductComments", "CommentId", intValue(value(request, "CommentID")));
			return wrap("DeleteProductCommentsResult", "0");
		default:
			return null;
		}
	}

	// Accounts

	private JSONArray login(JSONObject request) throws Exception {
		String email = text(value(request, "LoginEmail")).trim();
		JSONObject account = accountByEmail(email);
		if (email.isEmpty() || account == null
				|| !account.getString("Password").equals(text(value(request, "LoginPassword")))) {
			return new JSONArray().put(new JSONObject().put("Err", "Wrong username or password"));
		}
		JSONObject notice = data.getJSONObject("Notice");
		Calendar firstOrderDay = firstOrderDay(account, notice.getString("NoticeOrderCutOff"));
		int id = account.getInt("ID");
		JSONObject row = new JSONObject()
				.put("Err", status(account))
				.put("CustomerName", account.getString("CustomerName"))
				.put("IsRep", account.getBoolean("IsRep"))
				.put("ID", id)
				.put("LoginID", account.getInt("LoginID"))
				.put("DownloadUrl", rootUrl + "files/dashboard.pdf")
				.put("NoticeOrderCutOff", notice.getString("NoticeOrderCutOff"))
				.put("NoticeTitle", notice.getString("NoticeTitle"))
				.put("NoticeDesc", notice.getString("NoticeDesc"))
				.put("NoticeOrderCutOffDate",
						new SimpleDateFormat("EEEE dd MMMM", Locale.ENGLISH).format(firstOrderDay.getTime()))
				.put("NoticeOrderCutOffYear", String.valueOf(firstOrderDay.get(Calendar.YEAR)))
				.put("CustomerImage", customerImage(id))
				.put("IsNoticeEnabled", notice.getBoolean("IsNoticeEnabled"))
				.put("IsSundayOrdering", account.getBoolean("IsSundayOrdering"))
				.put("DeliveryCharges", account.getInt("DeliveryCharges"))
				.put("MinFreeDeliveryAmt", account.getInt("MinFreeDeliveryAmt"))
				.put("IsFreeDelivery", account.getBoolean("IsFreeDelivery"))
				.put("DaysPermitted", account.getJSONArray("DaysPermitted"));
		return new JSONArray().put(row);
	}

	/**
	 * The earliest delivery day: tomorrow before the cut-off time, else the day after, moved past the weekdays
	 * the account may not order for (and Sunday for customers without Sunday ordering).
	 */
	private static Calendar firstOrderDay(JSONObject account, String cutOffTime) throws Exception {
		Calendar cutOff = Calendar.getInstance();
		cutOff.setTime(new SimpleDateFormat("h:mm a", Locale.ENGLISH).parse(cutOffTime));
		Calendar day = Calendar.getInstance();
		boolean beforeCutOff = day.get(Calendar.HOUR_OF_DAY) * 60 + day.get(Calendar.MINUTE)
				< cutOff.get(Calendar.HOUR_OF_DAY) * 60 + cutOff.get(Calendar.MINUTE);
		day.add(Calendar.DATE, beforeCutOff ? 1 : 2);
		Set<Integer> blocked = new HashSet<Integer>();
		JSONArray days = account.getJSONArray("DaysPermitted");
		for (int i = 0; i < days.length(); i++) {
			blocked.add(days.getInt(i));
		}
		if (!account.getBoolean("IsRep") && !account.getBoolean("IsSundayOrdering")) {
			blocked.add(Calendar.SUNDAY);
		}
		for (int i = 0; i < 7 && blocked.contains(day.get(Calendar.DAY_OF_WEEK)); i++) {
			day.add(Calendar.DATE, 1);
		}
		return day;
	}

	/** "0" when a new customer is stored, "1" when the e-mail is taken or missing. */
	private String signup(JSONObject request) throws Exception {
		String email = text(value(request, "Email")).trim();
		if (email.isEmpty() || accountByEmail(email) != null) {
			return "1";
		}
		JSONObject account = new JSONObject()
				.put("ID", nextId("Accounts", "ID"))
				.put("LoginID", nextId("Accounts", "LoginID"))
				.put("IsRep", false)
				.put("RepId", 0)
				.put("Email", email)
				.put("Password", text(value(request, "LoginPassword")))
				.put("AlphaCode", "")
				.put("IsDisabled", false)
				.put("Phone2", "")
				.put("DeliveryCharges", 0)
				.put("MinFreeDeliveryAmt", 0)
				.put("IsFreeDelivery", true)
				.put("IsSundayOrdering", false)
				.put("DaysPermitted", new JSONArray());
		for (String key : new String[] {"CustomerName", "ContactName", "Address1", "Address2", "Suburb", "City",
				"PostCode", "StateName", "Phone1"}) {
			account.put(key, text(value(request, key)).trim());
		}
		for (String key : new String[] {"Address1", "Address2", "Suburb", "PostCode", "StateName"}) {
			account.put("Delivery" + key, account.getString(key));
		}
		data.getJSONArray("Accounts").put(account);
		return "0";
	}

	private JSONArray countries() throws Exception {
		JSONArray rows = new JSONArray();
		JSONArray countries = data.getJSONArray("Countries");
		for (int i = 0; i < countries.length(); i++) {
			JSONObject country = countries.getJSONObject(i);
			rows.put(new JSONObject().put("CountryID", country.getInt("CountryID"))
					.put("CountryName", country.getString("CountryName")));
		}
		return rows;
	}

	/** The states of a country after the placeholder the app treats as "no state". */
	private JSONArray countryStates(int countryId) throws Exception {
		JSONArray rows = new JSONArray().put(new JSONObject().put("StateID", 0).put("StateName", "Select State"));
		JSONObject country = find("Countries", "CountryID", countryId);
		if (country != null) {
			JSONArray states = country.getJSONArray("States");
			for (int i = 0; i < states.length(); i++) {
				rows.put(states.getJSONObject(i));
			}
		}
		return rows;
	}

	private JSONArray customerDetails(int id) throws Exception {
		JSONArray rows = new JSONArray();
		JSONObject account = find("Accounts", "ID", id);
		if (account != null) {
			JSONObject row = new JSONObject().put("CustomerImage", customerImage(id));
			for (String key : new String[] {"ContactName", "CustomerName", "DeliveryAddress1", "DeliveryAddress2",
					"DeliveryPostCode", "DeliveryStateName", "DeliverySuburb", "Address1", "Address2", "PostCode",
					"StateName", "Suburb", "City", "Phone1", "Phone2"}) {
				row.put(key, account.getString(key));
			}
			rows.put(row);
		}
		return rows;
	}

	/** The rep's customers matching the search text, by name. */
	private List<JSONObject> customersOf(int repId, String search) throws Exception {
		List<JSONObject> customers = new ArrayList<JSONObject>();
		JSONArray accounts = data.getJSONArray("Accounts");
		for (int i = 0; i < accounts.length(); i++) {
			JSONObject account = accounts.getJSONObject(i);
			if (!account.getBoolean("IsRep") && repId != 0 && account.getInt("RepId") == repId
					&& (contains(account.getString("CustomerName"), search)
							|| contains(account.getString("AlphaCode"), search))) {
				customers.add(account);
			}
		}
		Collections.sort(customers, (a, b) -> a.optString("CustomerName").compareToIgnoreCase(b.optString("CustomerName")));
		return customers;
	}

	private JSONArray repCustomerPage(JSONObject request) throws Exception {
		List<JSONObject> customers = customersOf(intValue(value(request, "CustomerId")),
				text(value(request, "SearchText")).trim());
		JSONArray rows = new JSONArray();
		int page = intValue(value(request, "PageIndex"));
		for (int i = Math.max(0, (page - 1) * PAGE_SIZE); page > 0 && i < Math.min(customers.size(), page * PAGE_SIZE); i++) {
			JSONObject customer = customers.get(i);
			rows.put(new JSONObject()
					.put("CustomerName", customer.getString("CustomerName"))
					.put("ID", customer.getInt("ID"))
					.put("Err", status(customer))
					.put("DeliveryCharges", customer.getInt("DeliveryCharges"))
					.put("MinFreeDeliveryAmt", customer.getInt("MinFreeDeliveryAmt"))
					.put("IsFreeDelivery", customer.getBoolean("IsFreeDelivery"))
					.put("CustomerImage", customerImage(customer.getInt("ID")))
					.put("AlphaCode", customer.getString("AlphaCode"))
					.put("TotalCount", customers.size()));
		}
		return rows;
	}

	private JSONArray repCustomers(int repId) throws Exception {
		JSONArray rows = new JSONArray();
		for (JSONObject customer : customersOf(repId, "")) {
			rows.put(new JSONObject()
					.put("CustomerName", customer.getString("CustomerName"))
					.put("ID", customer.getInt("ID"))
					.put("ContactName", customer.getString("ContactName"))
					.put("Err", status(customer))
					.put("CustomerImage", customerImage(customer.getInt("ID")))
					.put("AlphaCode", customer.getString("AlphaCode"))
					.put("IsSundayOrdering", customer.getBoolean("IsSundayOrdering")));
		}
		return rows;
	}

	// Catalogue

	private JSONArray categoryUnits() throws Exception {
		JSONArray rows = new JSONArray();
		JSONArray categoryUnits = data.getJSONArray("CategoryUnits");
		for (int i = 0; i < categoryUnits.length(); i++) {
			JSONObject category = categoryUnits.getJSONObject(i);
			JSONArray unitIds = category.getJSONArray("UnitIds");
			JSONArray units = new JSONArray();
			for (int j = 0; j < unitIds.length(); j++) {
				units.put(new JSONObject().put("UnitId", unitIds.getInt(j)).put("UnitName", unitName(unitIds.getInt(j))));
			}
			rows.put(new JSONObject().put("CategoryId", category.getInt("CategoryId")).put("CategoryUnits", units));
		}
		return rows;
	}

	/** The nested shape the live screens read, with the flat keys of the older screens on each entry. */
	private JSONArray categories() throws Exception {
		JSONArray rows = new JSONArray();
		JSONArray categories = data.getJSONArray("Categories");
		for (int i = 0; i < categories.length(); i++) {
			JSONObject category = categories.getJSONObject(i);
			JSONArray subCategories = category.getJSONArray("ProCategories");
			rows.put(new JSONObject()
					.put("Err", "")
					.put("ID", category.getInt("ID"))
					.put("MainCategoryName", category.getString("MainCategoryName"))
					.put("CategoryName", category.getString("MainCategoryName"))
					.put("CategoryID", category.getInt("ID"))
					.put("IsSubcategory", subCategories.length() > 0)
					.put("ProCategories", subCategories));
		}
		return rows;
	}

	/** The main category a (sub-)category belongs to. */
	private int mainCategoryOf(int categoryId) throws Exception {
		JSONArray categories = data.getJSONArray("Categories");
		for (int i = 0; i < categories.length(); i++) {
			JSONObject category = categories.getJSONObject(i);
			JSONArray subCategories = category.getJSONArray("ProCategories");
			for (int j = 0; j < subCategories.length(); j++) {
				if (subCategories.getJSONObject(j).getInt("CategoryID") == categoryId) {
					return category.getInt("ID");
				}
			}
		}
		return categoryId;
	}

	private JSONArray filterProducts(JSONObject request) throws Exception {
		int customerId = intValue(value(request, "CustomerId"));
		int mainCategoryId = intValue(value(request, "MainCategoryId"));
		int subCategoryId = intValue(value(request, "SubCategoryId"));
		int categoryId = intValue(value(request, "CategoryId"));
		int filterId = intValue(value(request, "FilterId"));
		String filterText = text(value(request, "FilterText")).trim();
		boolean onlySpecial = booleanValue(value(request, "IsSpecial"));
		JSONArray rows = new JSONArray();
		JSONArray products = data.getJSONArray("Products");
		for (int i = 0; i < products.length(); i++) {
			JSONObject product = products.getJSONObject(i);
			int productCategory = product.getInt("CategoryId");
			int productMain = mainCategoryOf(productCategory);
			if ((mainCategoryId == 0 || mainCategoryId == productCategory || mainCategoryId == productMain)
					&& (subCategoryId == 0 || subCategoryId == productCategory)
					&& (categoryId == 0 || categoryId == productCategory || categoryId == productMain)
					&& (filterId == 0 || filterId == product.getInt("FilterId"))
					&& (contains(product.getString("ProductName"), filterText)
							|| contains(product.getString("ProductCode"), filterText)
							|| contains(product.getString("Description"), filterText))
					&& (!onlySpecial || specialPrice(customerId, product.getInt("ID")) > 0)) {
				rows.put(productRow(product, customerId));
			}
		}
		return rows;
	}

	private JSONArray specialProducts(int customerId) throws Exception {
		JSONArray rows = new JSONArray();
		JSONArray products = data.getJSONArray("Products");
		for (int i = 0; i < products.length(); i++) {
			JSONObject product = products.getJSONObject(i);
			if (specialPrice(customerId, product.getInt("ID")) > 0) {
				rows.put(productRow(product, customerId));
			}
		}
		return rows;
	}

	/** A product as the customer sees it: SpecialPrice is exactly "0" when the customer has none. */
	private JSONObject productRow(JSONObject product, int customerId) throws Exception {
		int productId = product.getInt("ID");
		double specialPrice = specialPrice(customerId, productId);
		double companyPrice = product.getDouble("CompanyPrice");
		return new JSONObject()
				.put("ID", productId)
				.put("ProductName", product.getString("ProductName"))
				.put("ProductCode", product.getString("ProductCode"))
				.put("Description", product.getString("Description"))
				.put("Price", money(product.getDouble("Price")))
				.put("SpecialPrice", specialPrice > 0 ? money(specialPrice) : "0")
				.put("IsSpecial", specialPrice > 0)
				.put("CompanyPrice", companyPrice > 0 ? money(companyPrice) : "0")
				.put("IsAvailable", product.getBoolean("IsAvailable"))
				.put("UnitId", product.getInt("UnitId"))
				.put("UnitName", unitName(product.getInt("UnitId")))
				.put("CategoryId", product.getInt("CategoryId"))
				.put("FilterId", product.getInt("FilterId"))
				.put("FilterName", filterName(product.getInt("FilterId")))
				.put("ProductImageThumb", productImage(productId))
				.put("ProductComment", productComment(customerId, productId))
				.put("Err", "");
	}

	// Special prices

	/** The customer's special price of the product, 0 when there is none. */
	private double specialPrice(int customerId, int productId) throws Exception {
		JSONObject special = findSpecialPrice(customerId, productId);
		return special == null ? 0 : special.getDouble("SpecialPrice");
	}

	private JSONObject findSpecialPrice(int customerId, int productId) throws Exception {
		JSONArray specialPrices = data.getJSONArray("SpecialPrices");
		for (int i = 0; i < specialPrices.length(); i++) {
			JSONObject special = specialPrices.getJSONObject(i);
			if (special.getInt("CustomerId") == customerId && special.getInt("ProductId") == productId) {
				return special;
			}
		}
		return null;
	}

	/** With no special price, a row whose ids match no customer, as the app needs a row. */
	private JSONArray specialPriceOf(int customerId, int productId) throws Exception {
		double specialPrice = specialPrice(customerId, productId);
		JSONObject row = specialPrice > 0
				? new JSONObject().put("CustomerId", String.valueOf(customerId)).put("ProductId", String.valueOf(productId))
						.put("SpecialPrice", money(specialPrice))
				: new JSONObject().put("CustomerId", "0").put("ProductId", "0").put("SpecialPrice", "0");
		return new JSONArray().put(row);
	}

	/** Stores or replaces the price, for "this order only" too; a price of 0 or less removes it. */
	private void addSpecialPrice(JSONObject request) throws Exception {
		int customerId = intValue(value(request, "CustomerId"));
		int productId = intValue(value(request, "ProductId"));
		double price;
		try {
			price = Double.parseDouble(text(value(request, "SpecialPrice")).trim().replace("$", ""));
		} catch (NumberFormatException e) {
			return;
		}
		JSONObject special = findSpecialPrice(customerId, productId);
		if (special == null && price > 0) {
			data.getJSONArray("SpecialPrices").put(new JSONObject().put("CustomerId", customerId)
					.put("ProductId", productId).put("SpecialPrice", price));
		} else if (special != null && price > 0) {
			special.put("SpecialPrice", price);
		} else if (special != null) {
			JSONArray specialPrices = data.getJSONArray("SpecialPrices");
			for (int i = specialPrices.length() - 1; i >= 0; i--) {
				if (specialPrices.getJSONObject(i) == special) {
					specialPrices.remove(i);
				}
			}
		}
	}

	// Pantry lists

	/**
	 * The customer's lists, default ones first. When it has no list other than default ones, a "No Data" row
	 * follows, as the app's pickers need a non-default row.
	 */
	private JSONArray pantryLists(int customerId) throws Exception {
		JSONArray rows = new JSONArray();
		JSONArray others = new JSONArray();
		JSONArray lists = data.getJSONArray("PantryLists");
		for (int i = 0; i < lists.length(); i++) {
			JSONObject list = lists.getJSONObject(i);
			if (list.getInt("CustomerId") == customerId) {
				(list.getBoolean("IsDefault") ? rows : others).put(new JSONObject()
						.put("ID", list.getInt("ID"))
						.put("PantryListName", list.getString("PantryListName"))
						.put("IsDefault", list.getBoolean("IsDefault"))
						.put("Err", ""));
			}
		}
		for (int i = 0; i < others.length(); i++) {
			rows.put(others.getJSONObject(i));
		}
		if (others.length() == 0) {
			rows.put(new JSONObject().put("ID", 0).put("PantryListName", "").put("IsDefault", false).put("Err", "No Data"));
		}
		return rows;
	}

	private JSONArray pantryListItems(int pantryListId, int customerId) throws Exception {
		JSONArray rows = new JSONArray();
		JSONObject list = find("PantryLists", "ID", pantryListId);
		JSONArray items = data.getJSONArray("PantryListItems");
		for (int i = 0; list != null && list.getInt("CustomerId") == customerId && i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			JSONObject product = find("Products", "ID", item.getInt("ProductID"));
			if (item.getInt("PantryListID") == pantryListId && product != null) {
				JSONObject row = productRow(product, customerId);
				rows.put(row.put("ID", item.getInt("ID"))
						.put("ProductID", product.getInt("ID"))
						.put("Quantity", item.getInt("Quantity"))
						.put("UOM", row.getString("UnitName")));
			}
		}
		return rows.length() > 0 ? rows : new JSONArray().put(new JSONObject().put("Err", "No Data"));
	}

	/** "1" when the customer already has a list of that name, else "0" once the list is stored. */
	private String addPantryList(JSONObject request) throws Exception {
		int customerId = intValue(value(request, "CustomerID"));
		String name = text(value(request, "PantryListName")).trim();
		JSONArray lists = data.getJSONArray("PantryLists");
		for (int i = 0; i < lists.length(); i++) {
			JSONObject list = lists.getJSONObject(i);
			if (list.getInt("CustomerId") == customerId && list.getString("PantryListName").equalsIgnoreCase(name)) {
				return "1";
			}
		}
		lists.put(new JSONObject().put("ID", nextId("PantryLists", "ID")).put("CustomerId", customerId)
				.put("PantryListName", name).put("IsDefault", false));
		return "0";
	}

	/** Adds the product to the list, or sets its quantity when it is there already. */
	private void addPantryListItem(JSONObject request) throws Exception {
		int pantryListId = intValue(value(request, "PantryListID"));
		int productId = intValue(value(request, "ProductID"));
		int quantity = intValue(value(request, "Quantity"));
		if (find("PantryLists", "ID", pantryListId) == null || find("Products", "ID", productId) == null) {
			return;
		}
		JSONArray items = data.getJSONArray("PantryListItems");
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			if (item.getInt("PantryListID") == pantryListId && item.getInt("ProductID") == productId) {
				item.put("Quantity", quantity);
				return;
			}
		}
		items.put(new JSONObject().put("ID", nextId("PantryListItems", "ID")).put("PantryListID", pantryListId)
				.put("ProductID", productId).put("Quantity", quantity));
	}

	/** Deletes a list that is not a default one, with its items. */
	private void deletePantryList(int pantryListId) throws Exception {
		JSONObject list = find("PantryLists", "ID", pantryListId);
		if (list != null && !list.getBoolean("IsDefault")) {
			remove("PantryLists", "ID", pantryListId);
			remove("PantryListItems", "PantryListID", pantryListId);
		}
	}

	// Orders

	private JSONArray placeOrder(JSONObject request) throws Exception {
		int customerId = intValue(value(request, "CustomerId"));
		JSONObject customer = find("Accounts", "ID", customerId);
		if (customer == null || customer.getBoolean("IsRep")) {
			return new JSONArray().put(new JSONObject().put("OrderID", "0").put("Err", "Unknown customer"));
		}
		String comment = text(value(request, "Comment")).trim();
		int commentId = intValue(value(request, "CommentID"));
		if (commentId == 0 && !comment.isEmpty()) {
			commentId = saveCustomerComment(customerId, comment);
		}
		JSONArray lines = new JSONArray();
		JSONArray items = value(request, "OrderItems") instanceof JSONArray ? (JSONArray) value(request, "OrderItems") : new JSONArray();
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			int productId = intValue(value(item, "ProductId"));
			if (find("Products", "ID", productId) == null) {
				continue;
			}
			String lineComment = text(value(item, "Comment")).trim();
			if (!lineComment.isEmpty()) {
				saveProductComment(customerId, productId, lineComment);
			}
			lines.put(new JSONObject()
					.put("ProductId", productId)
					.put("Price", doubleValue(value(item, "Price")))
					.put("Quantity", doubleValue(value(item, "Quantity")))
					.put("IsSpecialPrice", booleanValue(value(item, "IsSpecialPrice")) || specialPrice(customerId, productId) > 0)
					.put("Comment", lineComment)
					.put("OrderUnitId", intValue(value(item, "OrderUnitId")))
					.put("ProductWeight", text(value(item, "ProductWeight"), "0"))
					.put("WeightName", text(value(item, "WeightName"), "0"))
					.put("WeightDescription", text(value(item, "WeightDescription"), "0"))
					.put("IsPieceOrWeight", text(value(item, "IsPieceOrWeight"), "N")));
		}
		String orderDate = text(value(request, "OrderDate")).trim();
		int orderId = nextId("Orders", "OrderID");
		data.getJSONArray("Orders").put(new JSONObject()
				.put("OrderID", orderId)
				.put("CustomerId", customerId)
				.put("RepId", intValue(value(request, "RepId")))
				.put("LoginID", intValue(value(request, "LoginID")))
				.put("IsCreatedByRepUser", booleanValue(value(request, "IsCreatedByRepUser")))
				.put("OrderDate", orderDate.isEmpty() ? new SimpleDateFormat("MM-dd-yyyy", Locale.US).format(new java.util.Date()) : orderDate)
				.put("PONumber", text(value(request, "PONumber")))
				.put("CommentID", commentId)
				.put("Comment", comment)
				.put("CutOffTime", text(value(request, "CutOffTime")))
				.put("DeliveryCharges", text(value(request, "DeliveryCharges")))
				.put("OrderItems", lines));
		return new JSONArray().put(new JSONObject().put("OrderID", String.valueOf(orderId)).put("Err", ""));
	}

	/** The customer's orders, newest first; Price is the sum of the lines. */
	private JSONArray orders(int customerId) throws Exception {
		JSONArray rows = new JSONArray();
		JSONArray orders = data.getJSONArray("Orders");
		for (int i = orders.length() - 1; i >= 0; i--) {
			JSONObject order = orders.getJSONObject(i);
			if (order.getInt("CustomerId") == customerId) {
				double total = 0;
				JSONArray lines = order.getJSONArray("OrderItems");
				for (int j = 0; j < lines.length(); j++) {
					total += lines.getJSONObject(j).getDouble("Price") * lines.getJSONObject(j).getDouble("Quantity");
				}
				rows.put(new JSONObject()
						.put("OrderDate", order.getString("OrderDate"))
						.put("CartID", order.getInt("OrderID"))
						.put("Price", money(total))
						.put("Comment", order.getString("Comment"))
						.put("CommentID", order.getInt("CommentID"))
						.put("Err", ""));
			}
		}
		return rows;
	}

	/** The order's lines; SpecialPrice is the unit price charged, Price the list price. */
	private JSONArray orderDetails(int orderId) throws Exception {
		JSONArray rows = new JSONArray();
		JSONObject order = find("Orders", "OrderID", orderId);
		JSONArray lines = order == null ? new JSONArray() : order.getJSONArray("OrderItems");
		for (int i = 0; i < lines.length(); i++) {
			JSONObject line = lines.getJSONObject(i);
			JSONObject product = find("Products", "ID", line.getInt("ProductId"));
			int orderUnitId = line.getInt("OrderUnitId");
			double companyPrice = product.getDouble("CompanyPrice");
			rows.put(new JSONObject()
					.put("ProductId", product.getInt("ID"))
					.put("ProCode", product.getString("ProductCode"))
					.put("ProName", product.getString("ProductName"))
					.put("ProDescription", product.getString("Description"))
					.put("ProComment", line.getString("Comment"))
					.put("ProThumbImage", productImage(product.getInt("ID")))
					.put("Quantity", line.getDouble("Quantity"))
					.put("Price", money(product.getDouble("Price")))
					.put("SpecialPrice", money(line.getDouble("Price")))
					.put("IsSpecialPrice", line.getBoolean("IsSpecialPrice"))
					.put("CompanyPrice", companyPrice > 0 ? money(companyPrice) : "0")
					.put("IsAvailable", product.getBoolean("IsAvailable"))
					.put("UnitName", unitName(product.getInt("UnitId")))
					.put("OrderUnitName", unitName(orderUnitId == 0 ? product.getInt("UnitId") : orderUnitId))
					.put("CategoryId", product.getInt("CategoryId"))
					.put("FilterName", filterName(product.getInt("FilterId")))
					.put("IsPieceOrWeight", line.optString("IsPieceOrWeight", "N"))
					.put("ProductWeight", line.optString("ProductWeight", "0"))
					.put("WeightName", line.optString("WeightName", "0"))
					.put("WeightDescription", line.optString("WeightDescription", "0"))
					.put("Err", ""));
		}
		return rows;
	}

	// Comments

	/** Rows of CustomerComments or ProductComments of one customer. */
	private JSONArray comments(String listName, int customerId) throws Exception {
		JSONArray rows = new JSONArray();
		JSONArray comments = data.getJSONArray(listName);
		for (int i = 0; i < comments.length(); i++) {
			JSONObject comment = comments.getJSONObject(i);
			if (comment.getInt("CustomerId") == customerId) {
				JSONObject row = new JSONObject().put("CommentId", comment.getInt("CommentId"))
						.put("Comment", comment.getString("Comment"));
				if (comment.has("ProductId")) {
					row.put("ProductId", comment.getInt("ProductId"));
				}
				rows.put(row);
			}
		}
		return rows;
	}

	/** The id of the customer's comment with that text, stored first if it is new. */
	private int saveCustomerComment(int customerId, String text) throws Exception {
		JSONArray comments = data.getJSONArray("CustomerComments");
		for (int i = 0; i < comments.length(); i++) {
			JSONObject comment = comments.getJSONObject(i);
			if (comment.getInt("CustomerId") == customerId && comment.getString("Comment").equals(text)) {
				return comment.getInt("CommentId");
			}
		}
		int commentId = nextId("CustomerComments", "CommentId");
		comments.put(new JSONObject().put("CommentId", commentId).put("CustomerId", customerId).put("Comment", text));
		return commentId;
	}

	private void saveProductComment(int customerId, int productId, String text) throws Exception {
		JSONArray comments = data.getJSONArray("ProductComments");
		for (int i = 0; i < comments.length(); i++) {
			JSONObject comment = comments.getJSONObject(i);
			if (comment.getInt("CustomerId") == customerId && comment.getInt("ProductId") == productId
					&& comment.getString("Comment").equals(text)) {
				return;
			}
		}
		comments.put(new JSONObject().put("CommentId", nextId("ProductComments", "CommentId"))
				.put("CustomerId", customerId).put("ProductId", productId).put("Comment", text));
	}

	/** The customer's latest comment on the product, "" if none. */
	private String productComment(int customerId, int productId) throws Exception {
		JSONArray comments = data.getJSONArray("ProductComments");
		for (int i = comments.length() - 1; i >= 0; i--) {
			JSONObject comment = comments.getJSONObject(i);
			if (comment.getInt("CustomerId") == customerId && comment.getInt("ProductId") == productId) {
				return comment.getString("Comment");
			}
		}
		return "";
	}

	// Data helpers

	private JSONObject find(String listName, String key, int id) throws Exception {
		JSONArray list = data.getJSONArray(listName);
		for (int i = 0; i < list.length(); i++) {
			if (list.getJSONObject(i).getInt(key) == id) {
				return list.getJSONObject(i);
			}
		}
		return null;
	}

	/** Removes every element of the list whose key equals id; id 0 removes nothing. */
	private void remove(String listName, String key, int id) throws Exception {
		JSONArray list = data.getJSONArray(listName);
		for (int i = list.length() - 1; id != 0 && i >= 0; i--) {
			if (list.getJSONObject(i).getInt(key) == id) {
				list.remove(i);
			}
		}
	}

	private int nextId(String listName, String key) throws Exception {
		int max = 0;
		JSONArray list = data.getJSONArray(listName);
		for (int i = 0; i < list.length(); i++) {
			max = Math.max(max, list.getJSONObject(i).getInt(key));
		}
		return max + 1;
	}

	private JSONObject accountByEmail(String email) throws Exception {
		JSONArray accounts = data.getJSONArray("Accounts");
		for (int i = 0; i < accounts.length(); i++) {
			if (accounts.getJSONObject(i).getString("Email").equalsIgnoreCase(email)) {
				return accounts.getJSONObject(i);
			}
		}
		return null;
	}

	private static String status(JSONObject account) throws Exception {
		return account.getBoolean("IsDisabled") ? "Your account is disabled." : "";
	}

	private String unitName(int unitId) throws Exception {
		JSONObject unit = find("Units", "UnitId", unitId);
		return unit == null ? "" : unit.getString("UnitName");
	}

	private String filterName(int filterId) throws Exception {
		JSONObject filter = find("Filters", "FilterID", filterId);
		return filter == null ? "" : filter.getString("FilterName");
	}

	private String customerImage(int id) {
		return rootUrl + "images/customer/" + id + ".png";
	}

	private String productImage(int id) {
		return rootUrl + "images/product/" + id + ".png";
	}

	// Request helpers: keys are matched ignoring case, numbers and booleans may come as strings.

	private static JSONObject parseObject(String body) {
		try {
			return new JSONObject(body);
		} catch (JSONException e) {
			return new JSONObject();
		}
	}

	private static Object value(JSONObject object, String name) {
		Iterator<String> keys = object.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			if (key.equalsIgnoreCase(name)) {
				return object.opt(key);
			}
		}
		return null;
	}

	private static String text(Object value) {
		return value == null || value == JSONObject.NULL ? "" : String.valueOf(value);
	}

	/** The text, or the fallback when it is empty. */
	private static String text(Object value, String fallback) {
		return text(value).trim().isEmpty() ? fallback : text(value).trim();
	}

	private static double doubleValue(Object value) {
		if (value instanceof Number) {
			return ((Number) value).doubleValue();
		}
		try {
			return Double.parseDouble(text(value).trim().replace("$", ""));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static int intValue(Object value) {
		return (int) doubleValue(value);
	}

	private static boolean booleanValue(Object value) {
		return Boolean.TRUE.equals(value) || "true".equalsIgnoreCase(text(value).trim());
	}

	private static boolean contains(String text, String part) {
		return text.toLowerCase(Locale.US).contains(part.toLowerCase(Locale.US));
	}

	private static String money(double amount) {
		return String.format(Locale.US, "%.2f", amount);
	}

	private static String wrap(String key, Object value) throws JSONException {
		return new JSONObject().put(key, value).toString();
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int count; (count = in.read(buffer)) != -1;) {
			out.write(buffer, 0, count);
		}
		return out.toByteArray();
	}
}
