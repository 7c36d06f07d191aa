package app.ads

import app.strings.StringFogDecoder as StringDecoder
import kotlin.jvm.internal.Intrinsics

object StringResolver {
    // Fails like a non-null parameter check whose parameter name is itself encoded
    @JvmStatic
    fun resolveString(nameData: String, nameKey: String, value: String?, data: String, key: String): String {
        Intrinsics.checkNotNullParameter(value, StringDecoder.decryptString(nameData, nameKey))
        return StringDecoder.decryptString(data, key)
    }
}
