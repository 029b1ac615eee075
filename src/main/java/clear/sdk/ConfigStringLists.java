/*
 * Reads a title, a summary and two repeated string lists from a Buffers.InputBuffer through
 * StreamProcessor. readFrom loops over tags until it reaches a zero tag. It assigns fields 1 and 4
 * directly and appends fields 2 and 3 to names and tags.
 */
package clear.sdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfigStringLists implements StreamUtil.StreamProcessor{

    public String title;

    public List<String> names;

    public List<String> tags;

    public String summary;



    public ConfigStringLists() {
        reset();
    }

    @Override
    public boolean writeTo(Buffers.OutputBuffer out) {
        return true;
    }


    /**
     * force decides how failures are handled: true returns false on a null buffer or any error,
     * while false throws Buffers.ParseException. The lists are appended to rather than replaced,
     * so reading twice without reset doubles their contents.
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
                        if (tag == 0) {
                            done = true;
                        }
                        break;
                    case 1:
                        title = in.readString();
                        break;
                    case 2: {
                        String text = in.readString();
                        // Empty or null strings are dropped, so the stream values "a", "" and "b"
                        // leave names as ["a", "b"].
                        if (TextUtils.isEmpty(text)) {
                            break;
                        }
                        // Rebuilds the list if a caller set it to null after reset.
                        if (names == null) {
                            names = new ArrayList<String>();
                        }
                        names.add(text);
                    }
                    break;

                    case 3: {
                        String text = in.readString();
                        if (TextUtils.isEmpty(text)) {
                            break;
                        }
                        if (tags == null) {
                            tags = new ArrayList<String>();
                        }
                        tags.add(text);
                    }
                    break;

                    case 4:
                        summary = in.readString();
                        break;

                    default:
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


        title = "";


        names = new ArrayList<String>();


        tags = new ArrayList<String>();


        summary = "";

    }
}
