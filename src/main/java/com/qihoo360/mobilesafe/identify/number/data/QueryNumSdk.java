package com.qihoo360.mobilesafe.identify.number.data;

import alnezo.QueryNumber;

/**
 * A number to look up.
 */
public class QueryNumSdk extends QueryNumber {
}
