/*
 * Lists the four sides LEFT, RIGHT, TOP and BOTTOM as constants.
 */
package com.renvarex.ypzz.utils;

public enum  Location
{
    LEFT, RIGHT, TOP, BOTTOM
}
