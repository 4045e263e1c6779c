/*
 * One cloud mark on a number: its type and how many times it was given.
 */
package com.qihoo360.mobilesafe.identify.number.data;

public class CloudMarkInfoSdk {
    public String markType;

    public int markCount;
}
