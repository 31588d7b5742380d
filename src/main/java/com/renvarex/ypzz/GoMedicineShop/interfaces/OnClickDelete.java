/*
 * Single-method callback passing only the position of the item to act on.
 */
package com.renvarex.ypzz.GoMedicineShop.interfaces;

public interface OnClickDelete {
    void onItemDelet(int position);
}
