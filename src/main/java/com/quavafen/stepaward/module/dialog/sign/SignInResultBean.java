package com.quavafen.stepaward.module.dialog.sign;

/** The server's answer to a sign-in: the coins, how many times a video can multiply them, and where the first sign-in leads. */
public class SignInResultBean {

    private int signInMultiple;
    private int signInAwardCoin;
    private JumpModule jumpModule;

    public int getSignInMultiple() {
        return signInMultiple;
    }

    public int getSignInAwardCoin() {
        return signInAwardCoin;
    }

    public JumpModule getJumpModule() {
        return jumpModule;
    }

    /** A page to open: jumpType 2 is a page of the ad SDK, any other a route. */
    public static class JumpModule {
        private int jumpType;
        private String jumpUrl;

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
