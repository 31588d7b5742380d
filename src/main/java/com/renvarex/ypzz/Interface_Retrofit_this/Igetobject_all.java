/*
 * Passes a parsed JSON object back to a listener through one callback.
 */
package com.renvarex.ypzz.Interface_Retrofit_this;

import com.google.gson.JsonObject;

public interface Igetobject_all {
     void getObjectall(JsonObject object);

}
