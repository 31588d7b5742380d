/*
 * Callback with one method that passes back a result of any type as Object.
 */
package com.renvarex.ypzz.family.net;

public interface ReturnAll {
    void getMessage(Object message);
}
