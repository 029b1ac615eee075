package cn.zenbedex.android.identity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.zenbedex.android.identity.ServiceBinder;
import cn.zenbedex.android.core.env.IdRegistry;
import unnamed.IOaidService;

public class OaidServiceProbe extends ServiceBinder {

	private IOaidService service;

	private static final String KEY = decode("7f031a18170e", 72);
	private static final char[] UPPER_HEX = "0123456789ABCDEF".toCharArray();
	private static final char[] LOWER_HEX = "0123456789abcdef".toCharArray();

	public OaidServiceProbe(Context context, LogSinkCallback mConfig) {
		super(context, mConfig);
	}

	// Decodes a hex-encoded, XOR-chained string.
	private static String decode(String s, int i) {
		try {
			// An odd trailing character is ignored and only lowercase hex is read. An empty input
			// throws on result[0] and returns "".
			int nLen = s.length() / 2;
			char[] hex = s.toCharArray();
			byte[] result = new byte[nLen];
			int n;
			for (int i1 = 0; i1 < nLen; i1++) {
				n = "0123456789abcdef".indexOf(hex[i1 * 2]) << 4;
				n |= "0123456789abcdef".indexOf(hex[i1 * 2 + 1]);
				result[i1] = (byte) (n);
			}
			byte k = (byte) ((i ^ 0x55));
			result[0] ^= 0x28;
			byte tmp = result[0];
			// Chained XOR: each byte depends on the previous decoded one, so the order of this
			// loop matters.
			for (int i1 = 1; i1 < nLen; i1++) {
				result[i1] ^= k;
				result[i1] ^= tmp;
				tmp = result[i1];
			}
			return new String(result, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	private IOaidService getService() {
		return service;
	}

	@Override
	protected Intent createIntent() {
        Intent intent = new Intent(decode("4b434d0c1455444255120e505a44454e5c504549042e505a44484258434359584b504549", 26));
		intent.setPackage(decode("4b38367772292022263873722b2a39", 97));
		return intent;
	}

	@Override
	public boolean isEnabled() {
		// Support is judged by a real remote call. It is false before connection and whenever the
		// call fails or returns null or empty.
		return !TextUtils.isEmpty(getBody());
	}

	@Override
	public String getTag() {
		return decode("605851535749", 16);
	}

	@Override
	public String getBody() {
		// Any failure, including a dead binder, is swallowed silently and gives null.
		try {
			IOaidService service = getService();
			if (service != null) {
				return service.getOaid();
			}
		} catch (Throwable t) {
		}
		return null;
	}

	@Nullable
	@Override
	public String getHeader() {
		return getIdentity();
	}

	/**
	 * This provider never supplies the identity or alternate values, and getAltOaidByPackage below
	 * also returns null.
	 */
	@Override
	public String getFooter() {
		return null;
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	protected void onBound(ComponentName name, IBinder service) {
        // Assign before notifying the listener so isSupported in its callback can see the service.
        this.service = IOaidService.Stub.asInterface(service);
        listener.accept(this);
    }

	private String getIdentity() {
		return IdRegistry.getProperty(decode("5a0d515c070c15185a480307110a1611505b18080c", 69));
	}
}
