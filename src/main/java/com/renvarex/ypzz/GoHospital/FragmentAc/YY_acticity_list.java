/*
 * Shows a list of hospital POIs found in a city. The two-argument constructor stores the point and
 * the city in the arguments. onCreateView reads both back, builds a PoiKeywordSearchActivity
 * around the point and, for a non-empty city, runs a keyword search for 医院 (hospital). Results
 * arrive through the return_poiItem callback, which builds a List_Adapter over them, with the same
 * point as the distance origin, and sets it on lvpt.
 */
package com.renvarex.ypzz.GoHospital.FragmentAc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renvarex.ypzz.Demo_Map.map.PoiKeywordSearchActivity;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

import java.util.List;

/**
 * Lint's ValidFragment check is silenced because of the constructor that takes llp and city. It
 * also puts them in the arguments, so the system can recreate the fragment without it.
 */
@SuppressLint("ValidFragment")//解决不建议提示的
public class YY_acticity_list extends Fragment {

    @InjectView(R.id.lvpt)
    PullToRefreshListView lvpt;
    LatLonPoint llp;
    String city;
    PoiKeywordSearchActivity poiKeywordSearchAc;
    List_Adapter list_adapter;

    public YY_acticity_list(){
    }

    //传输数据
    public YY_acticity_list(LatLonPoint llp, String city){
        this.llp=llp;
        this.city=city;
        Bundle bundle=new Bundle();
        bundle.putParcelable("llp",llp);
        bundle.putString("city",city);
        setArguments(bundle);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yy_ac_list, container, false);
        ButterKnife.inject(this,view);
        // Values come from the arguments rather than the fields, so a fragment recreated through
        // the no-argument constructor gets the same point and city.
        llp=getArguments().getParcelable("llp");
        city=getArguments().getString("city");
        poiKeywordSearchAc=new PoiKeywordSearchActivity(getActivity(),llp);
        Log_xutil.i("city===>///>"+city);
        // An empty city skips the search, and lvpt then gets no adapter.
        if (!city.equals("")){
            getThisAdress();
        }
        return view;
    }

    private void getThisAdress() {
        poiKeywordSearchAc.searchButton("医院",city);
        poiKeywordSearchAc.return_PPItem(new PoiKeywordSearchActivity.return_poiItem() {
            @Override
            public void re_poiI(List<PoiItem> poiItems) {
                initData(poiItems);
                // Only logging follows; empty results still reach initData and give an empty list.
                if (!poiItems.isEmpty()) {
                    Log_xutil.i("poiItems.="+poiItems.get(0).getProvinceName());
                    if (!poiItems.get(0).getPhotos().isEmpty()) {
                        Log_xutil.i("poiItems.get(0).getPhotos().get(0).getUrl()="+poiItems.get(0).getPhotos().get(0).getUrl());
                    }
                }
            }
        });
    }

    private void initData(List<PoiItem> poiItems) {
        // Each result list gets a new adapter, which replaces the previous one on lvpt rather than
        // updating it.
        list_adapter=new List_Adapter(getActivity(),poiItems,llp);
        lvpt.setAdapter(list_adapter);

    }
}
