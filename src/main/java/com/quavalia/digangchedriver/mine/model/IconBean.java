/*
 * Pairs an icon's display name with an int id, both plain read-write properties with no checks.
 */
package com.quavalia.digangchedriver.mine.model;

import java.io.Serializable;

public class IconBean implements Serializable {
	private String iconName;
	private int iconId;
	
	public int getIconId() {
		return iconId;
	}
	public String getIconName() {
		return iconName;
	}
	public void setIconId(int iconId) {
		this.iconId = iconId;
	}
	public void setIconName(String iconName) {
		this.iconName = iconName;
	}
}
