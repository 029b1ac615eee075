/*
 * Sends a request through NetClient and packages the outcome in a ResponseResult with a status and
 * an error code. request exits early with errorCode -400 when SdkConfig2.flagOn is false, and with
 * -300 when the switch is on and the device is not on Wi-Fi. Otherwise it adds headers and calls
 * the client with the timeout, and any content sets status 200 and errorCode 0. requestAndReport
 * forwards the status of every non-zero error code to ErrorReporter.
 */
package clear.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.step_obraren.StringDecoder;

import unnamed.Logger2;

public class NetRequester {

	// wrap the response rcv'ed from server
	public static class ResponseResult {
		/**
		 * Starts at 500 until an outcome replaces it.
		 */
		public int status = 500;
		public int errorCode;
		public long inputLength = 0;
		public long totalLength = 0;
		public int outputLength;
		public int elapsedMillis;
		public byte[] data;
	}

	public static ResponseResult requestAndReport(int serviceId, String url, Context context, byte[] data,
			int timeoutMillis, String keyHeader) {
		ResponseResult result = request(url, context, data, timeoutMillis, keyHeader);
		if (result == null || result.errorCode != 0) {
			ErrorReporter.report(context, serviceId, result.status);
		}
		return result;
	}

	public static ResponseResult request(String url, Context context, byte[] data, int timeoutMillis,
			String keyHeader) {
		ResponseResult result = new ResponseResult();
		result.status = 500;
		// -1000 remains when the client returns no content or throws, which separates these
		// outcomes from the -400 and -300 early exits.
		result.errorCode = -1000;

		if (!SdkConfig2.flagOn) {
			result.status = 500;
			result.errorCode = -400;
			if (AppConfig.enabledFlag)
				Logger2.log(2, StringDecoder.decode(""),
				        new StringBuilder(StringDecoder.decode("")).append(result.errorCode).toString()
				                , StringDecoder.decode(""));
			return result;
		}

		if (SdkConfig2.getInstance().isSwitchOn()) {
			if (!DeviceInfo.isOnWifi(context)) {
				result.status = 500;
				result.errorCode = -300;
				if (AppConfig.enabledFlag)
					Logger2.log(2, StringDecoder.decode(""),
					        new StringBuilder(StringDecoder.decode("")).append(result.errorCode).toString()
					                , StringDecoder.decode(""));
				return result;
			}
		}

		try {
			long startTime = System.currentTimeMillis();
			int timeout = 15000; // default timeout millis
			// A zero or negative timeoutMillis keeps the 15000 ms default.
			if (timeoutMillis > 0) {
				timeout = timeoutMillis;
			}
			// Single-element arrays act as out-parameters through which client.request reports a
			// timeout flag and a status.
			boolean[] timedOut = new boolean[1];
			timedOut[0] = false;
			int[] statusHolder = new int[1];
			// Preset to 200, so a client that returns null without writing a status yields status
			// 200 alongside errorCode -1000.
			statusHolder[0] = 200;
			NetClient client = new NetClient(context);

			client.addHeader(StringDecoder.decode(""), StringDecoder.decode(""), true);
			if (!TextUtils.isEmpty(keyHeader)) {
				client.addHeader(StringDecoder.decode(""), keyHeader, true);
			}

			byte[] content = client.request(url, data, timeout, timedOut, statusHolder);
			// The measured time covers client creation, header setup and the request itself.
			result.elapsedMillis = (int) (System.currentTimeMillis() - startTime);

			if (content != null) {
				result.status = 200;
				result.errorCode = 0;
				result.data = content;
				result.outputLength = content.length;
				if (null != data) {
					result.inputLength = data.length;
				}
				// totalLength counts only the response bytes, the same as outputLength;
				// inputLength stays 0 when data is null.
				result.totalLength = content.length;
				return result;
			}

			// A timeout gives -10000 when no network is available and -10001 when one is, which
			// separates a dead link from a slow server.
			if (timedOut[0]) {
				result.status = -10000;
				if (!DeviceInfo.isNetworkAvailable(context)) {
					return result;
				} else {
					result.status = -10001;
				}
			} else {
				result.status = statusHolder[0];
			}
		} catch (Exception e) {
		}
		// An exception anywhere in the client path ends up here with errorCode -1000 and whatever
		// status had been set by then.
		return result;
	}
}
