/*
 * Single-method callback passing an item's position and a count to the listener.
 */
package com.renvarex.ypzz.GoMedicineShop.interfaces;

public interface OnClickAdd {
    void onItemClick(int position, int count);
}
