/*
 * Logs the "message" string extra of each received broadcast and forwards it to the callback
 * registered through setMessage.
 */
package com.meltenex.pkdg.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class Myreceiver extends BroadcastReceiver {
    Message Message;
    @Override
    public void onReceive(Context context, Intent intent) {
        String msg = intent.getStringExtra("message");
        Log.e("onReceive", msg+"");
        // setMessage must run before any broadcast arrives, or this callback field is still null.
        Message.getmsg(msg);
    }
    public void setMessage(Message message){
       this.Message=message;
    }
    interface Message{
        void getmsg(String msg);
    }
}
