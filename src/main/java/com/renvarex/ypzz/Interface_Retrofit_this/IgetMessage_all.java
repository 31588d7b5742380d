/*
 * Passes a string message back to a listener through one callback.
 */
package com.renvarex.ypzz.Interface_Retrofit_this;

public interface IgetMessage_all {
     void getMessage(String msg);

}
