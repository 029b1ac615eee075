/*
 * Serializable pair of an activity class and the page name that AppQuitUtils reports for it,
 * looked up by exact class equality.
 */
package com.quavafen.stepaward.module.appQuit;

import java.io.Serializable;

public class AppClassInfo  implements Serializable {

    private Class className;

    private String title;

    public AppClassInfo(Class className, String title) {
        this.className = className;
        this.title = title;
    }

    public Class getClassName() {
        return className;
    }

    public String getTitle() {
        return title;
    }

    public void setClassName(Class className) {
        this.className = className;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
