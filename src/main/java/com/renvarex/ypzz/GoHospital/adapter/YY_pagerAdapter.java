/*
 * Serves a list of fragments to a ViewPager by position, with the page count equal to the list
 * size. The one-argument constructor leaves the list empty, so the pager shows no pages.
 * destroyItem only defers to the superclass.
 */
package com.renvarex.ypzz.GoHospital.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class YY_pagerAdapter extends FragmentPagerAdapter {
    List<Fragment> Fdata=new ArrayList<>();
    Context context;
    public YY_pagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the caller's list itself, so the pages follow that list.
     */
    public YY_pagerAdapter(FragmentManager fm, List<Fragment> fData, Context context) {
        super(fm);
        this.Fdata=fData;
        this.context=context;
    }

    @Override
    public Fragment getItem(int position) {
        return Fdata.get(position);
    }

    @Override
    public int getCount() {
        return Fdata.size();
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
