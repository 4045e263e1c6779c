/*
 * Seven consecutive int constants, 1 to 7, package-private so only code in alnezo reads them.
 */
package alnezo;

/**
 * The extension type values that ExtTypes publishes.
 */
class ExtTypeValues {
    static final int kindOne = 1;
    static final int kindTwo = 2;
    static final int kindThree = 3;
    static final int kindFour = 4;
    static final int kindFive = 5;
    static final int kindSix = 6;
    static final int kindSeven = 7;
}
