/*
 * Four steps in declaration order: get distance, DISTANCE_AFTER, get height, HEIGHT_AFTER.
 */
package com.image.scanner.common;

public enum StepsEnum {
  // 获取距离
  GET_DISTANCE,

  DISTANCE_AFTER,

  // 获取高度
  GET_HEIGHT,

  HEIGHT_AFTER
}
