/*
 * Serializes a flat record of thirteen strings, one int and a repeated nested message into a
 * Buffers.OutputBuffer through the StreamProcessor interface. The constructor runs reset, so no
 * field starts null. writeTo emits field numbers in ascending order: 1 to 9, 11 and 13 to 15 as
 * strings, 10 as a 32-bit int, and 12 once per non-null ConfigEntry. After ninthText the field
 * names no longer match the numbers, so the numbers, not the names, define the wire layout.
 */
package clear.sdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfigBundle implements StreamUtil.StreamProcessor{

    public String firstText;

    public String secondText;

    public String thirdText;

    public String fourthText;

    public String fifthText;

    public String sixthText;

    public String seventhText;

    public String eighthText;

    public String ninthText;

    /**
     * Written under field number 10. reset sets it to -1, and writeTo sends whatever value it
     * holds, including -1, because both branches write the same value.
     */
    public int count;

    public String tenthText;

    /**
     * Repeated field 12. reset replaces it with a new empty list, so entries added before a reset
     * are dropped.
     */
    public List<ConfigEntry> entries;

    public String eleventhText;

    public String twelfthText;

    public String thirteenthText;



    public ConfigBundle() {
        reset();
    }

    /**
     * Returns false if any write throws, and anything written before the failure stays in out;
     * otherwise it returns true. Null or empty strings are sent as empty strings, so every scalar
     * field number is always present in the output.
     */
    @Override
    public boolean writeTo(Buffers.OutputBuffer out) {
        try {

            if (!TextUtils.isEmpty(firstText)) {
                out.writeString(1,firstText);
            } else{
                out.writeString(1,"");
            }

            if (!TextUtils.isEmpty(secondText)) {
                out.writeString(2,secondText);
            } else{
                out.writeString(2,"");
            }

            if (!TextUtils.isEmpty(thirdText)) {
                out.writeString(3,thirdText);
            } else{
                out.writeString(3,"");
            }

            if (!TextUtils.isEmpty(fourthText)) {
                out.writeString(4,fourthText);
            } else{
                out.writeString(4,"");
            }

            if (!TextUtils.isEmpty(fifthText)) {
                out.writeString(5,fifthText);
            } else{
                out.writeString(5,"");
            }

            if (!TextUtils.isEmpty(sixthText)) {
                out.writeString(6,sixthText);
            } else{
                out.writeString(6,"");
            }

            if (!TextUtils.isEmpty(seventhText)) {
                out.writeString(7,seventhText);
            } else{
                out.writeString(7,"");
            }

            if (!TextUtils.isEmpty(eighthText)) {
                out.writeString(8,eighthText);
            } else{
                out.writeString(8,"");
            }

            if (!TextUtils.isEmpty(ninthText)) {
                out.writeString(9,ninthText);
            } else{
                out.writeString(9,"");
            }

            if (count != -1) {
                out.writeInt32(10,count);
            } else{
                out.writeInt32(10,-1);
            }

            if (!TextUtils.isEmpty(tenthText)) {
                out.writeString(11,tenthText);
            } else{
                out.writeString(11,"");
            }

            // A null list writes nothing for field 12, and null elements are skipped, so a list of
            // three entries with one null produces two nested messages.
            if (entries != null) {
                for(ConfigEntry configEntry:entries) {
                    if (configEntry != null) {
                        out.writeMessage(12,configEntry);
                    }
                }
            }

            if (!TextUtils.isEmpty(eleventhText)) {
                out.writeString(13,eleventhText);
            } else{
                out.writeString(13,"");
            }

            if (!TextUtils.isEmpty(twelfthText)) {
                out.writeString(14,twelfthText);
            } else{
                out.writeString(14,"");
            }

            if (!TextUtils.isEmpty(thirteenthText)) {
                out.writeString(15,thirteenthText);
            } else{
                out.writeString(15,"");
            }


        } catch (Exception e) {
            return false;
        }
        return true;
    }


    @Override
    public boolean readFrom(Buffers.InputBuffer in, boolean force) {
        return true;
    }

    /**
     * Restores the defaults the constructor relies on: empty strings, count -1 and a fresh empty
     * entries list.
     */
    public void reset() {


        firstText = "";


        secondText = "";


        thirdText = "";


        fourthText = "";


        fifthText = "";


        sixthText = "";


        seventhText = "";


        eighthText = "";


        ninthText = "";


        count = -1;


        tenthText = "";


        entries = new ArrayList<ConfigEntry>();


        eleventhText = "";


        twelfthText = "";


        thirteenthText = "";

    }
}
