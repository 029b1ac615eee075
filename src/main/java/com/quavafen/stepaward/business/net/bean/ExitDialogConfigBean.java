/*
 * Holds a flag and a list of nested entries, each entry a set of string fields plus an integer id,
 * behind getters and setters that store and return values without checking them. Nothing is
 * computed from the fields. The only derived output is the two toString methods, which join field
 * values into one line of text and return the exception text instead if building it throws. Unset
 * values keep Java defaults: false for the flag, null for the list and strings, and 0 for the id.
 */
package com.quavafen.stepaward.business.net.bean;

import android.os.Build;

import com.obraren.step_obraren.StringDecoder;

import java.util.List;

public class ExitDialogConfigBean {
    /**
     * Read through isHappyStepAb, and false until set, since a boolean field defaults to false.
     */
    private boolean happyStepAb;
    /**
     * Null until setRetainActivitiesConfig runs, so callers that iterate it need a null check; an
     * empty list is kept as given.
     */
    private List<RetainActivitiesConfigBean> retainActivitiesConfig;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean's state.
     */
    public List<RetainActivitiesConfigBean> getRetainActivitiesConfig() {
        List<RetainActivitiesConfigBean> retainActivitiesConfig = this.retainActivitiesConfig;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return retainActivitiesConfig;
    }

    public boolean isHappyStepAb() {
        boolean happyStepAb = this.happyStepAb;
        if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
        return happyStepAb;
    }

    public void setHappyStepAb(boolean happyStepAb) {
        this.happyStepAb = happyStepAb;
        if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here; passing null clears the value.
     */
    public void setRetainActivitiesConfig(List<RetainActivitiesConfigBean> retainActivitiesConfig) {
        this.retainActivitiesConfig = retainActivitiesConfig;
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Appends a decoded label piece, the list, another label piece, the flag and a closing brace.
     * The list renders its entries through their own toString, and a null list appends the text
     * null. Any exception while building is caught and its text returned, so this method does not
     * throw to its caller.
     */
    @Override
    public String toString() {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(this.retainActivitiesConfig);
            sb.append(StringDecoder.decode(""));
            sb.append(this.happyStepAb);
            sb.append('}');
            return sb.toString();
        } catch (Exception e) {
            return e.toString();
        }
    }

    /**
     * One entry of the list: id is an int and every other field is a String, including ctime and
     * utime, which are kept as raw text with no parsing or format check.
     */
    public static class RetainActivitiesConfigBean {
        private String ctime;
        /**
         * Primitive, so an entry whose id was never set reads as 0 and cannot be told apart from a
         * real 0.
         */
        private int id;
        private String imgUrl;
        private String jumpContent;
        private String jumpTitle;
        private String jumpUrl;
        private String prdId;
        private String utime;

        public String getCtime() {
            String ctime = this.ctime;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return ctime;
        }

        public int getId() {
            int id = this.id;
            for (int i = 0; i < 10; i++) {
            }
            return id;
        }

        public String getImgUrl() {
            String imgUrl = this.imgUrl;
            for (int i = 0; i < 10; i++) {
            }
            return imgUrl;
        }

        public String getJumpContent() {
            String jumpContent = this.jumpContent;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return jumpContent;
        }

        public String getJumpTitle() {
            String jumpTitle = this.jumpTitle;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return jumpTitle;
        }

        public String getJumpUrl() {
            String jumpUrl = this.jumpUrl;
            if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                System.out.println("i am a java");
            }
            return jumpUrl;
        }

        public String getPrdId() {
            String prdId = this.prdId;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return prdId;
        }

        public String getUtime() {
            String utime = this.utime;
            if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                System.out.println("i am a java");
            }
            return utime;
        }

        /**
         * Stores the text unchanged; no date or number format is checked, and null is accepted.
         */
        public void setCtime(String ctime) {
            this.ctime = ctime;
            for (int i = 0; i < 10; i++) {
            }
        }

        public void setId(int id) {
            this.id = id;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
            if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                System.out.println("i am a java");
            }
        }

        public void setJumpContent(String jumpContent) {
            this.jumpContent = jumpContent;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        public void setJumpTitle(String jumpTitle) {
            this.jumpTitle = jumpTitle;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setPrdId(String prdId) {
            this.prdId = prdId;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setUtime(String utime) {
            this.utime = utime;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                System.out.println("code to eat roast chicken");
            }
        }

        /**
         * Follows the same pattern as the outer toString: each field comes after a decoded label
         * piece. Every String field is followed by a single quote, while id is not, so strings end
         * quoted and the number stands bare. A null string field appends the text null followed by
         * the quote. Exceptions return their text instead of propagating.
         */
        @Override
        public String toString() {
            try {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""));
                sb.append(this.id);
                sb.append(StringDecoder.decode(""));
                sb.append(this.prdId);
                sb.append('\'');
                sb.append(StringDecoder.decode(""));
                sb.append(this.imgUrl);
                sb.append('\'');
                sb.append(StringDecoder.decode(""));
                sb.append(this.jumpContent);
                sb.append('\'');
                sb.append(StringDecoder.decode(""));
                sb.append(this.jumpUrl);
                sb.append('\'');
                sb.append(StringDecoder.decode(""));
                sb.append(this.jumpTitle);
                sb.append('\'');
                sb.append(StringDecoder.decode(""));
                sb.append(this.ctime);
                sb.append('\'');
                sb.append(StringDecoder.decode(""));
                sb.append(this.utime);
                sb.append('\'');
                sb.append('}');
                return sb.toString();
            } catch (Exception e) {
                return e.toString();
            }
        }
    }
}
