package com.obraren.tool.router;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The signed-in user, as the host app provides it through ARouter. */
public interface IUserService extends IProvider {

    String getUserId();

    String getToken();
}
