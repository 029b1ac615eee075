/*
 * Turns a JSON share description into a share through the Umeng social SDK. A caller gets the
 * single instance, calls setShareJson to parse the JSON into a ShareBean and copy its
 * platformType, then calls share2 with an Activity. share2 branches on contentType to a text,
 * bitmap, image URL, web link or multi-image path. Each path builds a ShareAction, lets
 * selectPlatform map the platform code to a SHARE_MEDIA target after checking that the app is
 * installed, attaches the media and sends it. bean, shareData and platformType are mutable state
 * on the one instance, so each setShareJson call replaces what the previous one left.
 */
package com.quavafen.stepaward.business.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.quavafen.stepaward.base.utils.ToastUtils2;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.obraren.step_obraren.StringDecoder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URLDecoder;
import java.util.ArrayList;

public class ShareManager {

    /**
     * Volatile so the double-checked locking in getInstance sees a fully built object.
     */
    private static volatile ShareManager instance;

    /**
     * setShareJson calls this with the bean's value, so a manual call only sticks if made after
     * setShareJson. Returns this for chaining.
     */
    public ShareManager setPlatformType(int platformType) {
        this.platformType = platformType;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return this;
    }

    /**
     * 默认为微信平台
     */
    private int platformType = 1;

    /**
     * Replaced only when setShareJson gets non-empty JSON. With empty input the previous bean
     * stays and share2 still uses it.
     */
    private ShareBean bean;

    /**
     * Raw JSON from the last setShareJson call. Only shareText reads it, and only to refuse to
     * share when it is empty.
     */
    private String shareData;

    private ShareManager() {

    }

    /**
     * Lazy creation: the lock is taken only while instance is still null, and the second null
     * check stops two threads from both constructing it.
     */
    public static ShareManager getInstance() {
        if (instance == null) {
            synchronized (ShareManager.class) {
                if (instance == null) {
                    instance = new ShareManager();
                }
            }
        }
        ShareManager result = instance;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Example: {"platformType":2,"contentType":2} yields a bean with those values, and
     * setPlatformType(2) later makes selectPlatform choose WEIXIN_CIRCLE. If the input is empty,
     * shareData becomes empty but bean and platformType keep their old values.
     */
    public ShareManager setShareJson(String shareData) {
        this.shareData = shareData;
        if (!TextUtils.isEmpty(shareData)) {
            this.bean = JSON.parseObject(shareData, ShareBean.class);
        }
        if (bean != null) {
            setPlatformType(bean.getPlatformType());
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return this;
    }

    public void doNothing() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Checks content types in the order 0, 1, 2, 4. For contentType 1 the sources are tried in the
     * order data, url, bitmap, and if all three are empty nothing is shared. Any other
     * contentType, or type 4 with a null urlList, ends without sharing.
     */
    public void share2(Activity activity, UMShareListener listener) {

        // Without an Activity or a parsed bean there is nothing to build a share from, so it
        // returns quietly.
        if (activity == null || bean == null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        if (bean.getContentType() == 0) {
            //文字分享
            shareText(activity, listener);
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        } else if (bean.getContentType() == 1) {

            if (!TextUtils.isEmpty(bean.getData())) {
                //图片分享，图片数据为Base64编码
                byte[] decodedString = Base64.decode(bean.getData(), Base64.DEFAULT);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // False means full pixel data is decoded, not just the size. decodeByteArray
                // returns null for bytes that are not an image, and applyBitmap then attaches no
                // media.
                options.inJustDecodeBounds = false;
                Bitmap bm = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length, options);
                shareBitmap(activity, bm, listener);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return;
            } else if (!TextUtils.isEmpty(bean.getUrl())) {
                shareImageUrl(activity, bean.getUrl(), listener);
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            } else if (bean.getBitmap() != null) {
                shareBitmap(activity, bean.getBitmap(), listener);
                int i = 0;
                while (true) {
                    if (i < 10) {
                        i++;
                    } else {
                        return;
                    }
                }
            }
        } else if (bean.getContentType() == 2) {
            shareBean(activity, listener);
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        } else if (bean.getContentType() == 4 && bean.getUrlList() != null) {
            shareImageList(activity, bean.getUrlList(), bean.getTitle(), listener);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Maps codes to targets: 0 SINA, 1 WEIXIN, 2 WEIXIN_CIRCLE, 3 WEIXIN_FAVORITE, 4 QQ, 5 QZONE.
     * If the app is missing, a toast is shown and no platform is set, yet every caller still goes
     * on to send the action. Codes outside 0 to 5 also leave the platform unset.
     */
    private void selectPlatform(Activity activity, ShareAction shareAction) {
        if (activity == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        switch (platformType) {
            case 1:
                // 微信好友
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtils2.showToast(activity, StringDecoder.decode(""));
                }
                break;
            case 2:
                // 微信朋友圈
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    ToastUtils2.showToast(activity, StringDecoder.decode(""));
                }
                break;
            case 0:
                // 微博
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.SINA)) {
                    shareAction.setPlatform(SHARE_MEDIA.SINA);
                } else {
                    ToastUtils2.showToast(activity, StringDecoder.decode(""));
                }
                break;
            case 4:
                // QQ
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                    shareAction.setPlatform(SHARE_MEDIA.QQ);
                } else {
                    ToastUtils2.showToast(activity, StringDecoder.decode(""));
                }
                break;
            case 5:
                // QQ空间
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QZONE)) {
                    shareAction.setPlatform(SHARE_MEDIA.QZONE);
                } else {
                    ToastUtils2.showToast(activity, StringDecoder.decode(""));
                }
                break;
            case 3:
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    //微信收藏，借用朋友圈判断微信是否已安装
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN_FAVORITE);
                } else {
                    ToastUtils2.showToast(activity, StringDecoder.decode(""));
                }
                break;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * URL-decodes bean.url with the charset name returned by StringDecoder, so "%2F" becomes "/".
     * If decoding throws, decodeUrlString stays null and the UMWeb is built with null. Title and
     * description are copied as they are.
     */
    private void applyWebMedia(Activity activity, ShareContent shareContent, ShareBean bean) {
        String decodeUrlString = null;
        try {
            decodeUrlString = URLDecoder.decode(bean.getUrl(), StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();

        }
        UMWeb web = new UMWeb(decodeUrlString);
        web.setTitle(bean.getTitle());
        web.setDescription(bean.getDetail());
        if (!TextUtils.isEmpty(bean.getThumbUrl())) {
            UMImage image = new UMImage(activity, bean.getThumbUrl());
            web.setThumb(image);
        }
        // Setting mMedia on the ShareContent that shareBean already gave to the ShareAction is
        // what attaches the link to the share.
        shareContent.mMedia = web;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    /**
     * Web-link path for contentType 2. The ShareContent is attached to the action before it is
     * filled, so media set on it later by applyWebMedia reaches the share.
     */
    private void shareBean(Activity activity, UMShareListener listener) {
        if (activity == null || bean == null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        ShareAction shareAction = new ShareAction(activity);

        ShareContent shareContent = new ShareContent();
        shareAction.setShareContent(shareContent);

        ShareBean bean = this.bean;

        selectPlatform(activity, shareAction);
        applyWebMedia(activity, shareContent, bean);

        UMShareAPI.get(activity).doShare(activity, shareAction, listener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Unlike the other paths, it also needs non-empty shareData. It sends only detail as text,
     * with no ShareContent and no media.
     */
    private void shareText(Activity activity, UMShareListener listener) {

        if (activity == null || bean == null || TextUtils.isEmpty(shareData)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        ShareAction shareAction = new ShareAction(activity);
        shareAction.withText(bean.getDetail());
        selectPlatform(activity, shareAction);
        UMShareAPI.get(activity).doShare(activity, shareAction, listener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    /**
     * A null or recycled bitmap leaves mMedia unset, and the share then goes out without an image.
     * Otherwise the same bitmap serves as both the image and its thumbnail.
     */
    private void applyBitmap(Activity activity, ShareContent shareContent, Bitmap bitmap) {

        if (bitmap == null || bitmap.isRecycled()) {

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        UMImage image = new UMImage(activity, bitmap);

        shareContent.mMedia = image;
        image.setThumb(new UMImage(activity, bitmap));
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * An empty URL leaves mMedia unset. Otherwise one URL is wrapped twice, once as the image and
     * once as its thumbnail.
     */
    private void applyImageUrl(Activity activity, ShareContent shareContent, String url) {
        if (TextUtils.isEmpty(url)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        UMImage image = new UMImage(activity, url);

        shareContent.mMedia = image;
        image.setThumb(new UMImage(activity, url));
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * Used both for the bitmap decoded from Base64 data and for bean.bitmap. The bitmap may be
     * null, which applyBitmap handles.
     */
    private void shareBitmap(Activity activity, Bitmap bitmap, UMShareListener listener) {
        if (activity == null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        ShareAction shareAction = new ShareAction(activity);

        ShareContent shareContent = new ShareContent();
        shareAction.setShareContent(shareContent);

        selectPlatform(activity, shareAction);
        applyBitmap(activity, shareContent, bitmap);

        UMShareAPI.get(activity).doShare(activity, shareAction, listener);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Shares one image loaded from a URL, used when contentType is 1 and data is empty.
     */
    private void shareImageUrl(Activity activity, String url, UMShareListener listener) {
        if (activity == null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        ShareAction shareAction = new ShareAction(activity);

        ShareContent shareContent = new ShareContent();
        shareAction.setShareContent(shareContent);

        selectPlatform(activity, shareAction);
        applyImageUrl(activity, shareContent, url);

        UMShareAPI.get(activity).doShare(activity, shareAction, listener);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Called only by share2, which has already checked that urlList is not null. Unlike the other
     * paths, it sends through ShareAction.share with setCallback instead of UMShareAPI.doShare. An
     * empty content is replaced by StringDecoder's default text.
     */
    private void shareImageList(Activity activity, ArrayList<String> urlList, String content, UMShareListener listener) {
        if (activity == null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        ShareAction action = new ShareAction(activity);
        action.setShareContent(new ShareContent());
        selectPlatform(activity, action);

        // One UMImage per URL in list order, so three URLs give an array of length three. An empty
        // list gives an empty array.
        UMImage[] images = new UMImage[urlList.size()];
        for (int i = 0; i < urlList.size(); i++) {
            images[i] = new UMImage(activity, urlList.get(i));
        }

        String detail = TextUtils.isEmpty(content) ? StringDecoder.decode("") : content;
        action.withMedias(images).withText(detail)
                .setCallback(listener)
                .share();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Has source retention and no members, so it carries no information at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareType {
    }
}
