/*
 * Declares an empty public class with no fields or methods.
 */
package com.renvarex.ypzz.family.My_Family_body;

public class s {
}
