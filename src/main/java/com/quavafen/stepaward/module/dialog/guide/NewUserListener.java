/*
 * Callback that receives the new-user flag after a status request finishes or fails.
 */
package com.quavafen.stepaward.module.dialog.guide;

public interface NewUserListener {
    void onNewUserStatusChanged(boolean isNewUser);
}
