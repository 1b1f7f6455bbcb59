/*
 * Receives a position; PhotoCheckListener calls it after each accepted toggle.
 */
package com.quavalia.digangchedriver.system.adapter;

public interface ItemClickCallback {
	public void onClick(int position);
}
