/*
 * Enum with a single constant, SDK; no other scene exists.
 */
package alnezo;

/**
 * Where a query comes from.
 */
public enum QueryScene {
    SDK
}
