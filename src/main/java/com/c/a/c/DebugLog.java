package com.c.a.c;

import android.util.Log;

public final class DebugLog {
	public static boolean debugEnabled = false;
	
	/**
	 * 调试消息
	 * @param tag  日志标签
	 * @param message 调试消息
	 */
	public static void log(String tag, String message) {

		if(debugEnabled){
			Log.d(tag, String.valueOf(message));
		}
	}
	
}
