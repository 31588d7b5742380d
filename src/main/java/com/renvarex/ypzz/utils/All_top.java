/*
 * Activity that shows the all_top layout with a back area and a title text. onCreate must set the
 * content view before ButterKnife.inject, because the injector looks both views up in that layout.
 */
package com.renvarex.ypzz.utils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.R;

public class All_top extends BaseActivity implements View.OnClickListener{


    @InjectView(R.id.back_go)
    public LinearLayout backGo;
    @InjectView(R.id.mingzi_title)
    public TextView mingziTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_top);
        ButterKnife.inject(this);
    }

    /**
     * Only valid after onCreate; before injection mingziTitle is null and this call throws.
     */
    public void setTextTitle(String name1) {
        mingziTitle.setText(name1);
    }

    @OnClick(R.id.back_go)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
