/*
 * Abstract fragment base for this package, extending com.xm.ark.base.BaseFragment with nothing
 * added.
 */
package com.xm.ark.adcore.base.views.base;

public abstract class BaseFragment extends com.xm.ark.base.BaseFragment {
}
