/*
 * Fetches JSON from the app server and turns it into model objects. request builds the URL and
 * starts a thread running RequestTask, which reads the body, checks the HTTP status and the code,
 * and maps data through readItem. The outcome is wrapped in an Answer and posted to the main
 * looper, where it calls exactly one of the callback's three methods. Requests share no state.
 */
package cn.zalvovo.smartalarmclock.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.model.ThemeItem;
import cn.zalvovo.smartalarmclock.model.VersionInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.aurora.library.annotation.JsonField;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Requests to the app's server (address: R.string.server_address). Each request runs on its own
 * thread; the callback is called on the main thread.
 *
 * The server answers HTTP 200 with {"code":0,"message":"...","data":...}: data is one object for
 * /version and a list of objects for /advert. Another HTTP status or a code other than 0 goes to
 * onFailure; no answer or an unreadable one goes to onError.
 */
public class AdvertLoader {

	/**
	 * The newest version the server knows, read into VersionInfo.
	 */
	public static void checkUpdate(Context context, ApiCallback<VersionInfo> callback) {
		request(context, "/version", VersionInfo.class, callback);
	}

	/**
	 * One page of the apps to recommend, count per page, pages counted from 1.
	 */
	public static void loadAdvert(Context context, int count, int page, ApiCallback<List<ThemeItem>> callback) {
		// count and page are appended unencoded; as ints they need no escaping.
		request(context, "/advert?count=" + count + "&page=" + page, ThemeItem.class, callback);
	}

	private static void request(Context context, String path, Class<?> itemClass, ApiCallback<?> callback) {
		// The address and the path are joined with no separator; each path here already starts
		// with a slash.
		String url = context.getString(R.string.server_address) + path;
		// The Handler is bound to the main looper, so request may be called from any thread.
		new Thread(new RequestTask(context, url, itemClass, callback,
				new Handler(Looper.getMainLooper()))).start();
	}

	/**
	 * Fills a new itemClass object from the fields annotated with @JsonField; absent keys stay
	 * null.
	 */
	static Object readItem(JSONObject json, Class<?> itemClass) throws Exception {
		// itemClass needs an accessible no-argument constructor; otherwise newInstance throws and
		// the request ends in onError.
		Object item = itemClass.newInstance();
		// getDeclaredFields covers only the fields declared by itemClass itself, not inherited
		// ones.
		for (Field field : itemClass.getDeclaredFields()) {
			JsonField jsonField = field.getAnnotation(JsonField.class);
			// An explicit JSON null is skipped in the same way as a missing key.
			if (jsonField == null || json.isNull(jsonField.key())) {
				continue;
			}
			if (field.getType() == Integer.class || field.getType() == int.class) {
				// getInt also accepts numbers written as strings, such as "5"; any other text
				// throws.
				field.set(item, json.getInt(jsonField.key()));
			} else if (field.getType() == String.class) {
				field.set(item, json.getString(jsonField.key()));
			} else {
				// Other field types get the raw JSON value, such as a JSONObject, JSONArray or
				// Boolean; if the field's type cannot hold it, set throws and the request ends in
				// onError.
				field.set(item, json.get(jsonField.key()));
			}
		}
		return item;
	}

	private static class RequestTask implements Runnable {
		final Context context;
		final String url;
		final Class<?> itemClass;
		final ApiCallback<?> callback;
		final Handler mainHandler;

		RequestTask(Context context, String url, Class<?> itemClass, ApiCallback<?> callback, Handler mainHandler) {
			this.context = context;
			this.url = url;
			this.itemClass = itemClass;
			this.callback = callback;
			this.mainHandler = mainHandler;
		}

		@Override
		public void run() {
			Answer answer;
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				// Ten seconds each for connecting and for reading; going over either one throws,
				// and the request ends in onError.
				connection.setConnectTimeout(10000);
				connection.setReadTimeout(10000);
				try {
					int status = connection.getResponseCode();
					if (status != HttpURLConnection.HTTP_OK) {
						answer = new Answer(this, Answer.FAILURE, null,
								new ApiResponse(status, connection.getResponseMessage()));
					} else {
						JSONObject json = new JSONObject(readText(connection.getInputStream()));
						int code = json.getInt("code");
						// A parsed body with a non-zero code is a failure carrying the server's
						// code and message; a missing message becomes an empty string.
						if (code != 0) {
							answer = new Answer(this, Answer.FAILURE, null,
									new ApiResponse(code, json.optString("message")));
						} else {
							// A body without "data" throws here even when code is 0, so it ends in
							// onError.
							answer = new Answer(this, Answer.SUCCESS, readData(json.get("data")), null);
						}
					}
				} finally {
					// Disconnecting in finally also covers a body that fails to parse.
					connection.disconnect();
				}
			} catch (Exception e) {
				// Every exception, whether from the network, the JSON or reflection, becomes an
				// error with code -1.
				answer = new Answer(this, Answer.ERROR, null, new ApiResponse(-1, e.toString()));
			}
			// Every path above assigns answer, so exactly one Answer is posted per request.
			mainHandler.post(answer);
		}

		private Object readData(Object data) throws Exception {
			// The shape of data decides the result type: an array gives a List and an object gives
			// one item, whatever T the callback declares.
			if (data instanceof JSONArray) {
				JSONArray array = (JSONArray) data;
				List<Object> items = new ArrayList<Object>();
				for (int i = 0; i < array.length(); i++) {
					items.add(readItem(array.getJSONObject(i), itemClass));
				}
				return items;
			}
			// Any other JSON value, such as a string or a number, fails this cast, and the request
			// ends in onError.
			return readItem((JSONObject) data, itemClass);
		}

		private static String readText(InputStream in) throws Exception {
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				// The whole body is buffered first and then decoded as UTF-8.
				return out.toString("UTF-8");
			} finally {
				in.close();
			}
		}
	}

	/**
	 * Hands the answer of a RequestTask to its callback on the main thread.
	 */
	private static class Answer implements Runnable {
		static final int SUCCESS = 0;
		static final int FAILURE = 1;
		static final int ERROR = 2;

		final RequestTask task;
		final int kind;
		final Object result;
		final ApiResponse response;

		Answer(RequestTask task, int kind, Object result, ApiResponse response) {
			this.task = task;
			this.kind = kind;
			this.result = result;
			this.response = response;
		}

		@SuppressWarnings({"unchecked", "rawtypes"})
		@Override
		public void run() {
			ApiCallback callback = task.callback;
			switch (kind) {
				case SUCCESS:
					// Raw call: result's runtime type follows the data shape that readData
					// produced.
					callback.onSuccess(task.context, result);
					break;
				case FAILURE:
					callback.onFailure(task.context, response);
					break;
				default:
					callback.onError(task.context, response);
					break;
			}
		}
	}
}
