package app.tracking

import app.strings.StringFogDecoder as StringDecoder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * 日期时间工具类
 * 提供常用的日期时间格式化功能
 */
object DateTimeUtils {
    val formatter = DateTimeFormatter.ofPattern(StringDecoder.decryptString("ah8Sxb5A4Mp3Ag==\n", "E2ZrvJMNrec=\n"))

    /**
     * 获取当前时间的格式化字符串
     * @return 格式化后的时间字符串
     */
    fun nowFormatted(): String {
        return LocalDateTime.now().format(formatter)
    }
}
