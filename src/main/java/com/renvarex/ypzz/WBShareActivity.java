/*
 * Inherits all Weibo share callback handling from WBShareCallBackActivity and adds nothing.
 */
package com.renvarex.ypzz;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity  extends WBShareCallBackActivity{
}
