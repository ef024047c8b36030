/*
 * Reads a text asset by name and returns its whole content as one string. On an IOException it
 * prints the stack trace and returns whatever was read so far, which may be empty.
 */
package com.landezo.fullcomposition.app.utils

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class GetJsonDataUtil {
    fun getJson(context: Context, fileName: String): String {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            BufferedReader(InputStreamReader(
                    assetManager.open(fileName))).use { bf ->
                var line: String?=""
                var res: Boolean = true
                while (res) {
                    line = bf.readLine()
                    // Lines are appended without separators, so line breaks are dropped from the
                    // result.
                    if(line!=null)
                        stringBuilder.append(line)
                    res = line!=null
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return stringBuilder.toString()
    }

}
