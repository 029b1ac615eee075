package com.quavafen.stepaward.business.event;

/** EventBus event of a change of the account: its type tells which (4: logged out). */
public class LogoutEvent {

    private final int type;

    public LogoutEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
