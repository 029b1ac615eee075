/*
 * Builds a small JSON payload and sends it as one named event through
 * StatisticsManager.trackEvent. All three report methods share the same event name and first key,
 * and differ only in which second key, if any, carries the extra value. If filling the object
 * throws JSONException, the stack trace is printed and the event is not sent.
 */
package unnamed;

import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.statistics.StatisticsManager;

import org.json.JSONException;
import org.json.JSONObject;

class EventReporter {
    /**
     * Event name shared by every report; the three keys below name the payload fields.
     */
    private static final String eventName = StringDecoder.decode("");
    private static final String keyOne = StringDecoder.decode("");
    private static final String keyTwo  = StringDecoder.decode("");
    private static final String keyThree  = StringDecoder.decode("");

    /** Reports a custom event. */
    protected static void reportFirstPair(String param1, String param2) {
        JSONObject json = new JSONObject();
        try {
            json.put(keyOne, param1);
            // The second value goes under keyThree here, which is what separates this report from
            // reportSecondPair on the same event name.
            json.put(keyThree, param2);
            StatisticsManager.trackEvent(eventName, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long bytes = 2 << 25;
        if (bytes > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Same flow as reportFirstPair, but the second value is stored under keyTwo, so the two pair
     * reports are told apart only by key.
     */
    protected static void reportSecondPair(String param1, String param2) {
        JSONObject json = new JSONObject();
        try {
            json.put(keyOne, param1);
            json.put(keyTwo, param2);
            StatisticsManager.trackEvent(eventName, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /** Reports a custom event. */
    protected static void reportSingle(String param1) {
        JSONObject json = new JSONObject();
        try {
            json.put(keyOne, param1);
            StatisticsManager.trackEvent(eventName, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long bytes = 2 << 25;
        if (bytes > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
