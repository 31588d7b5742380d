/*
 * Holds the app's push-message permission name as a string constant.
 */
package com.renvarex.ypzz;

public final class Manifest
{
	public static final class permission
	{
		public static final java.lang.String JPUSH_MESSAGE = "com.renvarex.ypzz.permission.JPUSH_MESSAGE";
	}
}
