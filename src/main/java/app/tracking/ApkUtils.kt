package app.tracking

import android.content.Context
import app.strings.StringFogDecoder as StringDecoder
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

object ApkUtils {
    fun hasEntry(context: Context, pathPrefix: String): Boolean {
        return try {
            val apkPath = context.applicationInfo.sourceDir
            ZipFile(apkPath).use { zip ->
                val entries = zip.entries()
                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement() as? ZipEntry ?: continue
                    if (entry.name.startsWith(
                            StringDecoder.decryptString("CpEWAA==\n", "Zvh0LxHssGc=\n") + pathPrefix + '/'
                        ) && entry.name.endsWith(
                            StringDecoder.decryptString("ieBz\n", "p5McVt+Rmlg=\n"))
                    ) {
                        return true
                    }
                }
            }
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
