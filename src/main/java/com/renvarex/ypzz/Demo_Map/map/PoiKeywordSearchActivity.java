/*
 * Runs paged keyword searches for places through AMap's PoiSearch and passes each page of matches
 * to a registered callback. searchButton resets to the first page and nextButton moves one page
 * on. Both go through doSearchQuery, which builds a new Query and stores it in query. The
 * asynchronous onPoiSearched reply is passed on only when its query equals the stored one, so
 * replies whose query no longer matches the latest request are ignored. A callback must be set
 * with return_PPItem first, or successful results go nowhere.
 */
package com.renvarex.ypzz.Demo_Map.map;

import android.app.Activity;
import android.content.Context;

import com.amap.api.maps2d.AMap;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.renvarex.ypzz.Demo_Map.ToastUtil;

import java.util.List;

/**
 * Keyword POI search through AMap's PoiSearch, 10 per page within 5 km of the given point (when
 * there is one); each page of results goes to the return_poiItem callback.
 */
public class PoiKeywordSearchActivity implements PoiSearch.OnPoiSearchListener {
    Context context;
    LatLonPoint lp;
    PoiSearch.Query query;
    /**
     * Page index sent with each query. searchButton sets it to 0 and nextButton adds 1; no upper
     * bound is checked here.
     */
    int currentPage = 0;
    return_poiItem returnPoiItem;

    public PoiKeywordSearchActivity(Context context, AMap aMap, LatLonPoint lp) {
        this.context = context;
        this.lp = lp;
    }

    /**
     * Passes no map, so only the context and the optional centre lp are kept.
     */
    public PoiKeywordSearchActivity(Activity activity, LatLonPoint lp) {
        this(activity, null, lp);
    }

    public void searchButton(String keyword, String city) {
        currentPage = 0;
        doSearchQuery(keyword, city);
    }

    public void nextButton(String keyword, String city) {
        currentPage++;
        doSearchQuery(keyword, city);
    }

    /**
     * Each call replaces query, so onPoiSearched accepts only the latest request's reply. The
     * empty second argument leaves the category unset. The area bound of 5000 around lp is added
     * only when lp is non-null; otherwise the search is limited only by city.
     */
    void doSearchQuery(String keyword, String city) {
        query = new PoiSearch.Query(keyword, "", city);
        query.setPageSize(10);
        query.setPageNum(currentPage);
        PoiSearch poiSearch = new PoiSearch(context, query);
        if (lp != null) {
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));
        }
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // A failure code is shown as a toast through ToastUtil, and the callback is not called.
        if (rCode != AMapException.CODE_AMAP_SUCCESS) {
            ToastUtil.showerror(context, rCode);
        } else if (result != null && result.getQuery() != null && result.getQuery().equals(query)
                && returnPoiItem != null) {
            // getPois holds the current page only, so it has at most 10 items given the page size
            // set in doSearchQuery.
            returnPoiItem.re_poiI(result.getPois());
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }

    public void return_PPItem(return_poiItem returnPoiItem) {
        this.returnPoiItem = returnPoiItem;
    }

    public interface return_poiItem {
        void re_poiI(List<PoiItem> poiItems);
    }
}
