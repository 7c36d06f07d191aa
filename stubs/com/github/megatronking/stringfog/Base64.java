// Placeholder stand-in for StringFog: not StringFog's code, and it decodes nothing. The code's hidden
// strings stay hidden: decode gives the same empty array for every input.
package com.github.megatronking.stringfog;

public final class Base64 {
    private static final byte[] NOTHING = new byte[0];

    private Base64() {
    }

    public static byte[] decode(String str, int flags) {
        return NOTHING;
    }
}
