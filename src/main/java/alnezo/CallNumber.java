/*
 * Plain mutable holder with package-level fields and no logic; CallQuery reads only phoneNumber
 * from it.
 */
package alnezo;

/**
 * One number of a cloud query, as QueryNumberTask fills it from a QueryNumber.
 */
class CallNumber {
    String phoneNumber;
    int simId;
    boolean isContact;
    String contactName;
    String contactNameMd5;
    int callType;
    long date;
    long duration;
    int callLogType;
}
