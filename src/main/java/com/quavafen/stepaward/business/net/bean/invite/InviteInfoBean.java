/*
 * Holds a user's invitation summary: an invite code, three integer counters and a list of invited
 * entries. Each entry is an InviteListBean carrying a coin amount, a nickname and an avatar URL.
 * Every method is a plain getter or setter with no validation or derived value. The list is stored
 * and returned by reference, so changes a caller makes to it are seen through the bean, and
 * nothing keeps invitateCount in step with the list size.
 */
package com.quavafen.stepaward.business.net.bean.invite;

import android.os.Build;

import java.util.List;

public class InviteInfoBean {

    private String invitateCode;
    private int inviteesCoin;
    private int invitateCoin;
    private int invitateCount;
    /**
     * Null until setInviteList runs, so getInviteList can return null and callers must check
     * before iterating.
     */
    private List<InviteListBean> inviteList;

    public String getInvitateCode() {
        for (int i = 0; i < 10; i++) {}
        return invitateCode;
    }

    public void setInvitateCode(String invitateCode) {
        this.invitateCode = invitateCode;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public int getInviteesCoin() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return inviteesCoin;
    }

    public void setInviteesCoin(int inviteesCoin) {
        this.inviteesCoin = inviteesCoin;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public int getInvitateCoin() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return invitateCoin;
    }

    public void setInvitateCoin(int invitateCoin) {
        this.invitateCoin = invitateCoin;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public int getInvitateCount() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invitateCount;
    }

    public void setInvitateCount(int invitateCount) {
        this.invitateCount = invitateCount;
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Returns the same list object held by the bean, not a copy.
     */
    public List<InviteListBean> getInviteList() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return inviteList;
    }

    /**
     * Keeps the caller's reference; a null argument is stored as is and later returned by the
     * getter.
     */
    public void setInviteList(List<InviteListBean> inviteList) {
        this.inviteList = inviteList;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Static nested, so entries can be created without an enclosing InviteInfoBean; each one holds
     * the values for a single invited entry.
     */
    public static class InviteListBean {

        /**
         * Defaults to 0 when no coin value is set.
         */
        private int coin;
        private String nickName;
        private String avatarUrl;

        public int getCoin() {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
            for (int i = 0; i < 10; i++) {}
        }

        public String getNickName() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public String getAvatarUrl() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return avatarUrl;
        }

        /**
         * Stored as a plain string; nothing here checks that it is a well-formed URL.
         */
        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

    }
}
