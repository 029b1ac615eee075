package com.quavafen.stepaward.business.web.actionbarbutton.data;

import java.util.List;

/** The buttons that a web page puts in the title bar: each a text and the script that a tap runs. */
public class ActionBarButtonList {

    private List<ActionBarButton> buttons;

    public List<ActionBarButton> getButtons() {
        return buttons;
    }

    public void setButtons(List<ActionBarButton> buttons) {
        this.buttons = buttons;
    }

    public static class ActionBarButton {
        private String text;
        private String callback;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getCallback() {
            return callback;
        }

        public void setCallback(String callback) {
            this.callback = callback;
        }
    }
}
