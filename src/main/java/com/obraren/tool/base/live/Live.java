package com.obraren.tool.base.live;

import androidx.lifecycle.MutableLiveData;

/** Observable value held by view models and repositories. */
public class Live<T> extends MutableLiveData<T> {
}
