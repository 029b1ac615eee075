/*
 * Binds to a remote identifier service and, once bound, reports whether the service says it is
 * supported and returns three identifier strings from it through the ServiceBinder accessors. The
 * intent and tag are built at runtime by decode. onBound wraps the binder in an
 * ICheckableOaidService proxy and stores it, then hands this probe to listener. Until that
 * happens, each accessor returns false or null. Any Throwable from a remote call is swallowed, so
 * callers also see false or null on failure.
 */
package cn.zenbedex.android.identity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import cn.zenbedex.android.identity.ServiceBinder;
import unnamed.ICheckableOaidService;

public class Probe extends ServiceBinder {
    // Decodes a hex-encoded, XOR-chained string.
    private static String decode(String s, int i) {
		try {
			// Each pair of hex characters makes one byte, and an odd trailing character is
			// ignored; uppercase digits give indexOf -1 and so corrupt the byte. If s is empty,
			// the array is empty and by[0] throws, which the catch turns into "".
			int nLen = s.length() / 2;
			char[] hex = s.toCharArray();
			byte[] by = new byte[nLen];
			int n;
			for (int i1 = 0; i1 < nLen; i1++) {
				n = "0123456789abcdef".indexOf(hex[i1 * 2]) << 4;
				n |= "0123456789abcdef".indexOf(hex[i1 * 2 + 1]);
				by[i1] = (byte) (n);
			}
			// The first byte is unmasked with 0x10 alone, and each later byte with k and the
			// previous decoded byte. For example, i = 66 gives k = 0x42 ^ 0x5f = 0x1d.
			byte k = (byte) ((i ^ 0x5f));
			by[0] ^= 0x10;
			byte tmp = by[0];
			for (int i1 = 1; i1 < nLen; i1++) {
				by[i1] ^= k;
				by[i1] ^= tmp;
				tmp = by[i1];
			}
			// The charset-name overload declares a checked UnsupportedEncodingException, which the
			// try block must handle.
			return new String(by, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
    /**
     * Stays null until onBound runs, and every accessor checks it first.
     */
    private ICheckableOaidService service;

    public Probe(Context context, LogSinkCallback mConfig) {
        super(context, mConfig);
    }

    @Override
    protected Intent createIntent() {
        Intent intent = new Intent(decode("73111f5e520f1b1b405e030f52521f0a001b1c5d721f1d1b0b1d11061010", 66));
        intent.setComponent(new ComponentName(decode("736d63222e7367673c227f732e1c4764617d6869696a7b74726a5c6c6c", 62), decode("735a5415194450500b154844192b7053564a5f5e5e5d4c43455d6b5b5b3c2b7053564a5f5e5e5d4c43455d6b5b5b41604152495c50", 9)));
        return intent;
    }

    @Override
    public boolean isEnabled() {
        if (service != null) {
            try {
                // A RemoteException or any other Throwable is reported as not enabled.
                return service.isSupported();
            } catch (Throwable ignore) {
            }
        }
        return false;
    }

    @Override
    public String getTag() {
	    return decode("51160202", 91);
    }
    
    @Nullable
    @Override
    public String getBody() {
        if (service != null) {
            try {
                return service.getOaid();
            } catch (Throwable ignore) {
            }
        }
        return null;
    }

    @Nullable
    @Override
    public String getFooter() {
        if (service != null) {
            try {
                return service.getIdentityOaid();
            } catch (Throwable ignore) {
            }
        }
        return null;
    }

    @Nullable
    @Override
    public String getDescription() {
        if (service != null) {
            try {
                return service.getAltOaid();
            } catch (Throwable ignore) {
            }
        }
        return null;
    }

    @Override
    protected void onBound(ComponentName name, IBinder service) {
        // The parameter shadows the field, so this. is needed to store the proxy.
        this.service = ICheckableOaidService.Stub.asInterface(service);
        // The listener runs only after the field is set, so it can query the accessors at once.
        listener.accept(this);
    }
}
