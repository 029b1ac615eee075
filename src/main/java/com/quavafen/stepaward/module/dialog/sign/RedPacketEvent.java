package com.quavafen.stepaward.module.dialog.sign;

/** Posted when a sign-in red packet has been opened: the open sign-in dialogs reload their data. */
public class RedPacketEvent {
}
