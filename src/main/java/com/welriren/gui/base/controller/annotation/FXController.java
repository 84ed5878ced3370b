/*
 * Declares an empty marker annotation with no elements and default retention.
 */
package com.welriren.gui.base.controller.annotation;

public @interface FXController {}
