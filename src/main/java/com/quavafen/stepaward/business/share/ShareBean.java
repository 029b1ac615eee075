/*
 * Holds the settings of one share request, which ShareManager.setShareJson fills from JSON with
 * fastjson and which ShareManager reads back to choose the target app and the payload.
 * platformType picks the app, and contentType decides which payload field is used: detail for
 * text, data, url or bitmap for one image, url for a web link, or urlList for several images. Each
 * accessor only stores or returns its own field, so a bean holds no logic beyond these values.
 */
package com.quavafen.stepaward.business.share;

import android.graphics.Bitmap;
import android.os.Build;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareBean implements Serializable {

    /**
     * 分享平台，见 @see ShareManager
     */
    private int platformType;
    /**
     * 分享内容类型，0：文字分享，1：图片分享，2：url分享，4：多图分享
     */
    private int contentType;

    private String userName;

    private String path;

    private int miniProgramType;

    /**
     * For a web-link share (contentType 2), a non-empty value is attached as the link's thumbnail
     * image. An empty or null value means no thumbnail.
     */
    private String thumbUrl;
    /**
     * contentType为1（图片分享）时，图片数据为Base64编码
     */
    private String data;
    /**
     * For contentType 2 it is URL-decoded and becomes the link target. For contentType 1 it is
     * used as an image URL, but only when data is empty.
     */
    private String url;
    /**
     * Image URLs for contentType 4, each turned into one image in order. A null list means
     * contentType 4 shares nothing.
     */
    private ArrayList<String> urlList;
    /**
     * Becomes the link title for contentType 2, and the accompanying text for a multi-image share
     * (contentType 4).
     */
    private String title;
    /**
     * Becomes the message body for a text share (contentType 0) and the link description for
     * contentType 2.
     */
    private String detail;
    /**
     * Last fallback image for contentType 1, used only when both data and url are empty.
     * ShareManager skips it as media if it is null or recycled.
     */
    private Bitmap bitmap;


    public Bitmap getBitmap() {
        Bitmap bitmap1 = this.bitmap;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return bitmap1;
    }

    public int getContentType() {
        int contentType1 = this.contentType;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return contentType1;
    }

    public String getData() {
        String data1 = this.data;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return data1;
    }

    public String getDetail() {
        String detail1 = this.detail;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return detail1;
    }

    public int getMiniProgramType() {
        int miniProgramType1 = this.miniProgramType;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return miniProgramType1;
    }

    /**
     * Returns the value given to setPath. The counting loop ends after ten steps without touching
     * the result.
     */
    public String getPath() {
        String path1 = this.path;
        int i = 0;
        while (true) {
            if (i < 10) {
                i++;
            } else {
                return path1;
            }
        }
    }

    public int getPlatformType() {
        int platformType1 = this.platformType;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return platformType1;
    }

    public String getThumbUrl() {
        String thumbUrl1 = this.thumbUrl;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return thumbUrl1;
    }

    public String getTitle() {
        String title1 = this.title;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return title1;
    }

    public String getUrl() {
        String url1 = this.url;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return url1;
    }

    public ArrayList<String> getUrlList() {
        ArrayList<String> urlList1 = this.urlList;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return urlList1;
    }

    /**
     * Returns the value given to setUserName. The loop only counts to ten before returning.
     */
    public String getUserName() {
        String userName1 = this.userName;
        int i = 0;
        while (true) {
            if (i < 10) {
                i++;
            } else {
                return userName1;
            }
        }
    }

    /**
     * Stores the in-memory image that share2 falls back to for contentType 1.
     */
    public void setBitmap(Bitmap bitmap2) {
        this.bitmap = bitmap2;
        int i = 0;
        while (true) {
            if (i < 10) {
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * Must match one of the codes share2 branches on (0, 1, 2 or 4). Any other value leads to no
     * share at all.
     */
    public void setContentType(int contentType1) {
        this.contentType = contentType1;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setData(String data1) {
        this.data = data1;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setDetail(String detail1) {
        this.detail = detail1;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setMiniProgramType(int miniProgramType1) {
        this.miniProgramType = miniProgramType1;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setPath(String path1) {
        this.path = path1;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Stores the app code that ShareManager.setShareJson copies into the manager right after
     * parsing.
     */
    public void setPlatformType(int platformType1) {
        this.platformType = platformType1;
        int i = 0;
        while (true) {
            if (i < 10) {
                i++;
            } else {
                return;
            }
        }
    }

    public void setThumbUrl(String thumbUrl2) {
        this.thumbUrl = thumbUrl2;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setTitle(String title1) {
        this.title = title1;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setUrl(String url1) {
        this.url = url1;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * The list is stored as given, so changes made to it later by the caller are seen when
     * sharing.
     */
    public void setUrlList(ArrayList<String> urlList1) {
        this.urlList = urlList1;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setUserName(String userName1) {
        this.userName = userName1;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
