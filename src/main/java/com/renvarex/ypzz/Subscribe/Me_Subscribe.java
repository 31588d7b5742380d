/*
 * Shows a list of five generated strings through Me_Subscribe_adapter. When a row is tapped, it
 * greys that row's text, hides its image and opens Subscribe_succeed with the tapped position. The
 * click listener changes only the tapped row's view, so the other rows keep their styling.
 */
package com.renvarex.ypzz.Subscribe;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.ToastMessage;

import java.util.ArrayList;
import java.util.List;

public class Me_Subscribe  extends BaseActivity {
    LinearLayout back_go;
    TextView mingzi_title;
    ListView yue_recycle;
    List<String> dataList;
    Me_Subscribe_adapter me_subscribe_adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_me__subscribe);
        initView();
        initData();
        me_subscribe_adapter = new Me_Subscribe_adapter(dataList, this);
        yue_recycle.setAdapter(me_subscribe_adapter);
        yue_recycle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each lookup searches inside the tapped row, so these IDs must exist in the row
                // layout the adapter inflates, or the calls below fail on a null view.
                ImageView is_for_img = (ImageView) view.findViewById(R.id.is_for_img);
                is_for_img.setVisibility(View.GONE);
                TextView hospital_name = (TextView) view.findViewById(R.id.hospital_name);
                hospital_name.setTextColor(Color.parseColor("#bbbbbb"));
                TextView hospital_keshi = (TextView) view.findViewById(R.id.hospital_keshi);
                hospital_keshi.setTextColor(Color.parseColor("#bbbbbb"));
                TextView hospital_ren = (TextView) view.findViewById(R.id.hospital_ren);
                hospital_ren.setTextColor(Color.parseColor("#bbbbbb"));
                TextView time_tv = (TextView) view.findViewById(R.id.time_tv);
                time_tv.setTextColor(Color.parseColor("#bbbbbb"));
                // position is zero-based, so tapping the first row shows 第0条.
                ToastMessage.ToastMesages(Me_Subscribe.this, "第" + position + "条");
                Intent intent = new Intent(Me_Subscribe.this, Subscribe_succeed.class);
                // The position travels under the key "postion"; request code 100 is what
                // onActivityResult receives when Subscribe_succeed returns a result.
                intent.putExtra("postion", position);
                startActivityForResult(intent, 100);
            }
        });
    }

    private void initData() {
        dataList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            dataList.add("白龙马" + i);
        }
    }

    private void initView() {
        back_go  = (LinearLayout) findViewById(R.id.back_go);

        mingzi_title = (TextView) findViewById(R.id.mingzi_title);

        yue_recycle = (ListView) findViewById(R.id.yue_recycle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
