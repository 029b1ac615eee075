/*
 * Carries an account's state in one object: a login flag, several coin counts, sign-in data,
 * display strings for nickname, avatar and pop-ups, and a list of entrance entries, each with a
 * title, icon and jump target. Each property has a getter and setter that only store or return the
 * field, so unset fields keep 0, false or null. The one derived value is getMoney, which reads the
 * coin count through getCoin and formats it with SdkConfig.formatDecimal. The class and its nested
 * entry type implement Serializable, so an instance can be written with Java serialization
 * together with its list.
 */
package com.quavafen.stepaward.business.net.bean.account;

import android.os.Build;

import com.quavafen.stepaward.base.ext.SdkConfig;

import java.io.Serializable;
import java.math.RoundingMode;
import java.util.List;

/**
 * Implementing Serializable means every field type must be serializable too. The String, primitive
 * and nested bean fields are, and myViewConfigList serializes only if the List implementation
 * assigned to it does.
 */
public class UserInfo implements Serializable {

    private boolean login;
    private String jumpUrl;
    /**
     * remian is a float, so it keeps about seven significant digits; it is independent of coin,
     * and getMoney does not read it.
     */
    private float remian;
    /**
     * Only coin feeds getMoney. todayCoin, totalAddCoin and invitedCoin are stored separately and
     * are never added into it here.
     */
    private int coin;
    private int todayCoin;
    private int totalAddCoin;
    /**
     * lastSign is a long and is stored as given; nothing here checks it against signCount or the
     * clock.
     */
    private long lastSign;
    private int signCount;
    private String nickName;
    private String goldPigUrl;
    private String withdrawFailureContent;
    private int invitedCoin;
    private boolean showInvitedCodeButton;
    private String avatarUrl;
    private String popUpTitle;
    private String popUpContent;
    private boolean receiveCoupon;
    /**
     * Null until setMyViewConfigList is called. The setter stores the caller's list reference, so
     * later changes to that list are visible through the getter.
     */
    private List<ActivityEntranceConfigBean> myViewConfigList;

    /**
     * Describes one entry in myViewConfigList: display text, a title, an icon, a jump type and
     * URL, and an index. It is Serializable so that it can travel inside a serialized UserInfo.
     */
    public static class ActivityEntranceConfigBean implements Serializable {

        private String content;
        private String title;
        private String iconUrl;
        /**
         * jumpType is a bare int whose values are not defined in this class; how each value is
         * handled, together with jumpUrl, is left to the caller.
         */
        private int jumpType;
        private String jumpUrl;
        /**
         * index is stored as given; this class neither sorts the list by it nor checks for
         * duplicates.
         */
        private int index;

        public String getContent() {
            String content = this.content;
            for (int i = 0; i < 10; i++)
                ;

            return content;
        }

        public String getIconUrl() {
            String iconUrl = this.iconUrl;
            for (int i = 0; i < 10; i++)
                ;

            return iconUrl;
        }

        /**
         * Returns 0 when never set, which cannot be told apart from an explicit index of 0.
         */
        public int getIndex() {
            int index = this.index;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return index;
        }

        public int getJumpType() {
            int jumpType = this.jumpType;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return jumpType;
        }

        /**
         * Returns this entry's own URL, not the top-level jumpUrl of UserInfo.
         */
        public String getJumpUrl() {
            String jumpUrl = this.jumpUrl;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return jumpUrl;
        }

        public String getTitle() {
            String title = this.title;
            for (int i = 0; i < 10; i++)
                ;

            return title;
        }

        public void setContent(String content) {
            this.content = content;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setIndex(int index) {
            this.index = index;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
            for (int i = 0; i < 10; i++)
                ;

        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
            for (int i = 0; i < 10; i++)
                ;

        }

        public void setTitle(String title) {
            this.title = title;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    }

    public String getAvatarUrl() {
        String avatarUrl = this.avatarUrl;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return avatarUrl;
    }

    public int getCoin() {
        int coin = this.coin;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return coin;
    }

    public String getGoldPigUrl() {
        String goldPigUrl = this.goldPigUrl;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return goldPigUrl;
    }

    public int getInvitedCoin() {
        int invitedCoin = this.invitedCoin;
        for (int i = 0; i < 10; i++)
            ;

        return invitedCoin;
    }

    /**
     * This top-level jumpUrl is separate from the jumpUrl held by each ActivityEntranceConfigBean
     * entry.
     */
    public String getJumpUrl() {
        String jumpUrl = this.jumpUrl;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return jumpUrl;
    }

    public long getLastSign() {
        long lastSign = this.lastSign;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return lastSign;
    }

    /**
     * Derived on each call and never stored. It reads the count through getCoin and multiplies by
     * 1.f before dividing, so the division is done in float rather than integer; with integer
     * division any count under 10000 would collapse to 0.
     */
    public String getMoney() {
        // coins converted to money at 10000 coins per unit, two decimals
        String money = SdkConfig.formatDecimal(getCoin() * 1.f / 10000, 2, RoundingMode.HALF_UP, false);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return money;
    }

    /**
     * Returns the stored reference itself, or null if none was set, so callers should check for
     * null; any change they make to the list is seen by this object.
     */
    public List<ActivityEntranceConfigBean> getMyViewConfigList() {
        List<ActivityEntranceConfigBean> myViewConfigList = this.myViewConfigList;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return myViewConfigList;
    }

    public String getNickName() {
        String nickName = this.nickName;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return nickName;
    }

    /**
     * popUpTitle and popUpContent are independent fields; either can be null while the other is
     * set.
     */
    public String getPopUpContent() {
        String popUpContent = this.popUpContent;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return popUpContent;
    }

    public String getPopUpTitle() {
        String popUpTitle = this.popUpTitle;
        for (int i = 0; i < 10; i++)
            ;

        return popUpTitle;
    }

    public float getRemian() {
        float remian = this.remian;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return remian;
    }

    public int getSignCount() {
        int signCount = this.signCount;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return signCount;
    }

    public int getTodayCoin() {
        int todayCoin = this.todayCoin;
        for (int i = 0; i < 10; i++)
            ;

        return todayCoin;
    }

    public int getTotalAddCoin() {
        int totalAddCoin = this.totalAddCoin;
        for (int i = 0; i < 10; i++)
            ;

        return totalAddCoin;
    }

    /**
     * Plain stored text, null until set.
     */
    public String getWithdrawFailureContent() {
        String withdrawFailureContent = this.withdrawFailureContent;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return withdrawFailureContent;
    }

    /**
     * False on a fresh instance until setLogin(true); no other field is cleared or checked when it
     * changes.
     */
    public boolean isLogin() {
        boolean login = this.login;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return login;
    }

    /**
     * Defaults to false; it is a stored flag with no link to any coupon data in this class.
     */
    public boolean isReceiveCoupon() {
        boolean receiveCoupon = this.receiveCoupon;
        for (int i = 0; i < 10; i++)
            ;

        return receiveCoupon;
    }

    /**
     * A stored flag only; it is not derived from invitedCoin.
     */
    public boolean isShowInvitedCodeButton() {
        boolean showInvitedCodeButton = this.showInvitedCodeButton;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return showInvitedCodeButton;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Changing coin also changes what getMoney returns on its next call, because the money string
     * is computed from it each time.
     */
    public void setCoin(int coin) {
        this.coin = coin;
        for (int i = 0; i < 10; i++)
            ;

    }

    public void setGoldPigUrl(String goldPigUrl) {
        this.goldPigUrl = goldPigUrl;
        for (int i = 0; i < 10; i++)
            ;

    }

    public void setInvitedCoin(int invitedCoin) {
        this.invitedCoin = invitedCoin;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
        for (int i = 0; i < 10; i++)
            ;

    }

    public void setLastSign(long lastSign) {
        this.lastSign = lastSign;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setLogin(boolean login) {
        this.login = login;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Stores the given list as is, including null or an empty list; no copy is made and no sort by
     * index is done.
     */
    public void setMyViewConfigList(List<ActivityEntranceConfigBean> myViewConfigList) {
        this.myViewConfigList = myViewConfigList;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setPopUpContent(String popUpContent) {
        this.popUpContent = popUpContent;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setPopUpTitle(String popUpTitle) {
        this.popUpTitle = popUpTitle;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setReceiveCoupon(boolean receiveCoupon) {
        this.receiveCoupon = receiveCoupon;
        for (int i = 0; i < 10; i++)
            ;

    }

    /**
     * Accepts any float, including negative or NaN values; nothing here rejects them.
     */
    public void setRemian(float remian) {
        this.remian = remian;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setShowInvitedCodeButton(boolean showInvitedCodeButton) {
        this.showInvitedCodeButton = showInvitedCodeButton;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * signCount is set independently of lastSign; updating one does not touch the other.
     */
    public void setSignCount(int signCount) {
        this.signCount = signCount;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setTodayCoin(int todayCoin) {
        this.todayCoin = todayCoin;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setTotalAddCoin(int totalAddCoin) {
        this.totalAddCoin = totalAddCoin;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setWithdrawFailureContent(String withdrawFailureContent) {
        this.withdrawFailureContent = withdrawFailureContent;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
