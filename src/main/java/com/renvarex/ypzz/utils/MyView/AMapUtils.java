/*
 * Turns both search-package points into maps2d LatLng and passes them to the library's own
 * AMapUtils, named in full because it shares this class's name.
 */
package com.renvarex.ypzz.utils.MyView;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/** Straight-line distance between two search points. */
public class AMapUtils {
    /** Metres between a and b. */
    public static double calculateLineDistance(LatLonPoint a, LatLonPoint b) {
        return com.amap.api.maps2d.AMapUtils.calculateLineDistance(
                new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(b.getLatitude(), b.getLongitude()));
    }
}
