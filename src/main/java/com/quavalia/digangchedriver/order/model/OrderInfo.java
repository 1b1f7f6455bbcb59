package com.quavalia.digangchedriver.order.model;

import java.io.Serializable;

/**
 * Serializable model that UnfinishedHandler and WholeOrderHandler fill through fastjson's
 * JSON.parseArray, one entry per order in a page. fastjson fills fields through their setters, so
 * the JSON key a field takes follows its setter's name, as with setDistrance for distance. Keys
 * that are missing leave the defaults: 0 for the int fields, "0" for read_state and null for the
 * other Strings.
 */
public class OrderInfo implements Serializable {

	private String order_number;
	private String use_time;
	private String start_address;
	private String end_address;
	private String car_type;
	/**
	 * An int, so a missing key leaves 0, which looks the same as a real zero distance.
	 */
	private int distance;
	private String price;
	private int order_type;
	/**
	 * Numeric here, unlike the String status in OrderDetail.
	 */
	private int order_status;
	private String is_urgent;
	private String driver_status;
	private String fltno;
	/**
	 * Starts as "0", so an entry parsed without this key reads as "0" from getReadState.
	 */
	private String read_state = "0";

	public String getCar_type() {
		return car_type;
	}

	public String getDirver_status() {
		return driver_status;
	}

	public int getDistrance() {
		return distance;
	}

	public String getEnd_address() {
		return end_address;
	}

	public String getFltno() {
		return fltno;
	}

	public String getIs_urgent() {
		return is_urgent;
	}

	public String getOrder_number() {
		return order_number;
	}

	public int getOrder_status() {
		return order_status;
	}

	public int getOrder_type() {
		return order_type;
	}

	public String getPrice() {
		return price;
	}

	public String getReadState() {
		return read_state;
	}

	public String getStart_address() {
		return start_address;
	}

	public String getUse_time() {
		return use_time;
	}

	public void setCar_type(String car_type) {
		this.car_type = car_type;
	}

	public void setDirver_status(String driver_status) {
		this.driver_status = driver_status;
	}

	public void setDistrance(int distance) {
		this.distance = distance;
	}

	public void setEnd_address(String end_address) {
		this.end_address = end_address;
	}

	public void setFltno(String fltno) {
		this.fltno = fltno;
	}

	public void setIs_urgent(String is_urgent) {
		this.is_urgent = is_urgent;
	}

	public void setOrder_number(String order_number) {
		this.order_number = order_number;
	}

	public void setOrder_status(int order_status) {
		this.order_status = order_status;
	}

	public void setOrder_type(int order_type) {
		this.order_type = order_type;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setReadState(String read_state) {
		this.read_state = read_state;
	}

	public void setStart_address(String start_address) {
		this.start_address = start_address;
	}

	public void setUse_time(String use_time) {
		this.use_time = use_time;
	}

}
