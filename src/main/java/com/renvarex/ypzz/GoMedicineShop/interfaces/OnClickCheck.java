/*
 * Single-method callback passing a checked state and the item's position.
 */
package com.renvarex.ypzz.GoMedicineShop.interfaces;

public interface OnClickCheck {
    void onItemCheck(boolean isChecked, int position);
}
