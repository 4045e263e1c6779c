package com.huawei.numberidentity.numbermark;

/**
 * Extra information about a number, such as a link; no supplier fills it yet.
 */
public class CapabilityInfo {
}
