package com.xm.ark.base.common.account;

/**
 * The user's account as the server sends it: the coin balance.
 */
public class UserInfoBean {
    private UserCoin userCoin;

    public UserCoin getUserCoin() {
        return userCoin;
    }

    public void setUserCoin(UserCoin userCoin) {
        this.userCoin = userCoin;
    }

    public static class UserCoin {
        private int coin;

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }
    }
}
