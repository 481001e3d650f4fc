/*
 * Stand-in for QuickSDK's order record (com.quicksdk.entity.OrderInfo): keeps the fields the game
 * sets and shows them in toString.
 */
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderInfo {
	private final Map<String, String> fields = new LinkedHashMap<String, String>();

	public void setCpOrderID(String value) { fields.put("cpOrderID", value); }
	public void setGoodsName(String value) { fields.put("goodsName", value); }
	public void setAmount(double value) { fields.put("amount", String.valueOf(value)); }
	public void setCount(int value) { fields.put("count", String.valueOf(value)); }
	public void setCallbackUrl(String value) { fields.put("callbackUrl", value); }
	public void setGoodsDesc(String value) { fields.put("goodsDesc", value); }
	public void setGoodsID(String value) { fields.put("goodsID", value); }
	public void setExtrasParams(String value) { fields.put("extrasParams", value); }

	public String getCpOrderID() { return fields.get("cpOrderID"); }
	public String getExtrasParams() { return fields.get("extrasParams"); }

	@Override
	public String toString() {
		return fields.toString();
	}
}
