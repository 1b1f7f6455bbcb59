package com.quavalia.digangchedriver.news.model;

import java.io.Serializable;

public class OrderDetail implements Serializable{

	private String msg;
	
	private String order_type;
	
	private String ordernumber;
	
	private String use_time;

	/**
	 * @return the msg
	 */
	public String getMsg() {
		return msg;
	}

	/**
	 * @return the order_type
	 */
	public String getOrder_type() {
		return order_type;
	}

	/**
	 * @return the ordernumber
	 */
	public String getOrdernumber() {
		return ordernumber;
	}

	/**
	 * @return the use_time
	 */
	public String getUse_time() {
		return use_time;
	}

	/**
	 * @param msg the msg to set
	 */
	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * @param order_type the order_type to set
	 */
	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}

	/**
	 * @param ordernumber the ordernumber to set
	 */
	public void setOrdernumber(String ordernumber) {
		this.ordernumber = ordernumber;
	}

	/**
	 * @param use_time the use_time to set
	 */
	public void setUse_time(String use_time) {
		this.use_time = use_time;
	}
	
	
}
