/*
 * Carries one key/value record with two 64-bit times and four more strings, and converts it in
 * both directions through Buffers. writeTo always emits field numbers 1 to 8 in order: strings for
 * 1, 2 and 5 to 8, and int64 for 3 and 4. readFrom walks tags until a zero tag and assigns
 * whichever of those numbers it meets. ConfigBundle writes instances of this class as its repeated
 * field 12.
 */
package clear.sdk;

import android.text.TextUtils;

public class ConfigEntry implements StreamUtil.StreamProcessor {

    public String keyName;

    public String keyValue;

    /**
     * Field 3. Zero is the reset value, and it is still written.
     */
    public long startTime;

    public long endTime;

    public String hostName;

    public String userAgent;

    public String referrer;

    public String pathName;



    public ConfigEntry() {
        reset();
    }

    /**
     * Returns false on any buffer exception. Null or empty strings are written as empty strings,
     * so a reader always sees all eight field numbers.
     */
    @Override
    public boolean writeTo(Buffers.OutputBuffer out) {
        try {
            if (!TextUtils.isEmpty(keyName)) {
                out.writeString(1,keyName);
            } else{
                out.writeString(1,"");
            }

            if (!TextUtils.isEmpty(keyValue)) {
                out.writeString(2,keyValue);
            } else{
                out.writeString(2,"");
            }

            if (startTime != 0) {
                out.writeInt64(3,startTime);
            } else{
                out.writeInt64(3,0);
            }

            if (endTime != 0) {
                out.writeInt64(4,endTime);
            } else{
                out.writeInt64(4,0);
            }

            if (!TextUtils.isEmpty(hostName)) {
                out.writeString(5,hostName);
            } else{
                out.writeString(5,"");
            }

            if (!TextUtils.isEmpty(userAgent)) {
                out.writeString(6,userAgent);
            } else{
                out.writeString(6,"");
            }

            if (!TextUtils.isEmpty(referrer)) {
                out.writeString(7,referrer);
            } else{
                out.writeString(7,"");
            }

            if (!TextUtils.isEmpty(pathName)) {
                out.writeString(8,pathName);
            } else{
                out.writeString(8,"");
            }


        } catch (Exception e) {
            return false;
        }
        return true;
    }


    /**
     * With force true, a null buffer or any read error returns false. With force false, errors
     * surface as Buffers.ParseException, including a null buffer failing on readTag. Fields are
     * not reset first, so a number absent from the stream keeps its previous value, and a number
     * seen twice keeps the last value read.
     */
    @Override
    public boolean readFrom(Buffers.InputBuffer in, boolean force) {
        if (force && in == null) {
            return false;
        }
        try {
            boolean done = false;
            while (!done) {
                int tag = in.readTag();
                switch (Buffers.InputBuffer.getFieldNumber(tag)) {
                    case 0:
                        // Only a literal zero tag ends the loop. A nonzero tag whose field number
                        // is 0 is ignored, and reading continues.
                        if (tag == 0) {
                            done = true;
                        }
                        break;
                    case 1:
                        keyName = in.readString();
                        break;
                    case 2:
                        keyValue = in.readString();
                        break;
                    case 3:
                        startTime = in.readLong();
                        break;
                    case 4:
                        endTime = in.readLong();
                        break;
                    case 5:
                        hostName = in.readString();
                        break;
                    case 6:
                        userAgent = in.readString();
                        break;
                    case 7:
                        referrer = in.readString();
                        break;
                    case 8:
                        pathName = in.readString();
                        break;
                    default:
                        // Unknown field numbers are skipped through the buffer, so records with
                        // extra fields still parse.
                        in.skipField(tag);
                        break;
                }
            }
        } catch (Exception e) {
            if (!force) throw Buffers.ParseException.create();
            return false;
        }
        return true;
    }

    public void reset() {


        keyName = "";


        keyValue = "";


        startTime = 0;


        endTime = 0;


        hostName = "";


        userAgent = "";


        referrer = "";


        pathName = "";

    }
}
