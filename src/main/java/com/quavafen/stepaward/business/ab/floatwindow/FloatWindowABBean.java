/*
 * Holds a setting made of a group string and a times count, read from and written back to a
 * two-part delimited string. parse splits the input on a decoded separator and accepts exactly two
 * pieces. The first piece becomes the group, and the second becomes the count if it is a valid
 * integer. toJsonString and toString build text the same way from the fields with decoded
 * separators.
 */
package com.quavafen.stepaward.business.ab.floatwindow;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.obraren.step_obraren.StringDecoder;

@Keep
public class FloatWindowABBean {

    private String group;

    /**
     * -1 marks a count that was never set or could not be parsed.
     */
    private int times = -1;

    public static FloatWindowABBean parse(String abDesc) {
        // Null and empty input both return null, so callers must check the result for null.
        if (TextUtils.isEmpty(abDesc)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }

        // split treats its argument as a regular expression and drops trailing empty strings, so a
        // separator with nothing after it yields one piece and is rejected below, as is input with
        // more than one separator.
        String[] split = abDesc.split(StringDecoder.decode(""));
        if (split.length != 2) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }

        FloatWindowABBean bean = new FloatWindowABBean();
        bean.setGroup(split[0]);

        // A non-numeric second piece only prints the stack trace; the bean is still returned with
        // its group set and times left at -1.
        int times = -1;
        try {
            times = Integer.parseInt(split[1]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        bean.setTimes(times);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return bean;
    }

    public String getGroup() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public int getTimes() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String toJsonString() {
        // String concatenation turns a null group into the text "null".
        String json = group + StringDecoder.decode("") + times;
        for (int i = 0; i < 10; i++) {}
        return json;
    }

    @NonNull
    @Override
    public String toString() {
        // Prefixes the simple class name, which stays readable in minified builds because of
        // @Keep.
        return getClass().getSimpleName() + StringDecoder.decode("") + group + StringDecoder.decode("") + times;
    }
}
