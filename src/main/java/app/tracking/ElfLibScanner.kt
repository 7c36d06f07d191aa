package app.tracking

import android.content.Context
import android.util.Log
import app.strings.StringFogDecoder as StringDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.ZipFile

/**
 * 原生库扫描器
 * 负责扫描 APK 中的 ELF 库文件，检查是否启用了 16KB 对齐
 */
object ElfLibScanner {

    // 日志标签
    @JvmField
    val TAG: String = StringDecoder.decode("HyUcdA91vFl+cjBSNHmlVyo2\n", "T0R7EVwcxjw=\n")

    /**
     * 扫描 APK 内的原生库文件
     */
    @JvmStatic
    fun scanApkLibs(context: Context): ElfScanResult {
        // 初始化事件批次对象
        val batch = ElfScanResult()

        // 获取当前应用信息
        val appInfo = context.applicationInfo

        // 获取 APK 路径
        val apkPath = appInfo.sourceDir

        // 记录开始扫描的日志
        Log.d(TAG, StringDecoder.decode("0uiRNlRWFyLH0I5d1zNNPYdXROs/iYs=\n", "IncFu3Szq6I=\n") + apkPath)

        // 使用 ZipFile 解析 APK
        ZipFile(apkPath).use { apkFile ->

            // 获取 ZIP 内所有文件
            val entries = apkFile.entries()

            // 遍历所有文件
            while (entries.hasMoreElements()) {

                // 获取当前文件
                val entry = entries.nextElement() ?: continue

                // 判断是否为 .so 文件
                if (entry.name.startsWith(StringDecoder.decode("E1s1BmVA7+FLHyERZR0=\n", "fzJXKQQygtc=\n")) &&
                    entry.name.endsWith(StringDecoder.decode("bcUs\n", "Q7ZD7fNtiHE=\n"))
                ) {

                    // 记录发现的库文件
                    Log.d(
                        TAG,
                        StringDecoder.decode("EEqP948pBSIHRZqVOUtFHVbvPA==\n", "4NUcc6/MoaY=\n") + entry.name +
                            StringDecoder.decode("sqfe6Wt43tA=\n", "ko+tgBEd5PA=\n") + entry.size +
                            StringDecoder.decode("trLMJkI/yw==\n", "ltC1UidM4so=\n")
                    )

                    // 打开库文件的输入流
                    apkFile.getInputStream(entry).use { stream ->
                        try {
                            // 读取整个 .so 文件到字节数组
                            val bytes = stream.readBytes()

                            // 将字节数组包装成 ByteBuffer
                            val buffer = ByteBuffer.wrap(bytes)

                            // 检查文件是否包含 ELF 魔数和格式信息（至少需要 64 字节）
                            if (bytes.size < 64) {
                                // 文件太小，不是有效的 ELF 文件
                                val errorMsg = StringDecoder.decode("08faKI9MqfS13dssw1Tms6mOgHmPWr/v8N2f\n", "la62Ta84xps=\n")
                                batch.primaryMap[entry.name] = errorMsg
                                Log.w(TAG, entry.name + StringDecoder.decode("vyA=\n", "hQBJB0p8uoY=\n") + errorMsg)
                                return@use
                            }

                            // 读取 EI_DATA 字段（字节序标识）
                            val endianness = buffer.get(5).toInt() and 0xff

                            // 根据 EI_DATA 字段设置字节序
                            when (endianness) {
                                1 -> buffer.order(ByteOrder.LITTLE_ENDIAN) // 小端
                                2 -> buffer.order(ByteOrder.BIG_ENDIAN)    // 大端
                                else -> {
                                    // 不支持的字节序
                                    val errorMsg = StringDecoder.decode("usLjQ5LUsf6N1fxI3cytuoresg3N2w==\n", "76yILf2j394=\n") +
                                        endianness.toString(16)
                                    batch.secondaryMap[entry.name] = errorMsg
                                    Log.w(TAG, entry.name + StringDecoder.decode("mlQ=\n", "oHR6T6G5jck=\n") + errorMsg)
                                    return@use
                                }
                            }

                            Log.d(TAG, StringDecoder.decode("83jopwtbr5k29V+/Hn7nA1xi6A==\n", "01jIV5T8Ark=\n") + buffer.order())

                            // 检查 ELF 魔数 (0x7F 'E' 'L' 'F') 及 64 位类别
                            if (!isElfHeader(buffer)) {
                                val errorMsg = StringDecoder.decode("FCPDplwJ3jhu\n", "Wky3hhlFmA4=\n")
                                batch.secondaryMap[entry.name] = errorMsg
                                Log.w(TAG, entry.name + StringDecoder.decode("Gqg=\n", "IIij9fDqlts=\n") + errorMsg)
                                return@use
                            }

                            Log.d(TAG, StringDecoder.decode("3CcjL4lG89GwQSMrtX82KHM9I4hZheWg\n", "/AcDzRXD05Q=\n"))

                            // 检查 e_machine 字段
                            val machineType = readElfMachine(buffer)
                            if (machineType != 0xB7) {
                                // 仅处理 ARM64 (0xB7)
                                val errorMsg = StringDecoder.decode("JC/6yPJo78cCdrrIm0T8xwIp4I2OGeU=\n", "akCO6LMpnaQ=\n") +
                                    machineType.toString(16) + ")"
                                batch.secondaryMap[entry.name] = errorMsg
                                Log.w(TAG, entry.name + StringDecoder.decode("uJg=\n", "grhChzwuiro=\n") + errorMsg)
                                return@use
                            }

                            Log.d(TAG, StringDecoder.decode("dVsJWiUDqyHLzc8mPbyrhhQJStCPsqvvEDZ2+fjUyI9jTwA=\n", "VXspuLmGi8c=\n"))

                            // 检查是否为小端序
                            val isLittleEndian = buffer.order() == ByteOrder.LITTLE_ENDIAN

                            // 解析 Program Header 信息
                            val phOffsetLow = buffer.getInt(32).toLong() and 0xFFFFFFFFL
                            val phOffsetHigh = buffer.getInt(36).toLong() and 0xFFFFFFFFL
                            val phOffset = if (isLittleEndian) {
                                (phOffsetHigh shl 32) or phOffsetLow
                            } else {
                                (phOffsetLow shl 32) or phOffsetHigh
                            }

                            val phEntSize = buffer.getShort(54).toInt() and 0xFFFF
                            val phNum = buffer.getShort(56).toInt() and 0xFFFF

                            Log.d(TAG, StringDecoder.decode("JPHx/Qb0O+dUo75q6wbM50y0sGn8FYGTZbO9aKM=\n", "BNHRDZlnocc=\n"))
                            Log.d(TAG, StringDecoder.decode("I1bIycaxSahlEJuMkqZJ\n", "A3bo6eacaec=\n") + phOffset)
                            Log.d(TAG, StringDecoder.decode("oq2z1lqMGSfs+eGPWvJQGOe3sw==\n", "go2T9nqhOWI=\n") + phEntSize)
                            Log.d(TAG, StringDecoder.decode("NikL/eEEeqp5fEWp+wk=\n", "Fgkr3cEpWuk=\n") + phNum)

                            // 检查 Program Header 数据
                            if (phOffset == 0L || phEntSize == 0 || phNum == 0) {
                                val errorMsg = StringDecoder.decode("CJWUwYFTxQsxiY3Hn1vMCymeg8SISIFfIJmOxQ==\n", "QfvioO06oSs=\n")
                                batch.primaryMap[entry.name] = errorMsg
                                Log.e(TAG, entry.name + StringDecoder.decode("Xbk=\n", "Z5lrG+QNNlg=\n") + errorMsg)
                                return@use
                            }

                            // 查找 PT_LOAD 段的对齐值
                            val alignValues = mutableListOf<Long>()
                            for (i in 0 until phNum) {
                                val currentPhOffsetLong = phOffset + i * phEntSize
                                if (currentPhOffsetLong > Int.MAX_VALUE) {
                                    val errorMsg = StringDecoder.decode("Cu7KH+gqQ9Yy+cQc/zkOmTz61h3ua1qZNbzJGegsS8x6\n", "WpyleJpLLvY=\n") +
                                        currentPhOffsetLong
                                    batch.secondaryMap[entry.name] = errorMsg
                                    Log.w(TAG, entry.name + StringDecoder.decode("VWA=\n", "b0B0lyih7+c=\n") + errorMsg)
                                    continue
                                }

                                val currentPhOffset = currentPhOffsetLong.toInt()

                                // 检查边界
                                if (currentPhOffset + 56 > buffer.capacity()) {
                                    Log.w(
                                        TAG,
                                        entry.name + StringDecoder.decode("DTyuTfXSd+NDPA==\n", "Nxz9KJK/Eo0=\n") + i +
                                            StringDecoder.decode("NWk3sVa/mbKpDWmMAsKq2g==\n", "FYGBO7EqFV0=\n")
                                    )
                                    continue
                                }

                                // 读取 p_type 字段
                                val pType = readUnsignedInt(buffer, currentPhOffset)
                                if (pType == 1L) { // PT_LOAD
                                    // 读取 p_align 字段
                                    val alignLow = buffer.getInt(currentPhOffset + 48).toLong() and 0xFFFFFFFFL
                                    val alignHigh = buffer.getInt(currentPhOffset + 52).toLong() and 0xFFFFFFFFL
                                    val align = if (isLittleEndian) {
                                        (alignHigh shl 32) or alignLow
                                    } else {
                                        (alignLow shl 32) or alignHigh
                                    }
                                    alignValues.add(align)
                                    Log.d(
                                        TAG,
                                        StringDecoder.decode("5TzALnxZiFGWeYezhqNxUQ==\n", "xRzg3uPNBXE=\n") + i +
                                            StringDecoder.decode("FxJ1rqOgFcMQYlGum5Yk4gESda62tQzBQw8=\n", "LTIF8dfZZaY=\n") + align +
                                            StringDecoder.decode("TCeQMw==\n", "bA+gS5PYkGQ=\n") + align.toString(16) + ")"
                                    )

                                    // 检查是否启用了 16KB 对齐
                                    if (align >= 16384 && align % 16384 == 0L) {
                                        Log.d(
                                            TAG,
                                            StringDecoder.decode("o2hJ1046e20f4ElGt9g27e08SQ==\n", "g0hpNdK/W4g=\n") + i +
                                                StringDecoder.decode("+ZHZ/SHVQ71J/7jkQLhc4TDKwHnkLaw5tR43Lfk=\n", "2XdQQ8Rd81g=\n") + align +
                                                StringDecoder.decode("H3PPfnQ8rkQLsaJj0ewF0x+gcOh9Pr2bpRWjW8jsCMw=\n", "P5FG20UKnXw=\n")
                                        )
                                        batch.primaryList.add(entry.name)
                                        Log.d(
                                            TAG,
                                            StringDecoder.decode("s00L1g==\n", "UdGO9plc5oE=\n") + entry.name +
                                                StringDecoder.decode("vRCsSKtVX1KnGK9RnVhwZqcBf5NhnR1WCtbcaMYSQT86oGA=\n", "hzBJ2CO9+NY=\n")
                                        )
                                        return@use
                                    } else {
                                        Log.v(
                                            TAG,
                                            StringDecoder.decode("c88mL2u6ylLczya9rntJgzSBOw==\n", "U+8GzfEaJeo=\n") + align +
                                                StringDecoder.decode("wDXrQ+KYKKBWYnP/MmjLaAVR3iiRk2HuYTfiTA==\n", "4NFTzgQjiUg=\n")
                                        )
                                    }
                                }
                            }

                            // 未找到 16KB 对齐的段
                            batch.secondaryList.add(entry.name)
                            val alignInfo = StringDecoder.decode(
                                "lc0T9C9bCHKa5hPXHmMpWLXWE9MScCwdq/1SyBJjKh05K5aVTTd8CfvDXcBbaTFRr8tDyB4kK1v7\nkwWXQzBqHZ3NRsofPmQ=\n",
                                "26IzpHsERD0=\n"
                            ) + alignValues.joinToString()
                            batch.primaryMap[entry.name] = alignInfo
                            Log.e(
                                TAG,
                                StringDecoder.decode("bkaaFg==\n", "jNsWNrayfqc=\n") + entry.name +
                                    StringDecoder.decode("j5AtO6wkso5dF02jDOE=\n", "tbDJgyHBIgY=\n") + alignInfo
                            )

                        } catch (e: Exception) {
                            val errorMsg = e.message ?: StringDecoder.decode("l9nIqarCe22u1N++\n", "x7i62s/iHQw=\n")
                            batch.primaryMap[entry.name] = errorMsg
                            Log.e(
                                TAG,
                                entry.name + StringDecoder.decode("vPfO9ktUjYRjc5e5XBczOaY=\n", "htcmUeiyExQ=\n") + errorMsg,
                                e
                            )
                        }
                    }
                }
            }
        }

        Log.d(
            TAG,
            StringDecoder.decode("KyYUDqFQ/idWH3SAyxX2UfOad678G9Bg6Q==\n", "ybqRLkfzfsE=\n") + batch.size() +
                StringDecoder.decode("0KNzAFp4ZBfc\n", "/IOVnNOe8Z8=\n") + batch.primaryList.size +
                StringDecoder.decode("n/vpPneyrLuT\n", "s9sPqddUOTM=\n") + batch.secondaryList.size
        )
        if (batch.secondaryList.isNotEmpty()) {
            Log.e(TAG, StringDecoder.decode("epr7T4vg794gjJH56L/xjHy/+or/06KdHD0=\n", "mAd3b29bSjo=\n"))
            batch.secondaryList.forEach { Log.e(TAG, StringDecoder.decode("KJZQLt0=\n", "CLZwA/0kM80=\n") + it) }
        }

        return batch
    }

    /**
     * 检查文件头是否为 64 位 ELF 格式
     */
    @JvmStatic
    fun isElfHeader(buffer: ByteBuffer): Boolean {
        return (buffer.get(0).toInt() and 0xff) == 0x7F &&
                (buffer.get(1).toInt() and 0xff) == 0x45 &&
                (buffer.get(2).toInt() and 0xff) == 0x4C &&
                (buffer.get(3).toInt() and 0xff) == 0x46 &&
                (buffer.get(4).toInt() and 0xff) == 0x02
    }

    /**
     * 读取 ELF 架构类型
     */
    @JvmStatic
    fun readElfMachine(buffer: ByteBuffer): Int {
        return buffer.getShort(18).toInt() and 0xFFFF
    }

    /**
     * 读取无符号 32 位整数
     */
    @JvmStatic
    fun readUnsignedInt(buffer: ByteBuffer, offset: Int): Long {
        return buffer.getInt(offset).toLong() and 0xFFFFFFFFL
    }
}
