package com.landezo.fullcomposition.app.push

import org.android.agoo.mezu.MeizuPushReceiver

// 处理魅族平台接受到消息的类
class PushMeizuReceiver : MeizuPushReceiver()
