/*
 * Stand-in for Meizu push (com.meizu.cloud.pushsdk), a push service that is not served: the answer
 * to a push setting request.
 */
package com.meizu.cloud.pushsdk.platform.message;

public class SubAliasStatus {
}
