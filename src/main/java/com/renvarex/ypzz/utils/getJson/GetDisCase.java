/*
 * Loads the asset discase.json as a JSONObject and returns the names of its top-level keys as a
 * list, without the values. Each call to getStringBuJson reopens and reparses the asset.
 */
package com.renvarex.ypzz.utils.getJson;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class GetDisCase {
	List<String>datalist;
	Context context;
	public GetDisCase(Context context){
		this.context=context;
	}

	
	public List<String>getMessages_x(){
		try {
			Log.i("datalist","11111");
			 // A missing or unparsable asset makes getStringBuJson return null, so keys() throws
			 // and the catch below returns datalist unchanged, which is null on a first call.
			 Iterator<String > keys=getStringBuJson().keys();
			 datalist=new ArrayList<String>();
			 while(keys.hasNext()){
				 String key=keys.next();
				 Log.i("datalist","nsx==>"+key);
				 datalist.add(key);
			}
			 
			 // This log line parses the asset a second time just to print one value.
			 Log.i("datalist","jsonObject.get(上呼吸道感染)==>"+getStringBuJson().get("上呼吸道感染"));
			 Log.i("datalist","datalist.size()==>"+datalist.size());
			return datalist;
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		return  datalist;
		
	}
	/**
	 * 将本地json数据读取出来
	 * @return
	 */
	public  JSONObject getStringBuJson(){
		JSONObject  object=null;
		try {
			StringBuffer json=new StringBuffer();
			InputStream is=context.getAssets().open("discase.json");
			// The buffer is sized from available(), and the loop keeps reading until -1, so a file
			// larger than that estimate is appended in several chunks.
			byte[] by=new byte[is.available()];
			int len=-1;
			while((len=is.read(by))!=-1){
				json.append(new String(by,0,len,"UTF-8"));
			}
			is.close();
			// Any read or parse error is swallowed, and null is returned.
			object=new JSONObject(json.toString());
		}catch (Exception e){
			
		}
		return object;
	}
}
