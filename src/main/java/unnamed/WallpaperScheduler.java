/*
 * Runs a repeating task that refreshes StatsManager and reports an event, and logs each start and
 * trigger.
 */
package unnamed;

import com.xm.ark.adcore.core.AdCoreHelper;
import com.xm.ark.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class WallpaperScheduler {
    private static Scheduler scheduler;
    private static final String logFileName = StringDecoder.decode("");

    public static String getCurrentDate() {
        Date curDate = new Date();
        // A new formatter is made for each call, so no formatter instance is shared between
        // callers.
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(""));
        String dateStr = formatter.format(curDate);
        return dateStr;
    }

    public static void startTask() {
        // Later calls reuse the scheduler and cancel the pending type 4 task before scheduling it
        // again.
        if (scheduler != null) {
            scheduler.cancel(4);
        } else {
            scheduler = SchedulerFactory.getInstance(AdCoreHelper.getApplication()).createScheduler(StringDecoder.decode(""));
        }
        writeLog(getCurrentDate() + StringDecoder.decode(""));
        // The two durations are 300000 ms (5 minutes) and 1500000 ms (25 minutes).
        scheduler.schedule(4, 1000L * 60 * 5, 1000L * 60 * 25, true, new Scheduler.Listener() {
            @Override
            public void onTrigger(int type) {
                // The refresh and report run only when the application is available. The log line
                // is written either way.
                if(AdCoreHelper.getApplication() != null) {
                    StatsManager.getInstance().refresh();
                    JSONObject info = new JSONObject();
                    JsonReporter.report(StringDecoder.decode(""), info);
                }

                writeLog(getCurrentDate() + StringDecoder.decode(""));
            }
        });
    }

    private static void writeLog(String info) {
        if (AdCoreHelper.isDebug()) {
            StringDecoder.decode("");
        }
        // Writes to the local log file only when params exist and allow file logging.
        if((AdCoreHelper.getParams() != null && AdCoreHelper.getParams().isCanWriteLogFile())) {
            LogUtils.saveLocal(logFileName).writeContent(info);
        }
    }
}
