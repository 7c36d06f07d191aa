package app.tracking

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import app.ads.StringBuilderJoiner
import app.strings.StringFogDecoder as StringDecoder
import java.io.File
import java.security.MessageDigest

/**
 * 应用信息工具类
 * 提供获取应用版本信息、系统版本信息、元数据、APK大小等功能
 */
object AppInfoUtils {
    /**
     * 获取应用版本号
     * @param context 上下文对象
     * @return 应用版本号(Android 9.0+ 返回 longVersionCode，低版本返回 versionCode.toLong())
     */
    fun getVersionCode(context: Context): Long {
        val pm = context.packageManager
        try {
            val packageInfo = pm.getPackageInfo(context.packageName, 0)
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return 0L
    }

    /**
     * 获取应用最小支持的系统版本号
     * @param context 上下文对象
     * @return 最小支持的系统版本号（API Level）
     */
    fun getMinSdkVersion(context: Context): Int = context.applicationInfo.minSdkVersion

    /**
     * 获取应用目标系统版本号
     * @param context 上下文对象
     * @return 应用目标系统版本号（API Level）
     */
    fun getTargetSdkVersion(context: Context): Int =
        context.applicationInfo.targetSdkVersion

    /**
     * 获取 AndroidManifest.xml 中 meta-data 内容
     * @param context 上下文对象
     * @param key meta-data 的键名
     * @return 对应的字符串值，失败时返回 null
     */
    fun getMetaData(context: Context, key: String): String? {
        var value: String?
        try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            )
            val bundle = applicationInfo.metaData ?: return null
            value = bundle.getString(key)
        } catch (e: PackageManager.NameNotFoundException) {
            value = null
            e.printStackTrace()
        }
        return value
    }

    /**
     * 复制文本到系统剪贴板
     * @param mContext 上下文对象
     * @param label 剪贴板标签
     * @param content 要复制的内容
     */
    fun copyToClipboard(mContext: Context, label: String, content: String) {
        val cmb = mContext.getSystemService(StringDecoder.decryptString("tdX2QAskuxyy\n", "1rmfMGlL2m4=\n")) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText(label, content))
        Toast.makeText(mContext, StringBuilderJoiner.joinDecrypted(
            "B9hE/SjplEFUin6oae3bIVbbEIUzXlE=\n",
            "4m/2GIxkcck=\n",
            StringBuilder(),
            content
        ), Toast.LENGTH_SHORT).show()
    }

    /**
     * 获取 APK 文件大小
     * @param context 上下文对象
     * @return APK 文件大小，单位 MB（失败返回 -1）
     */
    fun getApkSizeMb(context: Context): Double {
        try {
            val pm = context.packageManager
            val appInfo = pm.getApplicationInfo(context.packageName, 0)
            val file = appInfo.sourceDir
            val length = File(file).length().toDouble()
            val format =
                StringDecoder.decryptString("7pddNA==\n", "y7lvUmTOcM4=\n")
            val sizeMB = length / 1024 / 1024
            return format.format(java.util.Locale.US, sizeMB).toDouble()
        } catch (m: Exception) {
            m.printStackTrace()
        }
        return -1.0
    }

    /**
     * 计算字符串的哈希值
     * @param string 要计算的字符串
     * @return 哈希值的十六进制表示
     */
    fun hashHex(string: String): String {
        val digest = MessageDigest.getInstance(StringDecoder.decryptString("NVC9KrDljA==\n", "Zhj8B4LQui0=\n"))
        digest.update(string.toByteArray())
        val bytes = digest.digest()
        val result = StringBuffer()
        for (b in bytes) {
            val temp = Integer.toHexString(b.toInt() and 0xff)
            if (temp.length == 1) {
                result.append("0")
            }
            result.append(temp)
        }
        return result.toString()
    }
}
