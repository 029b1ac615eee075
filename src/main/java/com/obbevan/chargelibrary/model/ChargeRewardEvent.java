/*
 * Empty type with no fields or methods, so instances carry no data.
 */
package com.obbevan.chargelibrary.model;

public class ChargeRewardEvent {

}
