package com.quavalia.digangchedriver.news.model;

import java.io.Serializable;
import java.util.List;

/**
 * 新闻结果实体
 * 包含两个新闻的数组(系统消息、订单消息)
 */
public class NewsResult implements Serializable{

	private List<SystemNews> service_msg;
	
	private List<OrderNews> old_ordermsg;

	/**
	 * @return the old_ordermsg
	 */
	public List<OrderNews> getOld_ordermsg() {
		return old_ordermsg;
	}

	/**
	 * @return the service_msg
	 */
	public List<SystemNews> getService_msg() {
		return service_msg;
	}

	/**
	 * @param old_ordermsg the old_ordermsg to set
	 */
	public void setOld_ordermsg(List<OrderNews> old_ordermsg) {
		this.old_ordermsg = old_ordermsg;
	}

	/**
	 * @param service_msg the service_msg to set
	 */
	public void setService_msg(List<SystemNews> service_msg) {
		this.service_msg = service_msg;
	}
	
}
