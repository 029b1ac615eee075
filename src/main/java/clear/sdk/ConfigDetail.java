/*
 * Serializes nine string fields and a repeated string list into a Buffers.OutputBuffer through
 * StreamProcessor. The constructor runs reset, so no field starts null. writeTo then emits field
 * numbers 1 to 9 in order, each always present, followed by one field-10 string for each non-null
 * list element.
 */
package clear.sdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfigDetail implements StreamUtil.StreamProcessor{

    public String firstValue;

    public String secondValue;

    public String thirdValue;

    public String fourthValue;

    public String fifthValue;

    public String sixthValue;

    public String seventhValue;

    public String eighthValue;

    public String ninthValue;

    /**
     * Repeated field 10. Each element becomes its own field-10 string, in list order.
     */
    public List<String> values;



    public ConfigDetail() {
        reset();
    }

    /**
     * Any exception from the buffer makes the method return false, with earlier fields already
     * written. A null or empty value is sent as an empty string rather than left out.
     */
    @Override
    public boolean writeTo(Buffers.OutputBuffer out) {
        try {
            if (!TextUtils.isEmpty(firstValue)) {
                out.writeString(1,firstValue);
            } else{
                out.writeString(1,"");
            }

            if (!TextUtils.isEmpty(secondValue)) {
                out.writeString(2,secondValue);
            } else{
                out.writeString(2,"");
            }

            if (!TextUtils.isEmpty(thirdValue)) {
                out.writeString(3,thirdValue);
            } else{
                out.writeString(3,"");
            }

            if (!TextUtils.isEmpty(fourthValue)) {
                out.writeString(4,fourthValue);
            } else{
                out.writeString(4,"");
            }

            if (!TextUtils.isEmpty(fifthValue)) {
                out.writeString(5,fifthValue);
            } else{
                out.writeString(5,"");
            }

            if (!TextUtils.isEmpty(sixthValue)) {
                out.writeString(6,sixthValue);
            } else{
                out.writeString(6,"");
            }

            if (!TextUtils.isEmpty(seventhValue)) {
                out.writeString(7,seventhValue);
            } else{
                out.writeString(7,"");
            }

            if (!TextUtils.isEmpty(eighthValue)) {
                out.writeString(8,eighthValue);
            } else{
                out.writeString(8,"");
            }

            if (!TextUtils.isEmpty(ninthValue)) {
                out.writeString(9,ninthValue);
            } else{
                out.writeString(9,"");
            }

            // Unlike the scalar fields, null list elements are dropped, while empty but non-null
            // strings are still written. A null list writes nothing.
            if (values != null) {
                for(String string:values) {
                    if (string != null) {
                        out.writeString(10,string);
                    }
                }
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
     * Assigns a new list instead of clearing the old one, so a list that is still referenced
     * elsewhere keeps its contents.
     */
    public void reset() {


        firstValue = "";


        secondValue = "";


        thirdValue = "";


        fourthValue = "";


        fifthValue = "";


        sixthValue = "";


        seventhValue = "";


        eighthValue = "";


        ninthValue = "";


        values = new ArrayList<String>();

    }
}
