/*
 * Static helpers over Android SharedPreferences, each opened with mode 0, which is
 * Context.MODE_PRIVATE, and each write done with a synchronous commit. The generic string methods
 * use the same name for the preferences file and for the key, so every stored string lives alone
 * in a file named after its key. Game id, counter and indexed-item methods use the fixed files
 * "firstlogin", "gameId", "zx_number" and "zixun".
 */
package com.renvarex.ypzz.utils.getAndSetMesage;

import android.app.Activity;
import android.content.SharedPreferences;

public class Put_or_get {
	public  static  String  Uid="Uid";
	public static String   openId="openId";
	public  static  String    unionId="unionId";
	/**
	 * usId holds the same key text as Uid.
	 */
	public  static  String  usId="Uid";
	public  static   String Umput="Umqw";

//添加友盟分享的ID
	public static void setUmall_id(String mes,Activity activity,String uid,
									   String openid,String unionid,String usid){

		SharedPreferences sp = activity.getSharedPreferences(mes,0);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(Uid,uid);
		editor.putString(openId,openid);
		editor.putString(unionId,unionid);
		// Because usId and Uid are the same key, this value replaces uid put above, and the file
		// ends up holding usid.
		editor.putString(usId,usid);
		editor.commit();
	}
	//添加字符串
	public static void  PutString(Activity activity,String from,String str){
		SharedPreferences sp = activity.getSharedPreferences(from,0);
		SharedPreferences.Editor editor = sp.edit();
		// The key equals the file name, which is what getString, getEmmaUid and removeOne expect
		// when they read or remove it.
		editor.putString(from,str);
		editor.commit();
	}
	
	//添加第一次登录的数据
	public static  void PutFirst(Activity activity){
    	SharedPreferences sp = activity.getSharedPreferences("firstlogin",0);
    	SharedPreferences.Editor editor = sp.edit();
    	editor.putBoolean("firstlogin", true);
    	editor.commit();
     }
	public static  boolean IsFirst(Activity activity){
		 SharedPreferences sp = activity.getSharedPreferences("firstlogin",0);
		 // Returns false until PutFirst runs, and again after clearFirst.
		 return sp.getBoolean("firstlogin",false);
	}
	public static void clearFirst(Activity activity){
		 SharedPreferences sp = activity.getSharedPreferences("firstlogin",0);
		 sp.edit().remove("firstlogin").commit();
	}

	
	//获取友盟分享的ID
	public static SharedPreferences getUMall_id(Activity activity,String from){
		// Returns the whole file, so the caller reads the Uid, openId and unionId keys itself.
		return activity.getSharedPreferences(from,0);
	}
	//添加字符串
		public static void  PutEmmaUid(Activity activity,String from,String string){
			SharedPreferences sp = activity.getSharedPreferences(from,0);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(from,string);
			editor.commit();
		}
	//添加gameId
	public static void  PutgameId(Activity activity,int gameId){
		SharedPreferences sp = activity.getSharedPreferences("gameId",0);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("gameId",gameId);
		editor.commit();
	}
	//获取gameId
	public static int getGameId(Activity activity){
		SharedPreferences sp = activity.getSharedPreferences("gameId",0);
		// Returns 0 when no game id has been stored.
		return sp.getInt("gameId",0);
	}
	//获取字符串
	public static String getEmmaUid(Activity activity,String from){
		SharedPreferences sp = activity.getSharedPreferences(from,0);
		return sp.getString(from,"");
	}
	
	//清除数据
	public static void clerarUMallM(Activity activity ,String mes){
		SharedPreferences sp = activity.getSharedPreferences(mes,0);
		// Empties every key in the file named mes, not only the share ids.
		sp.edit().clear().commit();
	}
	/**
	 *
	 * 删除单个数据
	 */
	public static void removeOne(Activity activity,String one){
		SharedPreferences sp = activity.getSharedPreferences(one,0);
		// This works for values written by PutString or PutEmmaUid, because their key equals the
		// file name.
		sp.edit().remove(one).commit();
	}
	/**
	 * 添加已经接受数据
	 * @param zxNum
	 */
	public static void setzxNum(Activity activity,int zxNum){
		SharedPreferences sp = activity.getSharedPreferences("zx_number",0);
		SharedPreferences.Editor editor = sp.edit();
		// The key "z_number" differs from the file name "zx_number", and getzxNum reads the same
		// key.
		editor.putInt("z_number",zxNum);
		editor.commit();
	}

	public static int getzxNum(Activity activity){
		SharedPreferences sp = activity.getSharedPreferences("zx_number",0);
		return sp.getInt("z_number",0);
	}

	public static void setZiXun(Activity activity,int pos,String zixun){
		// Positions up to 10, including zero and negatives, are stored under "zxObj"+pos; pos 3
		// becomes key "zxObj3" in file "zixun". A larger pos stores nothing and resets the counter
		// to 0.
		if(pos<=10){
			SharedPreferences sp = activity.getSharedPreferences("zixun",0);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("zxObj"+pos,zixun);
			editor.commit();
		}else{
			setzxNum(activity,0);
		}
	}
	public static String getZiXun(Activity activity,int i){
		SharedPreferences sp = activity.getSharedPreferences("zixun",0);
		// Returns "" for an index that was never stored.
		return sp.getString("zxObj" + i, "");
	}


	//获取字符串
	public static String getString(Activity activity,String from){
		SharedPreferences sp = activity.getSharedPreferences(from,0);
		return sp.getString(from,"");
	}


}
