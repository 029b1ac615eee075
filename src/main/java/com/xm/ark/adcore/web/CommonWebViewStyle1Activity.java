/*
 * Subclass of CommonWebViewActivity that declares no members of its own.
 */
package com.xm.ark.adcore.web;

public class CommonWebViewStyle1Activity extends CommonWebViewActivity {

}
