// Stand-in for Umeng's Meizu push receiver (org.android.agoo.mezu), which no registry serves here
// (the served Umeng push 6.0.1 AAR holds no such class). A push service is not rebuilt: the
// receiver takes Meizu push broadcasts and does nothing with them.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
