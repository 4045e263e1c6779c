package alnezo;

import com.qihoo360.mobilesafe.identify.number.data.NumberInfoSdk;

/**
 * The cloud's answer for one queried number.
 */
public class NumberInfo extends NumberInfoSdk {
}
