package com.c.a.c;

import java.util.List;

public class ValueUtils {

	private static String defaultTag = "a";

	private ValueUtils() {}

	/**
	 * 判断字符串是否为空
	 * 
	 * @param value
	 *            字符串
	 * @return 如果为空返回 true, 否则返回 false
	 */
	public static boolean isEmptyString(String value) {

		return value == null || value.length() == 0 || "".equals(value.trim()) || "null".equalsIgnoreCase(value.trim());
	}

	/**
	 * 判断列表是否为空
	 * 
	 * @param value
	 *            列表
	 * @return 如果为空返回 true, 否则返回 false
	 */
	public static boolean isEmptyList(List value) {

		return value == null || value.isEmpty() || value.size() == 0;
	}

	/**
	 * 判断Object是否为空
	 * 
	 * @param value
	 *            Object对象
	 * @return 如果为空返回 true, 否则返回 false
	 */
	public static boolean isNull(Object value) {

		return value == null;
	}

}
