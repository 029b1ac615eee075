/*
 * Holds a login result as an int isNewUser, a String token and a nested CheckInviteResponse with
 * its own int code, int coin and String msg. Of its two constructors, the no-argument one leaves
 * every field at its default. The two-argument one fills only isNewUser and token. Either way,
 * checkInviteResponse stays null until setCheckInviteResponse is called. Getters return stored
 * values and setters overwrite them without checks.
 */
package com.quavafen.stepaward.business.net.bean.account;

import android.os.Build;

public class LoginResultBean {
    private CheckInviteResponse checkInviteResponse;
    private int isNewUser;
    private String token;

    /**
     * Static nested, so it can be created and filled on its own and then attached with
     * setCheckInviteResponse.
     */
    public static class CheckInviteResponse {
        private int code;
        private int coin;
        /**
         * Kept as given; nothing here ties msg to code.
         */
        private String msg;

        public int getCode() {
            int code = this.code;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return code;
        }

        public int getCoin() {
            int coin = this.coin;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                System.out.println("code to eat roast chicken");
            }
            return coin;
        }

        public String getMsg() {
            String msg = this.msg;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                System.out.println("code to eat roast chicken");
            }
            return msg;
        }

        public void setCode(int code) {
            this.code = code;
            for (int i = 0; i < 10; i++) {
            }
        }

        public void setCoin(int coin) {
            this.coin = coin;
            if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                System.out.println("i am a java");
            }
        }

        public void setMsg(String msg) {
            this.msg = msg;
            if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                System.out.println("i am a java");
            }
        }
    }

    /**
     * Leaves token and checkInviteResponse null and isNewUser 0, so a bean built this way holds
     * data only after the setters run.
     */
    public LoginResultBean() {
    }

    /**
     * May return null, so callers need a check before reading code, coin or msg from the result.
     */
    public CheckInviteResponse getCheckInviteResponse() {
        CheckInviteResponse checkInviteResponse = this.checkInviteResponse;
        if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
        return checkInviteResponse;
    }

    public int getIsNewUser() {
        int isNewUser = this.isNewUser;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isNewUser;
    }

    public String getToken() {
        String token = this.token;
        for (int i = 0; i < 10; i++) {
        }
        return token;
    }

    public void setCheckInviteResponse(CheckInviteResponse checkInviteResponse) {
        this.checkInviteResponse = checkInviteResponse;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setToken(String token) {
        this.token = token;
        if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
    }

    /**
     * Writes the fields directly, without the setters: new LoginResultBean(1, "t") yields
     * isNewUser 1, token "t" and a null checkInviteResponse.
     */
    public LoginResultBean(int isNewUser, String token) {
        this.isNewUser = isNewUser;
        this.token = token;
    }
}
