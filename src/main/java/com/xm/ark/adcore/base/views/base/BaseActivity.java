/*
 * Abstract activity base for this package, extending com.xm.ark.base.BaseActivity with nothing
 * added.
 */
package com.xm.ark.adcore.base.views.base;

public abstract class BaseActivity extends com.xm.ark.base.BaseActivity {
}
