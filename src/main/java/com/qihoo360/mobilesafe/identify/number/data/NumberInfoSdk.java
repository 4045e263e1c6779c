/*
 * markInfos stays null when the cloud returned no marks for the number.
 */
package com.qihoo360.mobilesafe.identify.number.data;

import java.util.List;

/**
 * The cloud's answer for one number: its marks, most marked first.
 */
public class NumberInfoSdk {
    public List<CloudMarkInfoSdk> markInfos;
}
