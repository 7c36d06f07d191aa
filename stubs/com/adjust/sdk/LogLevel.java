// Stand-in for the Adjust SDK: not the vendor's code; how much the Adjust SDK logs.
package com.adjust.sdk;

/**
 * Only two of Adjust's levels.
 */
public enum LogLevel {
    VERBOSE,
    SUPPRESS
}
