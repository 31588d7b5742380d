/*
 * Empty annotation with source retention, so it is not present at runtime.
 */
package com.renvarex.ypzz.utils.MyView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ResultCode {
}
