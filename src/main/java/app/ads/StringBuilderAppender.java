package app.ads;

import app.strings.StringFogDecoder;

public abstract class StringBuilderAppender {

    // Helper: appends decrypted string from StringFog then appends a suffix
    public static StringBuilder appendDecrypted(String cipherBase64, String keyBase64, StringBuilder sb, String suffix) {
        String s = StringFogDecoder.decryptString(cipherBase64, keyBase64);
        sb.append(s).append(suffix);
        return sb;
    }
}
