/*
 * Inflates the map layout and keeps the point and city from its constructor in plain fields, not
 * in arguments. findMAP looks up the AMap from the SupportMapFragment with id map. setData runs a
 * 医院 keyword search in the city through PoiKeywordSearchActivity2, with that map and the point.
 */
package com.renvarex.ypzz.GoHospital.FragmentAc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.services.core.LatLonPoint;
import com.renvarex.ypzz.Demo_Map.map.PoiKeywordSearchActivity2;
import com.renvarex.ypzz.R;

@SuppressLint("ValidFragment")//解决不建议提示的
public class YY_activity_map  extends Fragment {
    LatLonPoint llp;
    String city;
    private AMap mmap;
    PoiKeywordSearchActivity2 poikey;

    public YY_activity_map(){

    }

    public YY_activity_map(LatLonPoint llp, String city) {
        this.llp=llp;
        this.city=city;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yy_ac_map, container,
                false);

        return view ;
    }

    private void setData() {
        // mmap is passed as it stands at this call, which is null until findMAP has set it.
        poikey=new PoiKeywordSearchActivity2(getActivity(),mmap,llp);
        poikey.searchButton("医院",city);
    }

    private void findMAP(View view) {
        // The lookup runs only while mmap is null, so the first map found is reused.
        if (mmap==null){

            mmap = ((SupportMapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();

        }
    }
}
