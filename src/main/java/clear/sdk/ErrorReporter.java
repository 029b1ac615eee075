/*
 * Records errors and event counters. saveError turns a Throwable into a short stack trace, wraps
 * it in a JSON object from buildLogJson and appends it as one line to a file in the app's files
 * directory, deleting that file first once it exceeds 1 MB. report and incrementCount keep per-key
 * counters in a SharedPreferences file obtained from SdkConfig2. formatCode builds a label from
 * three integer codes.
 */
package clear.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obraren.step_obraren.StringDecoder;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorReporter {
	private static final String EMPTY = "";


	/**
	 * Nothing is written for a null throwable or one with no frames; paramString becomes the level
	 * field of the JSON line.
	 */
	public static void saveError(final Context paramContext, final String paramString, final Throwable paramThrowable) {
		final String stack = stackTraceOf(paramThrowable);
		if (!TextUtils.isEmpty(stack)) {
			final JSONObject errorItem = buildLogJson(stack, "", StringDecoder.decode(""), paramString, System.currentTimeMillis(), StringDecoder.decode(""));
			final List<String> lines = new ArrayList<String>();
			lines.add(errorItem.toString());
			final File file = new UriFile(paramContext.getFilesDir().getAbsolutePath(), StringDecoder.decode(""));
			// 1048576 bytes is 1 MB, so once the file grows past that it is removed and the log
			// starts again from empty.
			if (file.exists() && file.length() > 1048576) {
				file.delete();
			}
			FileUtils2.appendLines(paramContext, lines, StringDecoder.decode(""));
		}
	}

	/**
	 * first selects a prefix for 1 to 6, else empty; then a separator and second are appended;
	 * third 1 to 9 adds a suffix, else nothing. For example, formatCode(9, 7, 0) returns the
	 * separator followed by "7".
	 */
	public static String formatCode(int first, int second, int third) {
		String part1, part2;
		switch (first) {
		case 1:
			part1 = StringDecoder.decode("");
			break;
		case 2:
			part1 = StringDecoder.decode("");
			break;
		case 3:
			part1 = StringDecoder.decode("");
			break;
		case 4:
			part1 = StringDecoder.decode("");
			break;
		case 5:
			part1 = StringDecoder.decode("");
			break;
		case 6:
			part1 = StringDecoder.decode("");
			break;
		default:
			part1 = "";
			break;
		}
		part1 = new StringBuilder().append(part1).append(StringDecoder.decode("")).append(second).toString();
		switch (third) {
		case 1:
			part2 = new StringBuilder().append(part1).append(StringDecoder.decode(""))
					.toString();
			break;
		case 2:
			part2 = new StringBuilder().append(part1).append(StringDecoder.decode(""))
					.toString();
			break;
		case 3:
			part2 = new StringBuilder().append(part1).append(StringDecoder.decode(""))
					.toString();
			break;
		case 4:
			part2 = new StringBuilder().append(part1).append(StringDecoder.decode(""))
					.toString();
			break;
		case 5:
			part2 = new StringBuilder().append(part1).append(StringDecoder.decode(""))
					.toString();
			break;
		case 6:
			part2 = new StringBuilder().append(part1).append(StringDecoder.decode(""))
					.toString();
			break;
		case 7:
			part2 = new StringBuilder().append(part1).append(StringDecoder.decode(""))
					.toString();
			break;
		case 8:
			part2 = new StringBuilder().append(part1).append(StringDecoder.decode(""))
					.toString();
			break;
		case 9:
			part2 = new StringBuilder().append(part1).append(StringDecoder.decode(""))
					.toString();
			break;
		default:
			part2 = part1;
			break;
		}
		return part2;
	}

	private static JSONObject buildLogJson(String body, String err, String eventTypes, String lvl, long timestamp, String n) {
		String label, msg;
		JSONObject payload = new JSONObject();
		try {
			// saveError passes an empty err, so this field is written only by other callers.
			if (!TextUtils.isEmpty(err)) {
				payload.put(StringDecoder.decode(""), URLEncoder.encode(err, StringDecoder.decode("")));
			}
			// An unsupported charset name is logged and the payload is returned with only the
			// fields put before the failure.
			payload.put(StringDecoder.decode(""), URLEncoder.encode(body, StringDecoder.decode("")));
			payload.put(StringDecoder.decode(""), timestamp);
			payload.put(StringDecoder.decode(""), eventTypes);
			payload.put(StringDecoder.decode(""), lvl);
			JsonUtil.putField(payload, StringDecoder.decode(""), n);
		} catch (JSONException e) {
			label = EMPTY;
			msg = StringDecoder.decode("");
			Logger.error(label, msg, e);
		} catch (UnsupportedEncodingException e2) {
			label = EMPTY;
			msg = StringDecoder.decode("");
			Logger.error(label, msg, e2);
		} catch (Throwable e3) {
			label = EMPTY;
			msg = "";
			Logger.error(label, msg, e3);
		} 
		// Returned even after an exception, so it can lack fields.
		return payload;
	}

	public static void report(final Context context, final int serviceId, final int status) {
		// The counter key is serviceId, an underscore and status, e.g. report(ctx, 12, 3)
		// increments "12_3".
		incrementCount(context, serviceId + "_" + status);
	}

	public static void incrementCount(final Context paramContext, final String paramString) {
		final SharedPreferences sharedPrefs = getPrefs(paramContext);
		final SharedPreferences.Editor editor = sharedPrefs.edit();
		// A missing key reads as 0, so the first increment stores 1; the read and write are not
		// atomic, and commit writes synchronously.
		editor.putInt(paramString, 1 + sharedPrefs.getInt(paramString, 0));
		editor.commit();
	}

	public static SharedPreferences getPrefs(final Context paramContext) {
		return SdkConfig2.getInstance().getSharedPreferences(StringDecoder.decode(""));
	}

	private static String stackTraceOf(Throwable t) {
		String backtrace = "";
		if (t != null) {
			StackTraceElement[] stackList = t.getStackTrace();
			if (stackList != null && stackList.length != 0) {
				StringBuffer buffer = new StringBuffer();
				buffer.append(t.toString());
				buffer.append("\r\n");
				int depth = stackList.length;
				// Keeps at most five frames after the t.toString() line, each ending in CRLF;
				// eight frames give six lines.
				if (depth > 5) {
					depth = 5;
				}
				for (int i = 0; i < depth; i++) {
					buffer.append(stackList[i].toString());
					buffer.append("\r\n");
				}
				backtrace = buffer.toString();
			}
		}
		return backtrace;
	}
}
