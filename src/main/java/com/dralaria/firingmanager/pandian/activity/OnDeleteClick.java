/*
 * Callback receiving the list position of the row to delete.
 */
package com.dralaria.firingmanager.pandian.activity;

/**
 * @Description: 删除监听回调接口
 */
public interface OnDeleteClick {
	public void onDelete(int position);
}
