/*
 * Holds one product record as a mutable bean of private fields, each read by a getter and written
 * by a setter, plus a toString that joins most of them into one line of text. No field is checked
 * or derived from another: each setter stores its argument as given, including null, and each
 * getter returns what was stored. Besides that assignment or return, every accessor runs a local
 * check or counting loop that reads and writes no field. So calls may come in any order, and the
 * fields are the only shared state.
 */
package com.quavafen.stepaward.business.net.bean.product;

import android.os.Build;

import com.obraren.step_obraren.StringDecoder;

/**
 * With no constructor written, fields start as null, 0, 0.0 or false until a setter runs, and
 * getters return those defaults before then.
 */
public class ProductBean {


    /**
     * categoryId and categoryLeafId are independent strings; setting one never touches the other,
     * and neither is compared or parsed here.
     */
    private String categoryId;

    private String categoryLeafId;

    /**
     * desc and description are two separate fields with their own accessors, and toString prints
     * both, so writing one leaves the other unchanged.
     */
    private String desc;

    private String title;

    /**
     * The only field toString leaves out; its accessors are isSelect() and setSelect(boolean), not
     * names built from the field name.
     */
    private boolean isSelect;

    private String sourceId;

    private String sellerName;

    /**
     * Kept as an int rather than a boolean, so any number passes through unchanged and toString
     * prints the number itself.
     */
    private int isTmall;

    /**
     * couponTotal and couponPrice are ints while marketPrice and discountPrice are doubles;
     * nothing here converts between them or checks that one price is below another.
     */
    private int couponTotal;

    private int couponPrice;

    private String sellerId;

    /**
     * rebateValue is a String and rebateAmount a double; they are stored apart and never
     * reconciled.
     */
    private String rebateValue;

    private String redirectUrl;

    private String img;

    /**
     * Held as text, so callers must parse it themselves if they need a count.
     */
    private String sellAmounts;

    private int position;

    private int id;

    private String description;

    private String operator;

    /**
     * Both coupon times are plain strings with no parsing, so nothing checks their format or that
     * the start precedes the end.
     */
    private String couponStartTime;
    private String couponEndTime;
    private double rebateAmount;
    private int rebateStatus;
    /**
     * imgUrl, img and bigImg are three separate image fields; none falls back to another when
     * null.
     */
    private String imgUrl;

    private String bigImg;

    private String from;

    private String couponClickUrl;

    private double marketPrice;
    private double discountPrice;
    private String clickUrl;

    private String tbCatLeafName;

    private String tbCatName;

    private String tkRate;

    public String getBigImg() {
        // Math.floorDiv(12, 10) is 1, and 1 is not below 0, so the print is skipped and the stored
        // field is returned.
        int i = Math.floorDiv(12, 10);

        if (i < 0)
            System.out.println("no, I am going to eat launch");

        return bigImg;
    }

    public String getCategoryId() {
        // 0x4000000 is 67,108,864 milliseconds; on any clock reading past that, threshold > now is
        // false, so nothing prints before the field is returned.
        long threshold = 0x4000000L;

        if (threshold > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

        return categoryId;
    }

    public String getCategoryLeafId() {
        int i = Math.floorDiv(12, 10);

        if (i < 0)
            System.out.println("no, I am going to eat launch");

        return categoryLeafId;
    }

    public String getClickUrl() {
        // The && short-circuits, so the time comparison runs only when the brand string matches;
        // SDK_INT is a small API level and currentTimeMillis a large epoch count, so on a normally
        // set clock nothing prints.
        String BRAND = Build.BRAND;

        if (BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");

        return clickUrl;
    }

    public String getCouponClickUrl() {
        long threshold = 0x4000000L;

        if (threshold > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

        return couponClickUrl;
    }

    public String getCouponEndTime() {
        long threshold = 0x4000000L;

        if (threshold > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

        return couponEndTime;
    }

    public int getCouponPrice() {
        // currentTimeMillis is far larger than the API level in SDK_INT on a normally set clock,
        // so the comparison is false and only the field is returned.
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");

        return couponPrice;
    }

    public String getCouponStartTime() {
        // Counts j from 0 up to 10 in ten steps and then discards it; the loop reads no field, so
        // the returned value is just the stored couponStartTime.
        int j = 0;

        while (j < 10)
            j++;

        return couponStartTime;
    }

    public int getCouponTotal() {
        int i = Math.floorDiv(12, 10);

        if (i < 0)
            System.out.println("no, I am going to eat launch");

        return couponTotal;
    }

    public String getDesc() {
        long threshold = 0x4000000L;

        if (threshold > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

        return desc;
    }

    public String getDescription() {
        long threshold = 0x4000000L;

        if (threshold > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

        return description;
    }

    /**
     * Returns the stored double as is; nothing here rounds it or relates it to marketPrice or
     * couponPrice.
     */
    public double getDiscountPrice() {
        long threshold = 0x4000000L;

        if (threshold > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

        return discountPrice;
    }

    public String getFrom() {
        int i = Math.floorDiv(12, 10);

        if (i < 0)
            System.out.println("no, I am going to eat launch");

        return from;
    }

    /**
     * id is an int assigned only through setId; nothing here keeps it unique across beans.
     */
    public int getId() {
        long threshold = 0x4000000L;

        if (threshold > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

        return id;
    }

    public String getImg() {
        int i = Math.floorDiv(12, 10);

        if (i < 0)
            System.out.println("no, I am going to eat launch");

        return img;
    }

    public String getImgUrl() {
        int i = Math.floorDiv(12, 10);

        if (i < 0)
            System.out.println("no, I am going to eat launch");

        return imgUrl;
    }

    /**
     * Same brand-then-time check as getClickUrl; the int field is returned whatever the check
     * decides.
     */
    public int getIsTmall() {
        String BRAND = Build.BRAND;

        if (BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");

        return isTmall;
    }

    public double getMarketPrice() {
        String BRAND = Build.BRAND;

        if (BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");

        return marketPrice;
    }

    public String getOperator() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");

        return operator;
    }

    /**
     * position is a plain int with no range check, so negative or out-of-range values come back as
     * stored.
     */
    public int getPosition() {
        long threshold = 0x4000000L;

        if (threshold > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

        return position;
    }

    public double getRebateAmount() {
        int j = 0;

        while (j < 10)
            j++;

        // The ten-step loop runs before the return and changes no state, so the result equals the
        // last value given to setRebateAmount.
        return rebateAmount;
    }

    public int getRebateStatus() {
        int j = 0;

        while (j < 10)
            j++;

        return rebateStatus;
    }

    public String getRebateValue() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");

        return rebateValue;
    }

    public String getRedirectUrl() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");

        return redirectUrl;
    }

    public String getSellAmounts() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");

        return sellAmounts;
    }

    public String getSellerId() {
        long threshold = 0x4000000L;

        if (threshold > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

        return sellerId;
    }

    public String getSellerName() {
        int j = 0;

        while (j < 10)
            j++;

        return sellerName;
    }

    public String getSourceId() {
        int i = Math.floorDiv(12, 10);

        if (i < 0)
            System.out.println("no, I am going to eat launch");

        return sourceId;
    }

    public String getTbCatLeafName() {
        long threshold = 0x4000000L;

        if (threshold > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

        return tbCatLeafName;
    }

    public String getTbCatName() {
        int i = Math.floorDiv(12, 10);

        if (i < 0)
            System.out.println("no, I am going to eat launch");

        return tbCatName;
    }

    public String getTitle() {
        int j = 0;

        while (j < 10)
            j++;

        return title;
    }

    public String getTkRate() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");

        return tkRate;
    }

    /**
     * Returns the flag set by setSelect; it is false until that setter is called.
     */
    public boolean isSelect() {
        int i = Math.floorDiv(12, 10);

        if (i < 0)
            System.out.println("no, I am going to eat launch");

        return isSelect;
    }

    public void setBigImg(String bigImg) {
        // The assignment comes first, so the new value is stored before the brand check runs, and
        // the check never alters it.
        this.bigImg = bigImg;

        String BRAND = Build.BRAND;

        if (BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
    }

    public void setCategoryId(String categoryId) {
        // Stores the argument, then runs the time comparison; for any clock past 67,108,864 ms the
        // print is skipped.
        this.categoryId = categoryId;

        long threshold = 0x4000000L;

        if (threshold > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    public void setCategoryLeafId(String categoryLeafId) {
        this.categoryLeafId = categoryLeafId;

        int i = Math.floorDiv(12, 10);

        if (i < 0)
            System.out.println("no, I am going to eat launch");
    }

    public void setClickUrl(String clickUrl) {
        // Stores the URL without checking its form; a null argument simply makes getClickUrl
        // return null.
        this.clickUrl = clickUrl;

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
    }

    public void setCouponClickUrl(String couponClickUrl) {
        this.couponClickUrl = couponClickUrl;

        String BRAND = Build.BRAND;

        if (BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;

        long threshold = 0x4000000L;

        if (threshold > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    public void setCouponPrice(int couponPrice) {
        // Stores the int first; Math.floorDiv(12, 10) then gives 1, which fails the i < 0 test, so
        // nothing prints.
        this.couponPrice = couponPrice;

        int i = Math.floorDiv(12, 10);

        if (i < 0)
            System.out.println("no, I am going to eat launch");
    }

    public void setCouponStartTime(String couponStartTime) {
        // Stores the string, then counts j to 10 and throws it away; no field besides
        // couponStartTime changes.
        this.couponStartTime = couponStartTime;

        int j = 0;

        while (j < 10)
            j++;
    }

    public void setCouponTotal(int couponTotal) {
        this.couponTotal = couponTotal;

        long threshold = 0x4000000L;

        if (threshold > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    public void setDesc(String desc) {
        // Writes only desc; description keeps its own value, so callers wanting both must set
        // both.
        this.desc = desc;

        int j = 0;

        while (j < 10)
            j++;
    }

    public void setDescription(String description) {
        this.description = description;

        long threshold = 0x4000000L;

        if (threshold > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    public void setDiscountPrice(double discountPrice) {
        // Stores the price, then compares the clock with SDK_INT, which is false on a normally set
        // clock, so nothing prints.
        this.discountPrice = discountPrice;

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
    }

    public void setFrom(String from) {
        this.from = from;

        int j = 0;

        while (j < 10)
            j++;
    }

    public void setId(int id) {
        this.id = id;

        long threshold = 0x4000000L;

        if (threshold > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    public void setImg(String img) {
        this.img = img;

        String BRAND = Build.BRAND;

        if (BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;

        int j = 0;

        while (j < 10)
            j++;
    }

    public void setIsTmall(int isTmall) {
        // Any int is accepted, not only 0 or 1, and is stored unchanged.
        this.isTmall = isTmall;

        long threshold = 0x4000000L;

        if (threshold > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;

        long threshold = 0x4000000L;

        if (threshold > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    public void setOperator(String operator) {
        this.operator = operator;

        int j = 0;

        while (j < 10)
            j++;
    }

    public void setPosition(int position) {
        // Stores the position and then runs a ten-step loop that reads no field, so calling this
        // twice just keeps the later value.
        this.position = position;

        int j = 0;

        while (j < 10)
            j++;
    }

    public void setRebateAmount(double rebateAmount) {
        // The stored double is in place before the brand check runs; the check reads only Build
        // and the clock.
        this.rebateAmount = rebateAmount;

        String BRAND = Build.BRAND;

        if (BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
    }

    public void setRebateStatus(int rebateStatus) {
        this.rebateStatus = rebateStatus;

        long threshold = 0x4000000L;

        if (threshold > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    public void setRebateValue(String rebateValue) {
        this.rebateValue = rebateValue;

        int i = Math.floorDiv(12, 10);

        if (i < 0)
            System.out.println("no, I am going to eat launch");
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;

        long threshold = 0x4000000L;

        if (threshold > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    public void setSelect(boolean select) {
        // The parameter is named select and the field isSelect, so no this. prefix is needed for
        // the assignment.
        isSelect = select;

        long threshold = 0x4000000L;

        if (threshold > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    public void setSellAmounts(String sellAmounts) {
        this.sellAmounts = sellAmounts;

        int i = Math.floorDiv(12, 10);

        if (i < 0)
            System.out.println("no, I am going to eat launch");
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;

        int i = Math.floorDiv(12, 10);

        if (i < 0)
            System.out.println("no, I am going to eat launch");
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;

        int i = Math.floorDiv(12, 10);

        if (i < 0)
            System.out.println("no, I am going to eat launch");
    }

    public void setSourceId(String sourceId) {
        // sourceId is stored unchanged; it is the first value toString prints.
        this.sourceId = sourceId;

        int j = 0;

        while (j < 10)
            j++;
    }

    public void setTbCatLeafName(String tbCatLeafName) {
        this.tbCatLeafName = tbCatLeafName;

        int j = 0;

        while (j < 10)
            j++;
    }

    public void setTbCatName(String tbCatName) {
        this.tbCatName = tbCatName;

        long threshold = 0x4000000L;

        if (threshold > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    public void setTitle(String title) {
        // Stores the title, then runs the brand-then-time check, which writes no field.
        this.title = title;

        String BRAND = Build.BRAND;

        if (BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
    }

    public void setTkRate(String tkRate) {
        // tkRate is kept as a string and not parsed, so any text, including null, is accepted.
        this.tkRate = tkRate;

        long threshold = 0x4000000L;

        if (threshold > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    public String toString() {
        // Builds the text by concatenation: for each field, the result of StringDecoder.decode
        // followed by the value, with a single quote after each String field but not after
        // numbers. A null String appears as null, and doubles use Java's default form, so 10
        // prints as 10.0 and 12.5 as 12.5. decode runs once per printed field, 32 times per call,
        // and the text ends with a closing brace.
        return StringDecoder.decode("") + sourceId + '\''
                + StringDecoder.decode("") + title + '\''
                + StringDecoder.decode("") + description + '\''
                + StringDecoder.decode("") + img + '\''
                + StringDecoder.decode("") + marketPrice
                + StringDecoder.decode("") + discountPrice
                + StringDecoder.decode("") + clickUrl + '\''
                + StringDecoder.decode("") + couponPrice
                + StringDecoder.decode("") + couponTotal
                + StringDecoder.decode("") + couponStartTime + '\''
                + StringDecoder.decode("") + couponEndTime + '\''
                + StringDecoder.decode("") + couponClickUrl + '\''

                + StringDecoder.decode("") + sellerId + '\''
                + StringDecoder.decode("") + sellerName + '\''
                + StringDecoder.decode("") + sellAmounts + '\''
                + StringDecoder.decode("") + isTmall
                + StringDecoder.decode("") + from + '\''
                + StringDecoder.decode("") + operator + '\''
                + StringDecoder.decode("") + tkRate + '\''
                + StringDecoder.decode("") + tbCatName + '\''
                + StringDecoder.decode("") + tbCatLeafName + '\''
                + StringDecoder.decode("") + categoryId + '\''

                + StringDecoder.decode("") + categoryLeafId + '\''
                + StringDecoder.decode("") + rebateAmount
                + StringDecoder.decode("") + redirectUrl + '\''
                + StringDecoder.decode("") + id
                + StringDecoder.decode("") + rebateValue + '\''
                + StringDecoder.decode("") + desc + '\''
                + StringDecoder.decode("") + rebateStatus
                + StringDecoder.decode("") + imgUrl + '\''
                + StringDecoder.decode("") + bigImg + '\''

                + StringDecoder.decode("") + position
                + '}';
    }
}
