/*
 * Binds AMap POI search results to list rows, one row per PoiItem, using the list as passed to the
 * constructor. getView reuses a recycled row through its ViewHolder tag or inflates a new one. It
 * then fills in the title, the last type segment, the joined address, the first photo and the
 * straight-line distance from the fixed point llp. Each row's map icon passes that row's address,
 * title and coordinates to MyUtils.setUpMapAPPByMine.
 */
package com.renvarex.ypzz.GoHospital.FragmentAc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.renvarex.ypzz.GlideApp;
import com.renvarex.ypzz.GoHospital.MyUtils;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.MyView.AMapUtils;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

import java.util.List;

public class List_Adapter extends BaseAdapter {
    Context context;
    List<PoiItem> poiItems;
    /**
     * Origin for every row's distance; the adapter never changes it.
     */
    LatLonPoint llp;
    LayoutInflater inflater;
    public List_Adapter(Context context, List<PoiItem> poiItems, LatLonPoint llp) {
        super();
        this.context=context;
        this.poiItems=poiItems;
        this.llp=llp;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return poiItems.size();
    }

    @Override
    public Object getItem(int i) {
        return poiItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list order and are not stable if the list
        // changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        final ViewHolder viewHolder;
        // A null view means there is no row to recycle: inflate one and cache its child views in a
        // ViewHolder stored as the tag, so findViewById runs only once per inflated row.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.yy_list_item, viewGroup, false);
            viewHolder.img_gomap  = (ImageView) view.findViewById(R.id.img_gomap);
            viewHolder.img_tu  = (ImageView) view.findViewById(R.id.img_tu);
            viewHolder.list_item_adress  = (TextView) view.findViewById(R.id.list_item_adress);
            viewHolder.list_item_title  = (TextView) view.findViewById(R.id.list_item_title);
            viewHolder.lujl= (TextView) view.findViewById(R.id.lujl);
            viewHolder.sanjia= (TextView) view.findViewById(R.id.sanjia);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final PoiItem poiI=poiItems.get(i);
        //一次添加数据
        String title =poiI.getTitle();
        // A recycled row keeps its old title when the new title is null. The same holds for the
        // type below; the photo and distance are reset.
        if (title!=null){
            viewHolder.list_item_title.setText(title);
        }

        String typedes= poiI.getTypeDes();
        Log_xutil.i("什么医院==》"+typedes);
        if (typedes!=null){
            // Only the segment after the last semicolon is shown, so "a;b;c" gives "c", and a
            // value without semicolons is shown whole.
            String[] tyds=typedes.split(";");
            viewHolder.sanjia.setText(tyds[tyds.length-1]);

        }
        String Sheng=poiI.getProvinceName();
        String shi=poiI.getCityName();
        String qu= poiI.getAdName();
        String lu=poiI.getSnippet();
        // The four parts are joined with no separator; the result is also captured for the map
        // click below.
        final String adress =Sheng+shi+qu+lu;
       viewHolder.list_item_adress.setText(adress);
        // Cancels any Glide load still aimed at this recycled ImageView and shows the placeholder,
        // so an earlier item's photo cannot show up in this row.
        GlideApp.with(context).clear(viewHolder.img_tu);
        viewHolder.img_tu.setImageResource(R.mipmap.btn_image);
        if (poiI.getPhotos().size()>0){
            String img_url=poiI.getPhotos().get(0).getUrl();
            if (img_url!=null){
                GlideApp.with(context)
                        .load(img_url)
                        .placeholder(R.mipmap.btn_image)
                        .into(viewHolder.img_tu);
            }
        }
        //距离
         final  LatLonPoint lonPoint=poiI.getLatLonPoint();
        // The result is treated as metres, since it is divided by 1000 and labelled km; zero or
        // less gives an empty label.
        Double mi = AMapUtils.calculateLineDistance(llp,lonPoint);
        if (mi>0){
            // The kilometre value with two decimals, so 1534.2 m gives "1.53" and 12345.6 m gives
            // "12.35".
            String mm=String.format("%.2f", mi / 1000);
            viewHolder.lujl.setText(mm+"km");
        } else {
            viewHolder.lujl.setText("");
        }



        // A new listener replaces the old one on each bind, so a recycled row always opens the map
        // for its current item, using the captured address, title and point.
        viewHolder.img_gomap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyUtils.setUpMapAPPByMine(context,adress,title, lonPoint.getLatitude(),lonPoint.getLongitude());
            }
        });
        return view;
    }


    class ViewHolder {
        TextView list_item_adress;
        TextView list_item_title;
        ImageView img_tu;
        TextView lujl;
        TextView sanjia;
        ImageView img_gomap;

    }
}
