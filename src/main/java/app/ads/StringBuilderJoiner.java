package app.ads;

import app.strings.StringFogDecoder;

public abstract class StringBuilderJoiner {

    // Helper: appends decrypted string from StringFog then appends suffix and returns as String
    public static String joinDecrypted(String cipherBase64, String keyBase64, StringBuilder sb, String suffix) {
        String s = StringFogDecoder.decryptString(cipherBase64, keyBase64);
        sb.append(s).append(suffix);
        return sb.toString();
    }
}
