/*
 * Holds a shared set of long values mirrored from PrefsStore. Construction loads all twenty-two
 * slots from stored keys, and each of the two setters updates its slot in memory and writes it
 * back under its key at once. getInstance lazily creates one shared instance, while the public
 * constructor lets other code build separate copies that read the same stored values.
 */
package com.elravo.filemanager.utils;

import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.utils.PrefsStore;

public class LongPrefs {

    private long slot1;
    private long slot2;
    private long slot3;
    private long slot4;
    private long slot5;
    private long slot6;
    private long slot7;
    private long slot8;
    private long slot9;
    private long slot10;
    private long slot11;
    private long slot12;
    private long slot13;
    private long slot14;
    private long slot15;
    private long slot16;
    private long slot17;
    private long slot18;
    private long slot19;
    private long slot20;
    private long slot21;
    private long slot22;

    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully constructed object,
     * not a half-initialized one.
     */
    private static volatile LongPrefs instance;

    public static LongPrefs getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (LongPrefs.class) {
                if (instance == null) {
                    instance = new LongPrefs();
                }
            }
        }
        return instance;
    }

    public LongPrefs() {
        loadValues();
    }

    private void loadValues() {
        // Each slot reads its own decoded key and falls back to 0 when nothing has been stored
        // yet.
        slot1 = PrefsStore.getLong(StringDecoder.decode(""), 0L);
        slot2 = PrefsStore.getLong(StringDecoder.decode(""), 0L);
        slot3 = PrefsStore.getLong(StringDecoder.decode(""), 0L);
        slot4 = PrefsStore.getLong(StringDecoder.decode(""), 0L);
        slot5 = PrefsStore.getLong(StringDecoder.decode(""), 0L);
        slot6 = PrefsStore.getLong(StringDecoder.decode(""), 0L);
        slot7 = PrefsStore.getLong(StringDecoder.decode(""), 0L);
        slot8 = PrefsStore.getLong(StringDecoder.decode(""), 0L);
        slot9 = PrefsStore.getLong(StringDecoder.decode(""), 0L);
        slot10 = PrefsStore.getLong(StringDecoder.decode(""), 0L);
        slot11 = PrefsStore.getLong(StringDecoder.decode(""), 0L);
        slot12 = PrefsStore.getLong(StringDecoder.decode(""), 0L);
        slot13 = PrefsStore.getLong(StringDecoder.decode(""), 0L);
        slot14 = PrefsStore.getLong(StringDecoder.decode(""), 0L);
        slot15 = PrefsStore.getLong(StringDecoder.decode(""), 0L);
        slot16 = PrefsStore.getLong(StringDecoder.decode(""), 0L);
        slot17 = PrefsStore.getLong(StringDecoder.decode(""), 0L);
        slot18 = PrefsStore.getLong(StringDecoder.decode(""), 0L);
        slot19 = PrefsStore.getLong(StringDecoder.decode(""), 0L);
        slot20 = PrefsStore.getLong(StringDecoder.decode(""), 0L);
        slot21 = PrefsStore.getLong(StringDecoder.decode(""), 0L);
        slot22 = PrefsStore.getLong(StringDecoder.decode(""), 0L);
    }

    public void setSlot15(long slot15) {
        this.slot15 = slot15;
        // Writing through keeps the stored value in step with the field, so a later instance loads
        // the new value.
        PrefsStore.putLong(StringDecoder.decode(""), slot15);
    }

    public void setSlot22(long slot22) {
        this.slot22 = slot22;
        PrefsStore.putLong(StringDecoder.decode(""), slot22);
    }
}
