/*
 * Shows short and long toasts, and turns AMap search error codes into readable messages.
 * showShortToast reuses one shared custom toast and re-posts a hide runnable on a static Handler,
 * so the toast disappears 1000 ms after the latest call. showerror maps each known AMapException
 * code to a Chinese message by throwing and catching an AMapException. It shows that message in a
 * long toast and hands it to logError, which writes an 80-column framed block to logcat under TAG
 * through print. The static block builds the LINE rule that frames that block.
 */
package com.renvarex.ypzz.Demo_Map;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;

public class ToastUtil {

	/**
	 * Shared by showShortToast and hideToastRunnable; null means no short toast is live, so the
	 * next call builds a new one.
	 */
	private static Toast mToast;

	/**
	 * Created when the class loads, so its posts run on the Looper of the thread that first loads
	 * ToastUtil.
	 */
	private static Handler mHandler = new Handler();

	/**
	 * Cancels the live toast and clears mToast, so the next call does not reuse a cancelled Toast.
	 */
	private static Runnable hideToastRunnable = new Runnable() {

		public void run() {
			if (mToast != null) {
				mToast.cancel();
				mToast = null;
			}
		}
	};

	public static void showShortToast(Context context, String str){
		// This black, padded TextView becomes the toast's view only when a new Toast is built
		// below; a reused toast keeps its first view and only gets new text.
		TextView toastRoot = new TextView(context);
		toastRoot.setText(str);
		toastRoot.setBackgroundColor(Color.BLACK);
		toastRoot.setPadding(10, 10, 10, 10);
		if(mToast!=null){
			// Drops the pending hide so that the postDelayed below leaves exactly one hide queued.
			mHandler.removeCallbacks(hideToastRunnable);
			((TextView) mToast.getView()).setText(str);
		}else{
			mToast = new Toast(context);
			mToast.setDuration(Toast.LENGTH_SHORT);
			// Places the toast at the bottom, raised 150 px.
			mToast.setGravity(Gravity.BOTTOM, 0, 150);
			mToast.setView(toastRoot);
		}
		// Each call moves the hide to 1000 ms later; a call before it shows its text on the same
		// toast. The hide cancels the toast and clears mToast, so the next call builds a new one.
		mHandler.postDelayed(hideToastRunnable, 1000);
		mToast.show();
	}
	//Toast的工具类
	public static void show(Context context, String info) {
		// Builds a new long toast on each call and does not touch the shared short toast.
		Toast.makeText(context, info, Toast.LENGTH_LONG).show();
	}
	
	//Toast的工具类
	public static void show(Context context, int info) {
		// The int overload reads info as a string resource id, so a number that is not a valid id
		// throws Resources.NotFoundException.
		Toast.makeText(context, info, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * Known codes reach the catch block through a throw, so every mapped message goes through one
	 * shared toast-and-log path. Unknown codes are handled in the default branch instead.
	 */
	public static void showerror(Context context, int rCode) {
		try {
			switch (rCode) {
			// Every case throws, so no case falls through to the next one.
			case AMapException.CODE_AMAP_SIGNATURE_ERROR: 
				throw new AMapException("用户签名未通过");
			case AMapException.CODE_AMAP_INVALID_USER_KEY: 
				throw new AMapException("用户key不正确或过期");
			case AMapException.CODE_AMAP_SERVICE_NOT_AVAILBALE: 
				throw new AMapException("请求服务不存在");
			case AMapException.CODE_AMAP_DAILY_QUERY_OVER_LIMIT: 
				throw new AMapException("访问已超出日访问量");
			case AMapException.CODE_AMAP_ACCESS_TOO_FREQUENT: 
				throw new AMapException("用户访问过于频繁");
			case AMapException.CODE_AMAP_INVALID_USER_IP: 
				throw new AMapException("用户IP无效");
			case AMapException.CODE_AMAP_INVALID_USER_DOMAIN: 
				throw new AMapException("用户域名无效");
			case AMapException.CODE_AMAP_INVALID_USER_SCODE: 
				throw new AMapException("用户MD5安全码未通过");
			case AMapException.CODE_AMAP_USERKEY_PLAT_NOMATCH: 
				throw new AMapException("请求key与绑定平台不符");
			case AMapException.CODE_AMAP_IP_QUERY_OVER_LIMIT: 
				throw new AMapException("IP访问超限");
			case AMapException.CODE_AMAP_NOT_SUPPORT_HTTPS: 
				throw new AMapException("服务不支持https请求");
			case AMapException.CODE_AMAP_INSUFFICIENT_PRIVILEGES: 
				throw new AMapException("权限不足，服务请求被拒绝");
			case AMapException.CODE_AMAP_USER_KEY_RECYCLED: 
				throw new AMapException("开发者删除了key，key被删除后无法正常使用");
				
				
			case AMapException.CODE_AMAP_ENGINE_RESPONSE_ERROR: 
				throw new AMapException("请求服务响应错误");
			case AMapException.CODE_AMAP_ENGINE_RESPONSE_DATA_ERROR: 
				throw new AMapException("引擎返回数据异常");
			case AMapException.CODE_AMAP_ENGINE_CONNECT_TIMEOUT: 
				throw new AMapException("服务端请求链接超时");
			case AMapException.CODE_AMAP_ENGINE_RETURN_TIMEOUT: 
				throw new AMapException("读取服务结果超时");
				
			case AMapException.CODE_AMAP_SERVICE_INVALID_PARAMS: 
				throw new AMapException("请求参数非法");
			case AMapException.CODE_AMAP_SERVICE_MISSING_REQUIRED_PARAMS: 
				throw new AMapException("缺少必填参数");
			case AMapException.CODE_AMAP_SERVICE_ILLEGAL_REQUEST: 
				throw new AMapException("请求协议非法");
			case AMapException.CODE_AMAP_SERVICE_UNKNOWN_ERROR: 
				throw new AMapException("其他未知错误");
				
			case AMapException.CODE_AMAP_CLIENT_ERRORCODE_MISSSING: 
				throw new AMapException("没有对应的错误");
			case AMapException.CODE_AMAP_CLIENT_ERROR_PROTOCOL: 
				throw new AMapException("协议解析错误 - ProtocolException");
			case AMapException.CODE_AMAP_CLIENT_SOCKET_TIMEOUT_EXCEPTION: 
				throw new AMapException("socket 连接超时 - SocketTimeoutException");
			case AMapException.CODE_AMAP_CLIENT_URL_EXCEPTION: 
				throw new AMapException("url异常 - MalformedURLException");
			case AMapException.CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION: 
				throw new AMapException("未知主机 - UnKnowHostException");
			case AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION: 
				throw new AMapException("http或socket连接失败 - ConnectionException");
			case AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR: 
				throw new AMapException("未知错误");
			case AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER: 
				throw new AMapException("无效的参数 - IllegalArgumentException");
			case AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION: 
				throw new AMapException("IO 操作异常 - IOException");
			case AMapException.CODE_AMAP_CLIENT_NULLPOINT_EXCEPTION: 
				throw new AMapException("空指针异常 - NullPointException");
			
			case AMapException.CODE_AMAP_SERVICE_TABLEID_NOT_EXIST:
				throw new AMapException("tableID格式不正确不存在");
			case AMapException.CODE_AMAP_ID_NOT_EXIST:
				throw new AMapException("ID不存在");
			case AMapException.CODE_AMAP_SERVICE_MAINTENANCE:
				throw new AMapException("服务器维护中");
			case AMapException.CODE_AMAP_ENGINE_TABLEID_NOT_EXIST:
				throw new AMapException("key对应的tableID不存在");
			
			case AMapException.CODE_AMAP_NEARBY_INVALID_USERID:
				throw new AMapException("找不到对应的userid信息,请检查您提供的userid是否存在");
			case AMapException.CODE_AMAP_NEARBY_KEY_NOT_BIND:
				throw new AMapException("App key未开通“附近”功能,请注册附近KEY");
			
			case AMapException.CODE_AMAP_CLIENT_UPLOADAUTO_STARTED_ERROR:
				throw new AMapException("已开启自动上传");
			case AMapException.CODE_AMAP_CLIENT_USERID_ILLEGAL:
				throw new AMapException("USERID非法");
			case AMapException.CODE_AMAP_CLIENT_NEARBY_NULL_RESULT:
				throw new AMapException("NearbyInfo对象为空");
			case AMapException.CODE_AMAP_CLIENT_UPLOAD_TOO_FREQUENT:
				throw new AMapException("两次单次上传的间隔低于7秒");
			case AMapException.CODE_AMAP_CLIENT_UPLOAD_LOCATION_ERROR:
				throw new AMapException("Point为空，或与前次上传的相同");
				
			case AMapException.CODE_AMAP_ROUTE_OUT_OF_SERVICE:
				throw new AMapException("规划点（包括起点、终点、途经点）不在中国陆地范围内");
			case AMapException.CODE_AMAP_ROUTE_NO_ROADS_NEARBY:
				throw new AMapException("规划点（起点、终点、途经点）附近搜不到路");
			case AMapException.CODE_AMAP_ROUTE_FAIL:
				throw new AMapException("路线计算失败，通常是由于道路连通关系导致");
			case AMapException.CODE_AMAP_OVER_DIRECTION_RANGE:
				throw new AMapException("起点终点距离过长");

			case AMapException.CODE_AMAP_SHARE_LICENSE_IS_EXPIRED: //分享失败
				throw new AMapException("短串分享认证失败");
			case AMapException.CODE_AMAP_SHARE_FAILURE: //分享失败
				throw new AMapException("短串请求失败");
				
			// A code with no case shows the bare number and logs a fixed query-failed text instead
			// of a specific message.
			default:
				Toast.makeText(context, "错误码：" + rCode, Toast.LENGTH_LONG)
						.show();
				logError("查询失败", rCode);
			}
		} catch (Exception e) {
			// e.getMessage() here is the message of the case that threw, for example the text for
			// CODE_AMAP_INVALID_USER_KEY.
			Toast.makeText(context, e.getMessage(),
					Toast.LENGTH_LONG).show();
			logError(e.getMessage(), rCode);
		}
	}
	/**
	 * Writes a block: an = rule, a heading, another rule, the message, the code, lookup hints and
	 * a closing rule. Each row is a separate Log.i entry.
	 */
	private static void logError(String info, int errorCode) {

		print(LINE);
		print("                                   错误信息                                     ");
		print(LINE);
		print(info);
		print("错误码: " + errorCode);
		print("                                                                               ");
		print("如果需要更多信息，请根据错误码到以下地址进行查询");
		print("  http://lbs.amap.com/api/android-sdk/guide/map-tools/error-code/");
		print("如若仍无法解决问题，请将全部log信息提交到工单系统，多谢合作");
		
		print(LINE);
	}
	/**
	 * Wraps text into bordered rows 80 characters wide. A 100-character string prints its first 78
	 * characters between two | marks, then recurses on the last 22, padded with 56 spaces. A
	 * string of exactly 78 prints in full, then a blank bordered row from the empty remainder.
	 */
	private static void printLog(String aString) {
		// LENGTH - 2 leaves room for the two border characters.
		if (aString.length() < LENGTH - 2) {
			StringBuilder builder = new StringBuilder();
			builder.append(BOARD_CHAR).append(aString);
			for (int i = 0; i < LENGTH - 2 - aString.length(); i++) {
				builder.append(" ");
			}
			builder.append(BOARD_CHAR);
			print(builder.toString());
		} else {
			String line = aString.substring(0, LENGTH - 2);
			print(BOARD_CHAR + line + BOARD_CHAR);
			printLog(aString.substring(LENGTH - 2));
		}
	}
	/**
	 * A rule of 80 = characters, filled in by the static block below.
	 */
	static String LINE;
	static {
		StringBuilder builder = new StringBuilder();
		// LENGTH and LINE_CHAR are constant variables, so this loop already sees 80 and = even
		// though they are declared further down.
		for (int i = 0; i < ToastUtil.LENGTH; i++) {
			builder.append(ToastUtil.LINE_CHAR);
		}
		LINE = builder.toString();
	}
	

	/**
	 * Every row of the error block is logged at info level under TAG, so filtering logcat by TAG
	 * shows the whole block.
	 */
	private static void print(String info){
		Log.i(TAG, info);
	}
	public static final String TAG = "AMAP_ERROR";
	static final int LENGTH = 80;
	static final String LINE_CHAR = "=";
	static final String BOARD_CHAR = "|";
}
