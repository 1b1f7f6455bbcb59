/*
 * Holds one bill record as strings for order number, amount, type and time, each with a getter and
 * setter.
 */
package com.quavalia.digangchedriver.mine.model;

import java.io.Serializable;

public class BillBean implements Serializable {
	private String orderNumber;//订单号
	private String money; // 金额
	private String type;  // 类型
	private String datetime;  // 时间
	
	public String getDatetime() {
		return datetime;
	}
	public String getMoney() {
		return money;
	}
	/**
	 * The accessors use the name order_number while the field is orderNumber, so bean-property
	 * tools see the property as order_number.
	 */
	public String getOrder_number() {
		return orderNumber;
	}
	public String getType() {
		return type;
	}
	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public void setOrder_number(String order_number) {
		this.orderNumber = order_number;
	}
	public void setType(String type) {
		this.type = type;
	}
}
