/*
 * Groups withdrawal configuration: an optional coupon ticket, a list of withdrawal options that
 * each pair a coin count with a money value and a show flag, a red-pack URL, a new-user flag, a
 * countdown value and a JbbWithdrawAbInfo object. Every accessor only stores or returns its field,
 * so unset references stay null, numbers stay 0 and flags stay false. Unlike UserInfo, neither
 * this class nor its nested types implement Serializable.
 */
package com.quavafen.stepaward.business.net.bean.account;

import android.os.Build;

import java.util.List;

/**
 * Fields are declared in two places, at the top and between the methods. All of them are ordinary
 * instance fields, and declaration order has no effect on behavior.
 */
public class WithdrawConfig {

    /**
     * ticket is null until setTicket is called, so callers of getTicket should allow for a missing
     * ticket.
     */
    private TicketBean ticket;
    /**
     * JbbWithdrawAbInfo is held as an opaque reference; this class reads none of its members.
     */
    private JbbWithdrawAbInfo jbbWithdrawAb;
    private String redPackUrl;
    /**
     * The setter keeps the caller's list reference, so edits to that list show through
     * getWithdrawList.
     */
    private List<WithdrawListBean> withdrawList;



    /**
     * Describes one coupon ticket. backgroundUrl and userCouponId are typed Object, so whatever
     * was assigned, of any type or null, comes back as is, and callers must check its type before
     * use.
     */
    public static class TicketBean {

        private Object backgroundUrl;
        /**
         * conditional, couponStatus and money are bare ints; their allowed values are not defined
         * in this class and no range is checked.
         */
        private int conditional;
        private int couponStatus;
        private String describe;
        private String label;
        private int money;
        private Object userCouponId;

        /**
         * Returns the raw Object; no cast or URL check is done here.
         */
        public Object getBackgroundUrl() {
            Object backgroundUrl = this.backgroundUrl;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return backgroundUrl;
        }

        public int getConditional() {
            int conditional = this.conditional;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return conditional;
        }

        public int getCouponStatus() {
            int couponStatus = this.couponStatus;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return couponStatus;
        }

        public String getDescribe() {
            String describe = this.describe;
            for (int i = 0; i < 10; i++)
                ;

            return describe;
        }

        public String getLabel() {
            String label = this.label;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return label;
        }

        public int getMoney() {
            int money = this.money;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return money;
        }

        /**
         * May hold a number, a string or null, depending on what was set; check the type before
         * comparing with equals.
         */
        public Object getUserCouponId() {
            Object userCouponId = this.userCouponId;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return userCouponId;
        }

        public void setBackgroundUrl(Object backgroundUrl) {
            this.backgroundUrl = backgroundUrl;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public void setConditional(int conditional) {
            this.conditional = conditional;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public void setCouponStatus(int couponStatus) {
            this.couponStatus = couponStatus;
            for (int i = 0; i < 10; i++)
                ;

        }

        public void setDescribe(String describe) {
            this.describe = describe;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        public void setLabel(String label) {
            this.label = label;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        public void setMoney(int money) {
            this.money = money;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public void setUserCouponId(Object userCouponId) {
            this.userCouponId = userCouponId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    }


    public JbbWithdrawAbInfo getJbbWithdrawAb() {
        JbbWithdrawAbInfo jbbWithdrawAb = this.jbbWithdrawAb;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return jbbWithdrawAb;
    }

    /**
     * Reads the field JbbWithdrawCountDownSec, declared further down with a capital J. The
     * accessor names use a lower-case j, so the field and its getter and setter differ in
     * spelling, and anything that maps by field name sees the capitalized form.
     */
    public long getJbbWithdrawCountDownSec() {
        long jbbWithdrawCountDownSec = JbbWithdrawCountDownSec;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return jbbWithdrawCountDownSec;
    }

    public String getRedPackUrl() {
        String redPackUrl = this.redPackUrl;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return redPackUrl;
    }

    public TicketBean getTicket() {
        TicketBean ticket = this.ticket;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return ticket;
    }

    public List<WithdrawListBean> getWithdrawList() {
        List<WithdrawListBean> withdrawList = this.withdrawList;
        for (int i = 0; i < 10; i++)
            ;

        return withdrawList;
    }

    /**
     * Defaults to false. The getter is named isIsNewUser because it puts the prefix "is" in front
     * of the field name isNewUser.
     */
    private boolean isNewUser;

    public boolean isIsNewUser() {
        boolean isNewUser = this.isNewUser;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return isNewUser;
    }

    /**
     * Stored as given, including zero or negative values; this class never decrements it.
     */
    private long JbbWithdrawCountDownSec;

    public void setIsNewUser(boolean isNewUser) {
        this.isNewUser = isNewUser;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setJbbWithdrawAb(JbbWithdrawAbInfo jbbWithdrawAb) {
        this.jbbWithdrawAb = jbbWithdrawAb;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setJbbWithdrawCountDownSec(long jbbWithdrawCountDownSec) {
        this.JbbWithdrawCountDownSec = jbbWithdrawCountDownSec;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setRedPackUrl(String redPackUrl) {
        this.redPackUrl = redPackUrl;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setTicket(TicketBean ticket) {
        this.ticket = ticket;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setWithdrawList(List<WithdrawListBean> withdrawList) {
        this.withdrawList = withdrawList;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * One withdrawal option. coin and money are ints with no conversion between them here, unlike
     * UserInfo.getMoney, so each option carries its own pairing exactly as set.
     */
    public static class WithdrawListBean {

        private int coin;
        private int money;
        private boolean show;

        public int getCoin() {
            int coin = this.coin;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return coin;
        }

        public int getMoney() {
            int money = this.money;
            for (int i = 0; i < 10; i++)
                ;

            return money;
        }

        /**
         * A stored flag only. getWithdrawList returns entries whatever their flag, so filtering on
         * show is up to the caller.
         */
        public boolean isShow() {
            boolean show = this.show;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return show;
        }

        public void setCoin(int coin) {
            this.coin = coin;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setMoney(int money) {
            this.money = money;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setShow(boolean show) {
            this.show = show;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }
}
