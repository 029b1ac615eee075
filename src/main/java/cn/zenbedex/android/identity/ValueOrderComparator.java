/*
 * Binds to a package-aware remote identifier service, reached through an intent with an explicit
 * class name, and exposes its identifiers through the ServiceBinder accessors. After onBound
 * stores the IPackageOaidService proxy and notifies listener, isEnabled only checks that binding
 * has happened and makes no remote call. getFooter and getDescription pass the caller's own
 * package name to the service, while getBody takes no arguments. Each failed remote call is logged
 * with a fixed message and yields null.
 */
package cn.zenbedex.android.identity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import cn.zenbedex.android.identity.ServiceBinder;
import unnamed.IPackageOaidService;

public class ValueOrderComparator extends ServiceBinder {
    private IPackageOaidService service;

	// Decodes a hex-encoded, XOR-chained string.
	private static String decode(String s, int i) {
		try {
			int nLen = s.length() / 2;
			char[] hex = s.toCharArray();
			byte[] by = new byte[nLen];
			int n;
			for (int i1 = 0; i1 < nLen; i1++) {
				n = "0123456789abcdef".indexOf(hex[i1 * 2]) << 4;
				n |= "0123456789abcdef".indexOf(hex[i1 * 2 + 1]);
				by[i1] = (byte) (n);
			}
			// Unlike in the other decoder, the first byte is unmasked with 66, and the chain key
			// is i ^ 0x30. For example, i = 91 gives k = 0x5b ^ 0x30 = 0x6b.
			int v = 66;
			by[0] ^= v;
			byte k = (byte) ((i ^ 0x30));
			byte tmp = by[0];
			for (int i1 = 1; i1 < nLen; i1++) {
				by[i1] ^= k;
				by[i1] ^= tmp;
				tmp = by[i1];
			}
			return new String(by, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
    public ValueOrderComparator(Context context, LogSinkCallback mConfig) {
        super(context, mConfig);
    }

    @Override
    protected Intent createIntent() {
        // The intent has no action; the component is set from the decoded package and class names
        // alone.
        Intent intent = new Intent();
        intent.setClassName(decode("21676928367967756d7062222464617d766d6621216a7874616d67667c7d7c6f74616d", 91), decode("210a04455b140a18001d0f4f49090c101b000b4c4c0715190c000a0b11101102190c004d6c2715190c002a2b31301102190c00", 54));
        return intent;
    }

    @Override
    public boolean isEnabled() {
        // Binding alone counts as enabled, with no check of whether the service is supported.
        return service != null;
    }

    @Nullable
    @Override
    public String getBody() {
        if (service != null) {
            try {
                return service.getOaid();
            } catch (Throwable throwable) {
                log(decode("04341b161a125747085c541102475c1d1b1e5755070e115e400504170c1915", 35));
            }
        }
        return null;
    }

    @Nullable
    @Override
    public String getFooter() {
        if (service != null) {
            // The service is asked about this app's own package, taken from the inherited context.
            String pkg = context.getPackageName();
            try {
                return service.getIdentityOaid(pkg);
            } catch (Throwable throwable) {
                log(decode("047b5459555d180847131b5e4d081d5c5451181a48415e110f4a4b5843565a", 108));
            }
        }
        return null;
    }

    @Nullable
    @Override
    public String getDescription() {
        if (service != null) {
            String pkg = context.getPackageName();
            try {
                return service.getAltOaid(pkg);
            } catch (Throwable throwable) {
				log(decode("04624d404c4401115e0a0247541113524d48010351584708165352415a4f43", 117));
            }
        }
        return null;
    }

    @Override
    public String getTag() {
        return decode("111c0210081507", 62);
    }

    @Override
    protected void onBound(ComponentName name, IBinder service) {
        this.service = IPackageOaidService.Stub.asInterface(service);
        // The proxy is stored before the listener runs, so a callback can read identifiers right
        // away.
        listener.accept(this);
    }
}
