package com.quavafen.stepaward.module.dialog.sign;

/** The server's answer to opening a sign-in red packet; its content is read by no caller. */
public class RedPacketRewardBean {
}
