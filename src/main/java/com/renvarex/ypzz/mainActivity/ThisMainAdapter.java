/*
 * Binds a Gson JsonArray of article entries to list rows, inflating one item layout per row and
 * reusing it through a ViewHolder. Each row shows the entry's title, author name, an optional
 * cover image loaded with Glide, and a relative publish-time label built by Mtime. When an entry
 * has a sourceUrl, tapping its row increments a visit counter kept through Fa_or_Qu and opens
 * ZIXunnew with the article id, a page number and the URL. ZIXunnew reads that same counter when
 * it is destroyed. The array passed to a constructor is stored as given, not copied.
 */
package com.renvarex.ypzz.mainActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvarex.ypzz.GlideApp;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.Time_miss.Time_getLongToString;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

public class ThisMainAdapter extends BaseAdapter{
    private LayoutInflater mInflater;
    Context context;
    /**
     * Set only by the three-argument constructor; the row click handler passes it to Fa_or_Qu to
     * read and write the visit counter.
     */
    Activity activity;
    JsonArray jsonA=new JsonArray();
    public ThisMainAdapter(Activity activity, Context context, JsonArray jsonA) {
         mInflater = LayoutInflater.from(context);
         this.context=context;
         this.jsonA=jsonA;
         this.activity=activity;
        Log_xutil.i("json.size-11111111111==>"+jsonA.size());
    }
    public ThisMainAdapter(Context context,JsonArray jsonA) {
        mInflater = LayoutInflater.from(context);
        this.context=context;
        this.jsonA=jsonA;
        Log_xutil.i("json.size-11111111111==>"+jsonA.size());
    }
    @Override
    public int getItemViewType(int position) { // type是自定义常量,对应不同的item
           // Taken from each entry's androidFlag field, so every entry must carry a numeric
           // androidFlag or Gson's accessors throw.
           return jsonA.get(position).getAsJsonObject().get("androidFlag").getAsInt();
    }

    @Override
    public int getViewTypeCount() { // 类型总数,也应该是自定义常量
        return 1;
    }

    @Override
    public int getCount() {
        return jsonA.size();
    }
    @Override
    public Object getItem(int position) {
        return jsonA.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
         ViewHolder holder = null;
         JsonObject jsonOb = jsonA.get(position).getAsJsonObject();
         int androidFlag=getItemViewType(position);
        Log_xutil.i("androidFlag==>"+androidFlag);
          // A new row inflates the layout and caches its child views in a ViewHolder stored as the
          // view's tag. A recycled row takes the holder back from the tag, so the data binding
          // below runs on every call either way.
          if (convertView == null) {
                     holder=new ViewHolder();
                     convertView=mInflater.inflate(R.layout.this_main_item1, null);
                     holder.main_title=(TextView) convertView.findViewById(R.id.main_title);
                     holder.main_doc=(TextView)  convertView.findViewById(R.id.main_doc);
                     holder.main_time=(TextView)  convertView.findViewById(R.id.main_time);
                     holder.main_img=(ImageView)convertView.findViewById(R.id.main_img);
                     holder.img_lay=(LinearLayout)convertView.findViewById(R.id.img_lay);
                     holder.zixun_item_lay=(LinearLayout)convertView.findViewById(R.id.zixun_item_lay);
                     convertView.setTag(holder);
         }else{
                    holder = (ViewHolder) convertView.getTag();
        }
          // A JSON null title leaves the TextView untouched. The key itself must be present,
          // because get returns null for a missing key.
          String title=jsonOb.get("title").isJsonNull()?null:jsonOb.get("title").getAsString();
          if (title!=null){
              holder.main_title.setText(title);
          }
         //设置资讯照片 ---如果理有图片 才会显示图片没有 不显示---
         if(!jsonOb.get("focus").isJsonNull()){
             if (!jsonOb.get("focus").getAsString().equals("")){
                 String focus=jsonOb.get("focus").getAsString();
                 holder.img_lay.setVisibility(View.VISIBLE);
                 GlideApp.with(context).load("http:"+focus).placeholder(R.mipmap.ic_launcher).into(holder.main_img);
           }else{
                 holder.img_lay.setVisibility(View.GONE);
             }
         }else{
             holder.img_lay.setVisibility(View.GONE);
         }

         String authorName=jsonOb.get("authorName").isJsonNull()?null:jsonOb.get("authorName").getAsString();
         if (authorName!=null){
             holder.main_doc.setText(authorName);
         }
         //设置时间
        Long nowx = System.currentTimeMillis();//时间戳(毫秒单位)
         // publicTime is read as epoch milliseconds and must not be JSON null; zero or negative
         // values leave the time label unset.
         Long publicTime =jsonOb.get("publicTime").getAsLong();

         if (publicTime>0){
             // Age in whole minutes, e.g. a publish time 3 hours earlier gives 10800000 / 60000 =
             // 180.
             Long s=(nowx-publicTime) / 60000;
             String timex=Mtime(s,publicTime);
               if (!timex.equals("")){
                   holder.main_time.setText(timex);
                }
               Log_xutil.i("时间是"+s);
       }

          //点进详情页面

        Long articleId=null;
        // articleId stays null and page stays 0 unless articleId is a non-empty string. page is
        // the list size divided by 8 with integer division, so 20 rows give 2.
        int page=0;
        if (!jsonOb.get("articleId").isJsonNull()){
            if (!jsonOb.get("articleId").getAsString().equals("")){
                articleId=jsonOb.get("articleId").getAsLong();
                  page=jsonA.size()/8;
            }
        }
        String sourceUrl=jsonOb.get("sourceUrl").isJsonNull()?null:jsonOb.get("sourceUrl").getAsString();
        // Only rows with a sourceUrl get a click listener; the final copies let the anonymous
        // listener capture the values.
        if (sourceUrl!=null){
              final Long finalArticleId = articleId;
            final int finalPage = page;
            holder.zixun_item_lay.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {

                    // The counter is bumped before ZIXunnew starts, because its onDestroy uses the
                    // value to choose a storage slot or send the batch.
                    int num=Fa_or_Qu.getZU_num(activity);
                    num++;
                    Fa_or_Qu.setZU_num(activity,num);
                   Intent intent=new Intent(context,ZIXunnew.class);
                   intent.putExtra("articleId", finalArticleId);
                   intent.putExtra("page", finalPage);
                   intent.putExtra("sourceUrl", sourceUrl);
                   context.startActivity(intent);
               }
           });
        }
     return convertView;
   }

   /**
    * Holds a row's child views so findViewById runs only when the row is first inflated.
    */
   class ViewHolder{
       TextView main_title;
       TextView main_doc;
       TextView main_time;
       ImageView main_img;
       LinearLayout img_lay;
       LinearLayout zixun_item_lay;
   }
    /**
     * Takes an age in minutes and the publish time, and divides by 60 for whole hours: 59 minutes
     * gives "刚刚", 180 gives "3小时前", 24 to 48 hours gives "昨天" followed by the formatted publish
     * time, and anything older gives "其他".
     */
    public String Mtime(Long into,Long sysTime){
        String timex="";
        Long m=into/60;
      if (m<1){
          timex="刚刚";
      }else if(m>=1&&m<24){
          timex=m+"小时前";
      }else if (m>=24&&m<=48){
          String s=Time_getLongToString.getStringTime(sysTime);
          timex="昨天"+s;
      }else if (m>48){
          timex="其他";
      }
        return timex;
    }

}
