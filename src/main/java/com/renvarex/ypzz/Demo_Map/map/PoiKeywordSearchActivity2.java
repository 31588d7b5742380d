/*
 * Keyword search that redraws the map with one marker per place for each page of results. Its
 * constructor registers its own callback, so callers only need searchButton or nextButton.
 */
package com.renvarex.ypzz.Demo_Map.map;

import android.app.Activity;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.List;

/** The keyword search that puts each page of results on the map as markers. */
public class PoiKeywordSearchActivity2 extends PoiKeywordSearchActivity {
    public PoiKeywordSearchActivity2(Activity activity, final AMap aMap, LatLonPoint lp) {
        super(activity, aMap, lp);
        return_PPItem(new return_poiItem() {
            @Override
            public void re_poiI(List<PoiItem> poiItems) {
                // clear removes everything drawn on the map first, so each new page replaces the
                // earlier markers instead of adding to them.
                aMap.clear();
                for (PoiItem p : poiItems) {
                    aMap.addMarker(new MarkerOptions().title(p.getTitle()).snippet(p.getSnippet())
                            .position(new LatLng(p.getLatLonPoint().getLatitude(), p.getLatLonPoint().getLongitude())));
                }
            }
        });
    }
}
