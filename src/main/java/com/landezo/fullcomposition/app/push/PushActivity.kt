/*
 * Handles a tapped push notification. The Umeng base activity passes the message intent to
 * onMessage, which parses its "body" JSON into a UMessage and makes sure the home screen is open.
 * When the message carries a non-empty "pushContents" extra, it opens WebActivity on that address.
 * The activity then finishes itself without showing anything of its own.
 */
package com.landezo.fullcomposition.app.push

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.umeng.message.UmengNotifyClickActivity
import com.umeng.message.entity.UMessage
import com.landezo.fullcomposition.app.HomePageActivity
import com.landezo.fullcomposition.app.web.WebActivity
import com.landezo.fullcomposition.library.utils.AppManager
import com.landezo.fullcomposition.library.utils.StringUtils
import org.json.JSONObject

class PushActivity : UmengNotifyClickActivity() {
    private val TAG = UmengNotifyClickActivity::class.java.name


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * A null intent has nothing to parse, so the activity closes at once.
     */
    override fun onMessage(intent: Intent?) {
        if(intent == null){
            finish()
            return
        }
        super.onMessage(intent)
        val body = intent!!.getStringExtra("body")
        Log.i(TAG,"==============================onMessage:$body")
        val obj = JSONObject(body)
        val umMessage = UMessage(obj)

        // Launch the home screen only when AppManager doesn't already track one, so a second copy
        // isn't stacked.
        if(!AppManager.getAppManager().isExistActivity(HomePageActivity::class.java))
            startActivity(Intent(this,HomePageActivity::class.java))
        Log.i(TAG,"==============================onMessage1:")
        if(umMessage.extra != null){
            Log.i(TAG,"==============================onMessage2:")
            if(!StringUtils.isEmpty(umMessage.extra["pushContents"])){
                Log.i(TAG,"==============================onMessage3:${umMessage.title}:${umMessage.text}")
                val inten = Intent(this,WebActivity::class.java)
                inten.putExtra("title",umMessage.title)
                inten.putExtra("type",1)
                inten.putExtra("url",umMessage.extra["pushContents"] as String)
                startActivity(inten)
            }
        }

        finish()
    }


}
