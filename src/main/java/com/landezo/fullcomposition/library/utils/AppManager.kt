/*
 * Keeps a lazily created stack of live activities, shared through one lazily created instance, so
 * any screen can count, find or finish the others. addActivity pushes onto the stack, and each
 * finish method calls finish() and then drops the entry. finishAllActivity also discards the
 * stack, so the next add starts a new one. AppExit and AppForceExit finish every tracked activity
 * and schedule a process kill 400 ms later through the handler. They also ask ActivityManager to
 * kill the package's background processes, and any exception they raise is swallowed.
 */
package com.landezo.fullcomposition.library.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Message

import java.util.Stack

class AppManager {
    /**
     * Activity堆栈
     */
    private var activityStack: Stack<Activity>? = null


    /**
     * 添加Activity到堆栈
     */
    fun addActivity(activity: Activity) {
        if (activityStack == null) {
            activityStack = Stack()
        }
        activityStack!!.add(activity)
    }

    /**
     * 在堆栈中读取出全部activity
     */
    fun allActivity(): Stack<Activity>? {
        // Returns the live stack itself, which is null when nothing has been added yet.
        return activityStack
    }

    /**
     * 在堆栈中读取出activity数量
     */
    fun sumActivity(): Int {
        return if (activityStack == null) {
            0
        } else activityStack!!.size
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    fun currentActivity(): Activity? {
        var activity: Activity? = null
        if (activityStack != null) {
            if (activityStack!!.size > 0) {
                // lastElement is the most recently added activity, so this gives the top of the
                // stack.
                activity = activityStack!!.lastElement()
            }
        }
        return activity
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    fun finishActivity() {
        if (activityStack != null) {
            if (activityStack!!.size > 0) {
                val activity = activityStack!!.lastElement()
                if (activity != null) {
                    // Delegates so the activity is both finished and removed from the stack.
                    finishActivity(activity)
                }
            }
        }
    }

    /**
     * 结束指定的Activity
     */
    fun finishActivity(activity: Activity?) {
        if (activity != null) {
            activity.finish()
            // Stack.remove deletes only the first matching entry.
            activityStack?.remove(activity)
        }
    }

    /**
     * 判断指定的Activity是否在堆栈中
     */
    fun isExistActivity(cls: Class<*>): Boolean {
        if (activityStack != null) {
            for (activity in activityStack!!) {
                // Compares exact runtime classes, so a subclass of cls does not count as a match.
                if (activity.javaClass == cls) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 结束指定的Activity
     */
    fun finishActivity(cls: Class<*>) {
        if (activityStack != null) {
            val iterator = activityStack!!.iterator()
            while (iterator.hasNext()) {
                val activity = iterator.next()
                if (activity.javaClass == cls) {
                    // 通过迭代器移除，避免遍历时修改堆栈
                    activity.finish()
                    // Every instance of the class is finished and removed, not only the first one.
                    iterator.remove()
                }
            }
        }
    }

    /**
     * 延时结束进程的handler
     */
    internal var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Only message code 0, which the exit methods send, kills the process.
            if (msg.what == 0) {
                android.os.Process.killProcess(android.os.Process.myPid())
            }
        }
    }

    /**
     * 结束所有Activity
     */
    fun finishAllActivity() {
        if (activityStack != null) {
            for (activity in activityStack!!) {
                activity.finish()
            }
            activityStack!!.clear()
            // With the stack nulled, sumActivity returns 0 and the next addActivity creates a
            // fresh stack.
            activityStack = null
        }
    }

    /**
     * 退出应用程序
     */
    fun AppExit(context: Context) {
        try {
            finishAllActivity()
            // The 400 ms delay gives the finish() calls time to run before the process is killed.
            handler.sendEmptyMessageDelayed(0, 400)
            val activityMgr = context
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityMgr.killBackgroundProcesses(context.packageName)
        } catch (e: Exception) {
        }

    }

    /**
     * 强制退出应用程序
     */
    fun AppForceExit(context: Context) {
        try {
            finishAllActivity()
            handler.sendEmptyMessageDelayed(0, 400)
            val activityMgr = context
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityMgr.killBackgroundProcesses(context.packageName)
            // This exits right away, so the delayed kill message may never be handled.
            System.exit(0)
        } catch (e: Exception) {
        }

    }

    companion object {

        private var instance: AppManager? = null
        /**
         * 单一实例
         */
        fun getAppManager(): AppManager = appManager

        val appManager: AppManager
            @JvmName("appManager") get() {
                // The instance is created on first access, and both accessors return that same
                // object afterwards.
                if (instance == null) {
                    instance = AppManager()
                }
                return instance as AppManager
            }
    }
}
