// Placeholder stand-in for StringFog: not StringFog's code, and it decodes nothing. The code's hidden
// strings stay hidden: decrypt gives the same placeholder word for every call.
package com.github.megatronking.stringfog.xor;

public final class StringFogImpl {
    public String decrypt(byte[] data, byte[] key) {
        return "hidden";
    }
}
