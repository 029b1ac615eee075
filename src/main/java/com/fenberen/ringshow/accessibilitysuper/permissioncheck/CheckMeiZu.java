/*
 * Refines CheckBase's checks through a system permission service looked up by name with the hidden
 * ServiceManager.getService. checkPermission maps each app id to a request code for the binder
 * query, or to a stored-flag check, and returns any nonzero answer as is. A 0 answer goes on to
 * CheckBase.checkPermission, and that method's -2 for unhandled ids becomes 0. Without the service
 * the binder is null, every query returns 0 and only the base checks apply.
 */
package com.fenberen.ringshow.accessibilitysuper.permissioncheck;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Process;

import java.lang.reflect.Method;

public class CheckMeiZu extends CheckBase {

    /**
     * Kept here because CheckBase's context field is private.
     */
    private Context context3;

    private IBinder binder;

    @TargetApi(19)
    public CheckMeiZu(Context context) {
        super(context);
        this.context3 = context;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class obj = Class.forName("android.os.ServiceManager");
                Method method1 = obj.getMethod("getService", new Class[]{String.class});
                binder = (IBinder) method1.invoke(null, "flyme_permission");
            } catch (Exception ex) {
                // Any reflection failure is printed and leaves binder null.
                ex.printStackTrace();
            }
        }
    }

    /**
     * Writes the request code, uid, package name and a constant 1 over transaction 1, then maps
     * the reply mode: 1 to -1, 0 to 0 and 2 to 1. Any other mode leaves 0, and a failed call gives
     * -2. Both parcels are recycled in finally on every path.
     */
    private int checkFlymePermission(int requestCode) {
        if (binder == null) {
            return 0;
        }

        Parcel reqData = Parcel.obtain();
        Parcel replyData = Parcel.obtain();
        int result = 0;

        try {
            reqData.writeInterfaceToken("meizu.security.IFlymePermissionService");

            reqData.writeInt(requestCode);

            reqData.writeInt(Process.myUid());
            reqData.writeString(context3.getPackageName());
            reqData.writeInt(1);

            binder.transact(1, reqData, replyData, 0);
            // Rethrows an exception recorded by the service, which the catch turns into -2.
            replyData.readException();

            int mode = replyData.readInt();
            switch (mode) {
                case 1:
                    result = -1;
                    break;
                case 0:
                    result = 0;
                    break;
                case 2:
                    result = 1;
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result = -2;
        } finally {
            reqData.recycle();
            replyData.recycle();
        }

        return result;
    }


    @TargetApi(19)
    @Override
    public int checkPermission(int permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return 0;
        }

        int result = 0;
        switch (permission) {
            case 1:
                result = checkFlymePermission(73);
                break;
            case 27:
                result = checkFlymePermission(8);
                break;
            case 28:
                result = checkFlymePermission(9);
                break;
            case 12:
                result = checkFlymePermission(7);
                break;
            case 11:
                result = checkFlymePermission(6);
                break;
            case 21:
                result = checkFlymePermission(4);
                break;
            case 22:
                result = checkFlymePermission(5);
                break;
            case 30:
                result = checkFlymePermission(27);
                break;
            case 24:
                // Above M this id is reported denied outright, without the service or the base
                // check; id 35 is handled the same way.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    result = checkFlymePermission(1);
                } else {
                    result = -1;
                }
                break;
            case 16:
                result = checkFlymePermission(20);
                break;
            case 14:
                result = checkFlymePermission(14);
                break;
            case 15:
                result = checkFlymePermission(15);
                break;
            case 4:
                result = checkFlymePermission(65);
                break;
            case 10:
                result = checkFlymePermission(13);
                break;
            case 13:
                result = checkFlymePermission(64);
                break;
            case 18:
                result = checkFlymePermission(66);
                break;
            case 44:
                // Returned before the base check, so id 44 is 0 even though CheckBase would query
                // GET_ACCOUNTS.
                return 0; // GET_ACCOUNTS
            case 26:
                result = checkFlymePermission(59);
                break;
            case 29:
                result = checkFlymePermission(76);
                break;
            case 34:
                result = checkFlymePermission(10);
                break;
            case 100:
                // With the flag set, the result stays 0, and the base also returns 0 for id 100.
                if (!canStartBgActivity(context3)) {
                    result = -1;
                }
                break;
            case 35:
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    result = checkFlymePermission(77);
                } else {
                    result = -1;
                }
                break;
            case 32:
                if (!canDisplayOnLockScreen(context3)) { // Display on lockscreen
                    result = -1;
                }
                break;
            case 23:
                result = checkFlymePermission(63);
                break;
            case 19:
                result = checkFlymePermission(60);
                break;
            case 20:
                result = checkFlymePermission(67);
                break;
        }

        // Example: id 24 on M with a 0 mode asks the base for ACCESS_FINE_LOCATION. Id 15 has no
        // base case, so the base's -2 becomes 0. A 1 or -2 from the service skips the base
        // entirely.
        if (result == 0) {
            result = super.checkPermission(permission);
            if (result == -2) {
                result = 0;
            }
        }

        return result;
    }
}
