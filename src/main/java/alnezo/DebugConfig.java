/*
 * Compile-time constant; code guarded by it never runs while it stays false.
 */
package alnezo;

/**
 * Debug logging of the SDK, off in this build.
 */
class DebugConfig {
    static final boolean DEBUG = false;
}
