/*
 * Refines CheckBase's checks by asking a system permission service for the app's recorded mode.
 * The service is fetched by name through the hidden ServiceManager.getService. checkPermission
 * maps each app id to a function code for queryHoldService, or to a stored-flag check. A nonzero
 * answer is final, while 0 falls through to CheckBase.checkPermission, and that method's -2 for
 * unhandled ids becomes 0. If the service is not found, the binder stays null, every query yields
 * 0 and the base checks decide alone.
 */
package com.fenberen.ringshow.accessibilitysuper.permissioncheck;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Process;

import com.fenberen.ringshow.accessibilitysuper.util.SettingsHelper;

import java.lang.reflect.Method;

public class CheckHuawei extends CheckBase {

    /**
     * Kept here because CheckBase's context field is private.
     */
    private Context context2;

    private IBinder binder;

    @TargetApi(19)
    public CheckHuawei(Context context) {
        super(context);
        this.context2 = context;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class obj = Class.forName("android.os.ServiceManager");
                Method method1 = obj.getMethod("getService", new Class[]{String.class});
                // Any reflection failure is printed and leaves binder null.
                binder = (IBinder) method1.invoke(null, "com.huawei.permissionmanager.service.holdservice");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private int checkAutoStart() {
        // Reads a stored flag rather than the service; an unset flag gives -1.
        if (SettingsHelper.getInstance(context2).getBoolean("cm_permission_auto_start", false)) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Sends uid, pid, the function code and a null string over transaction 7, then translates the
     * reply mode: 0 gives 0, 2 gives -1, 3 gives 1, and any other mode leaves 0. A transaction or
     * remote exception gives -2. Both parcels come from the pool and are recycled in finally on
     * every path.
     */
    private int queryHoldService(int funCode) {
        if (binder == null) {
            return 0;
        }

        Parcel reqData = Parcel.obtain();
        Parcel replyData = Parcel.obtain();
        int result = 0;

        try {
            reqData.writeInterfaceToken("com.huawei.permission.IHoldService");

            reqData.writeInt(Process.myUid());
            reqData.writeInt(Process.myPid());
            reqData.writeInt(funCode);
            reqData.writeString(null);

            binder.transact(7, reqData, replyData, 0);
            // Rethrows any exception the service wrote into the reply, so the mode is read only
            // from a successful reply.
            replyData.readException();

            int mode = replyData.readInt();
            switch (mode) {
                case 0:
                    result = 0;
                    break;
                case 2:
                    result = -1;
                    break;
                case 3:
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

        // Ids missing from the switch, such as 5 or 37, keep 0 and go straight to the base check.
        int result = 0;
        switch (permission) {
            case 1:
                result = queryHoldService(16); // READ_PHONE_STATE
                break;
            case 4:
                result = checkAutoStart(); // AutoStart
                break;
            case 7:
                result = queryHoldService(33554432);
                break;
            case 100:
                if (!canStartBgActivity(context2)) { // BgActivity
                    result = -1;
                }
                break;
            case 16:
                result = queryHoldService(32); // SEND_SMS
                break;
            case 44:
                return 0; // GET_ACCOUNTS
            case 18:
                result = queryHoldService(4);
                break;
            case 14:
                result = queryHoldService(4); // READ_SMS
                break;
            case 11:
                result = queryHoldService(2); // READ_CALL_LOG
                break;
            case 13:
                result = queryHoldService(262144); // WRITE_CALL_LOG
                break;
            case 12:
                result = queryHoldService(32768); // WRITE_CALL_LOG
                break;
            case 10:
                result = queryHoldService(64); // CALL_PHONE
                break;
            case 34:
                // Above M the service is skipped for this id, so the base runtime-permission check
                // decides.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    result = queryHoldService(2097152); // CHANGE_WIFI_STATE
                }
                break;
            case 35:
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    result = queryHoldService(8388608); // BLUETOOTH
                }
                break;
            case 20:
                result = queryHoldService(8192);
                break;
            case 23:
                result = queryHoldService(131072); // WRITE_CONTACTS
                break;
            case 22:
                result = queryHoldService(16384); // WRITE_CONTACTS
                break;
            case 21:
                result = queryHoldService(1); // READ_CONTACTS
                break;
            case 29:
                result = queryHoldService(1024); // CAMERA
                break;
            case 30:
                result = queryHoldService(128); // RECORD_AUDIO
                break;
            case 24:
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    result = queryHoldService(8); // ACCESS_FINE_LOCATION
                }
                break;
            case 28:
            case 27:
                result = queryHoldService(2048); // READ_CALENDAR, WRITE_CALENDAR
                break;
            case 26:
                result = queryHoldService(16777216); // INSTALL_SHORTCUT
                break;
            case 32:
                if (!canDisplayOnLockScreen(context2)) { // Display on lockscreen
                    result = -1;
                }
                break;
        }

        // Example: id 4 with the flag set gives 0, the base has no case for 4 and returns -2, and
        // the result becomes 0. For id 21, a -1 from the service is returned without asking the
        // base.
        if (result == 0) {
            result = super.checkPermission(permission);
            if (result == -2) {
                result = 0;
            }
        }

        return result;
    }

}
