/*
 * Stand-in for Meizu push (com.meizu.cloud.pushsdk), a push service that is not served: the answer
 * to a registration, with the push id it gave.
 */
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {
    private String pushId;

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    @Override
    public String toString() {
        return "RegisterStatus{pushId=" + pushId + "}";
    }
}
