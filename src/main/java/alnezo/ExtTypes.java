/*
 * Exposes seven int constants, kindOne through kindSeven, each taken from the same-named field of
 * ExtTypeValues, so callers can read them through ExtTypes instead.
 */
package alnezo;

/**
 * The class <code>alnezo.ExtTypes</code> collects the extension type constants.
 *
 */
public class ExtTypes {

    public static final int kindOne = ExtTypeValues.kindOne;
    public static final int kindTwo = ExtTypeValues.kindTwo;
    public static final int kindThree = ExtTypeValues.kindThree;
    public static final int kindFour = ExtTypeValues.kindFour;
    public static final int kindFive = ExtTypeValues.kindFive;
    public static final int kindSix = ExtTypeValues.kindSix;
    public static final int kindSeven = ExtTypeValues.kindSeven;

}
