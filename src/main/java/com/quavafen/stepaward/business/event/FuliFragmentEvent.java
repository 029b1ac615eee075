package com.quavafen.stepaward.business.event;

/** EventBus event without fields: its type is the message. */
public class FuliFragmentEvent {
}
