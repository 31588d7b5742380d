/*
 * Declares an empty public class with no fields or methods.
 */
package com.renvarex.ypzz.GetMessage;

public class x {
}
