/*
 * Stand-in for Getui push (com.igexin.sdk), a push service that is not served: the answer to a
 * command.
 */
package com.igexin.sdk.message;

public class GTCmdMessage {
}
