package com.fenvobex.lib_ad.sdk

import android.content.Context
import app.strings.StringFogDecoder

object SignTools {
    // 申明native方法
    external fun isSign(context: Context?, signKey: String?): Boolean

    // 加载动态链接库
    init {
        System.loadLibrary(StringFogDecoder.decryptString("l1I/cy4LhA2QWjM=\n", "+T1dHEpyqX4=\n"));
    }
}
