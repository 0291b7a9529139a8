package com.nordaza.klinelib.utils

import java.text.SimpleDateFormat
import java.util.Locale

object DateUtil {
    val MMddHHmmTimeFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
}
