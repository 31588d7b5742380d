/*
 * Callback with the same position-and-count signature as OnClickAdd, declared as a separate type.
 */
package com.renvarex.ypzz.GoMedicineShop.interfaces;

public interface OnClickReduce {
    void onItemClick(int position, int count);
}
