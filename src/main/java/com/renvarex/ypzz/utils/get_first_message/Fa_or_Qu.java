/*
 * Saves and reads the logged-in user's profile fields through Put_or_get.PutString and getEmmaUid,
 * so each field key such as "f_uId" names both its own preferences file and its single entry.
 * Three writers fill the same set of thirteen keys: putAllMess from separate strings, putFirstMess
 * from a UserInfo through getList(), and putLoginMess from a LoginOKbean through
 * getList().getMessage(). Whichever writer runs last wins. Each reader returns the stored text, or
 * "" if that key was never written. The remaining methods pass straight through to Put_or_get's
 * question id, game id, counter and indexed-item storage.
 */
package com.renvarex.ypzz.utils.get_first_message;

import android.app.Activity;

import com.renvarex.ypzz.bean.LoginOKbean;
import com.renvarex.ypzz.bean.UserInfo;
import com.renvarex.ypzz.utils.getAndSetMesage.Put_or_get;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

public class Fa_or_Qu {
	
	/**
	 * Values are stored exactly as given. Under the SharedPreferences editor rules, a null
	 * argument removes that key instead of storing it, so its reader then returns "".
	 */
	public static void putAllMess(Activity activity, String f_uId, String f_uNickName, String f_uPhone, String f_uHeadImg,
	String f_uSex, String f_uWeight, String f_uHeight, String f_uAge, String f_uBirthday,
	String f_uSpecial, String f_uAllergy, String f_uMedicalHistory, String f_isUserInfo){
		Put_or_get.PutString(activity,"f_uId",f_uId);
		Put_or_get.PutString(activity,"f_uNickName",f_uNickName);
		Put_or_get.PutString(activity,"f_uPhone",f_uPhone);
		Put_or_get.PutString(activity,"f_uHeadImg",f_uHeadImg);
		Put_or_get.PutString(activity,"f_uSex",f_uSex);
		Put_or_get.PutString(activity,"f_uWeight",f_uWeight);
		Put_or_get.PutString(activity,"f_uHeight",f_uHeight);
		Put_or_get.PutString(activity,"f_uAge",f_uAge);

		Put_or_get.PutString(activity,"f_uBirthday",f_uBirthday);
		Put_or_get.PutString(activity,"f_uSpecial",f_uSpecial);
		Put_or_get.PutString(activity,"f_uAllergy",f_uAllergy);
		Put_or_get.PutString(activity,"f_uMedicalHistory",f_uMedicalHistory);
		Put_or_get.PutString(activity,"f_isUserInfo",f_isUserInfo);
	}
	/**
	 * Adding "" turns numbers and flags into text; if getUId() returns 12, the file f_uId holds
	 * "12", and a null object would be stored as the text "null". Fields read without this, such
	 * as the nickname, are stored as returned.
	 */
	public static void putFirstMess(Activity activity, UserInfo bean) {
		String f_uId=bean.getList().getUId()+"";
		Put_or_get.PutString(activity,"f_uId",f_uId);
		// The numbered log lines show how far the sequence got, so a getter that throws can be
		// located from the last number printed.
		Log_xutil.i("11111111111");
		String f_uNickName=bean.getList().getUNickName();
		Put_or_get.PutString(activity,"f_uNickName",f_uNickName);
		Log_xutil.i("22222222222");
		String f_uPhone=bean.getList().getUPhone();
		Put_or_get.PutString(activity,"f_uPhone",f_uPhone);
		Log_xutil.i("3333333333");
		String f_uHeadImg=bean.getList().getUHeadImg();
		Put_or_get.PutString(activity,"f_uHeadImg",f_uHeadImg);
		Log_xutil.i("444444444");
		String f_uSex=bean.getList().isUSex()+"";
		Put_or_get.PutString(activity,"f_uSex",f_uSex);
		Log_xutil.i("555555555");
		String f_uWeight=bean.getList().getUWeight()+"";
		Put_or_get.PutString(activity,"f_uWeight",f_uWeight);
		Log_xutil.i("66666666");
		String f_uHeight=bean.getList().getUHeight()+"";
		Put_or_get.PutString(activity,"f_uHeight",f_uHeight);
		Log_xutil.i("77777777");
		String f_uAge=bean.getList().getuAge()+"";
		Put_or_get.PutString(activity,"f_uAge",f_uAge);
		Log_xutil.i("88888888");
		String f_uBirthday=bean.getList().getUBirthday();
		Put_or_get.PutString(activity,"f_uBirthday",f_uBirthday);
		Log_xutil.i("99999999");
		String f_uSpecial=bean.getList().getUSpecial()+"";
		Put_or_get.PutString(activity,"f_uSpecial",f_uSpecial);
		Log_xutil.i("111111000000000");
		String f_uAllergy=bean.getList().isUAllergy()+"";
		Put_or_get.PutString(activity,"f_uAllergy",f_uAllergy);
		Log_xutil.i("1111222222");
		String f_uMedicalHistory=bean.getList().getUMedicalHistory();
		Put_or_get.PutString(activity,"f_uMedicalHistory",f_uMedicalHistory);
		String f_isUserInfo=bean.getList().getIsUserInfo()+"";
		Put_or_get.PutString(activity,"f_isUserInfo",f_isUserInfo);
	}
	
	
	/**
	 * Every field walks getList().getMessage() again. If either step is null, the very first field
	 * access throws, before anything is saved.
	 */
	public static void putLoginMess(Activity activity,LoginOKbean bean ){
		Log_xutil.i("11111111111");
		String f_uId=bean.getList().getMessage().getUId()+"";
		Put_or_get.PutString(activity,"f_uId",f_uId);
		Log_xutil.i("f_uId==>"+f_uId);
		Log_xutil.i("222222222");
		String f_uNickName=bean.getList().getMessage().getUNickName();
		Put_or_get.PutString(activity,"f_uNickName",f_uNickName);
		Log_xutil.i("f_uNickName==>"+f_uNickName);
		String f_uPhone=bean.getList().getMessage().getUPhone();
		Put_or_get.PutString(activity,"f_uPhone",f_uPhone);
		Log_xutil.i("333333333");
		String f_uHeadImg=bean.getList().getMessage().getUHeadImg();
		Put_or_get.PutString(activity,"f_uHeadImg",f_uHeadImg);
		Log_xutil.i("444444444");
		String f_uSex=bean.getList().getMessage().isUSex()+"";
		Put_or_get.PutString(activity,"f_uSex",f_uSex);
		Log_xutil.i("555555");
		String f_uWeight=bean.getList().getMessage().getUWeight()+"";
		Put_or_get.PutString(activity,"f_uWeight",f_uWeight);
		Log_xutil.i("666666666");
		String f_uHeight=bean.getList().getMessage().getUHeight()+"";
		Put_or_get.PutString(activity,"f_uHeight",f_uHeight);
		String f_uAge=bean.getList().getMessage().getuAge()+"";
		Put_or_get.PutString(activity,"f_uAge",f_uAge);
		String f_uBirthday=bean.getList().getMessage().getUBirthday();
		Put_or_get.PutString(activity,"f_uBirthday",f_uBirthday);
		String f_uSpecial=bean.getList().getMessage().getUSpecial()+"";
		Put_or_get.PutString(activity,"f_uSpecial",f_uSpecial);
		String f_uAllergy=bean.getList().getMessage().isUAllergy()+"";
		Put_or_get.PutString(activity,"f_uAllergy",f_uAllergy);
		String f_uMedicalHistory=bean.getList().getMessage().getUMedicalHistory();
		Put_or_get.PutString(activity,"f_uMedicalHistory",f_uMedicalHistory);
		
		// The is-user-info flag is written last, so a failure earlier in this sequence leaves the
		// previously stored flag in place.
		String f_isUserInfo=bean.getList().getMessage().getIsUserInfo()+"";
		Put_or_get.PutString(activity,"f_isUserInfo",f_isUserInfo);
		
		
	}
	
	public static void clear(Activity activity){
		
	}
	

	/**
	 * Returns whatever the last writer stored as text, or "" before any writer has run.
	 */
	public static String f_isUserInfo(Activity activity){
		return Put_or_get.getEmmaUid(activity,"f_isUserInfo");
	}
	/**
	 * 返回一个用户登录的id
	 * @param activity
	 * @return
	 */
	
	public static String f_uId(Activity activity){
		// The id comes back as text, for example "12", or "" when no user has been saved.
		return Put_or_get.getEmmaUid(activity,"f_uId");
	}
	public static String f_uNickName(Activity activity){
		return Put_or_get.getEmmaUid(activity,"f_uNickName");
	}
	public static String f_uPhone(Activity activity){
		return Put_or_get.getEmmaUid(activity,"f_uPhone");
	}
	public static String f_uHeadImg(Activity activity){
		return Put_or_get.getEmmaUid(activity,"f_uHeadImg");
	}
	public static String f_uSex(Activity activity){
		return Put_or_get.getEmmaUid(activity,"f_uSex");
	}
	public static String f_uWeight(Activity activity){
		return Put_or_get.getEmmaUid(activity,"f_uWeight");
	}
	
	public static String f_uHeight(Activity activity){
		return Put_or_get.getEmmaUid(activity,"f_uHeight");
	}
	public static String f_uAge(Activity activity){
		return Put_or_get.getEmmaUid(activity,"f_uAge");
	}
	public static String f_uBirthday(Activity activity){
		return Put_or_get.getEmmaUid(activity,"f_uBirthday");
	}
	public static String f_uSpecial(Activity activity){
		return Put_or_get.getEmmaUid(activity,"f_uSpecial");
	}
	public static String f_uAllergy(Activity activity){
		return Put_or_get.getEmmaUid(activity,"f_uAllergy");
	}
	public static String f_uMedicalHistory(Activity activity){
		return Put_or_get.getEmmaUid(activity,"f_uMedicalHistory");
	}
	//设置问题列表该问题的id
	public static void set_f_sid(Activity activity,String f_sid){
		// Stored in its own file named "f_sid", in the same way as the profile fields.
		Put_or_get.PutString(activity,"f_sid",f_sid);
	}
	//获取问题列表该问题的id
	public static String f_sid(Activity activity){
		return Put_or_get.getEmmaUid(activity,"f_sid");
	}
	//设置当前的GameId;
	public static  void setGameId(Activity activity,int gameId){
		Put_or_get.PutgameId(activity, gameId);
	}
	//获取当前的GameId
	public static int getGameId(Activity activity){
		// Returns 0 when no game id has been set.
		return Put_or_get.getGameId(activity);
	}
//设置已接收的数量
	public  static  void setZU_num(Activity activity,int number){
		// The counter lives in the "zx_number" file, and setzx_OBJ resets it to 0 whenever it gets
		// a position above 10.
		Put_or_get.setzxNum(activity,number);
	}
	public  static  int getZU_num(Activity activity){
		return  Put_or_get.getzxNum(activity);
	}

	/**
	 * For pos 11 or above, zuOBJ is discarded and the counter is zeroed instead of being stored.
	 */
	public  static  void  setzx_OBJ(Activity activity,int pos,String zuOBJ){
		Put_or_get.setZiXun(activity,pos,zuOBJ);
	}
	//获取组的对象
	public static  String getZx_OBj(Activity activity,int position){
		// Returns "" for a position that was never stored or was above 10.
		return Put_or_get.getZiXun(activity,position);
	}

}
