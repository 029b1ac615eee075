package com.quavafen.stepaward.base.activity;

/** The view side of a presenter: the page or fragment that a presenter updates. */
public interface BaseView {
}
