/*
 * Serializable bean for one order's details: number, use time, both addresses, car type, count,
 * note, passenger name and mobile, status, is_new, fltno and port. Every field is a String,
 * including count and order_status, so any numeric meaning is left to callers. Being Serializable,
 * it can travel as a Bundle or Intent extra. Fields left unset stay null.
 */
package com.quavalia.digangchedriver.order.model;

import java.io.Serializable;

public class OrderDetail implements Serializable {
	private String order_number;
	private String use_time;
	private String start_address;
	private String end_address;
	private String car_type;
	/**
	 * Kept as text, so "3" and " 3" are different values unless a caller parses them.
	 */
	private String count;
	private String note;
	private String passenger;
	private String passenger_mobile;
	/**
	 * A String here, while OrderInfo holds its order_status as an int.
	 */
	private String order_status;
	private String is_new;
	private String fltno;
	private String port;

	public String getCar_type() {
		return car_type;
	}

	public String getCount() {
		return count;
	}

	public String getEnd_address() {
		return end_address;
	}

	public String getFltno() {
		return fltno;
	}

	public String getIs_new() {
		return is_new;
	}

	public String getNote() {
		return note;
	}

	public String getOrder_number() {
		return order_number;
	}

	public String getOrder_status() {
		return order_status;
	}

	public String getPassenger() {
		return passenger;
	}

	public String getPassenger_mobile() {
		return passenger_mobile;
	}

	public String getPort() {
		return port;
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

	public void setCount(String count) {
		this.count = count;
	}

	public void setEnd_address(String end_address) {
		this.end_address = end_address;
	}

	public void setFltno(String fltno) {
		this.fltno = fltno;
	}

	public void setIs_new(String is_new) {
		this.is_new = is_new;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setOrder_number(String order_number) {
		this.order_number = order_number;
	}

	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}

	public void setPassenger(String passenger) {
		this.passenger = passenger;
	}

	public void setPassenger_mobile(String passenger_mobile) {
		this.passenger_mobile = passenger_mobile;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public void setStart_address(String start_address) {
		this.start_address = start_address;
	}

	public void setUse_time(String use_time) {
		this.use_time = use_time;
	}

}
