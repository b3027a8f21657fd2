/*
 * Static helpers that push JSON commands into the Cocos2d-x JavaScript side and show logs, alerts
 * and toasts. Every helper except log reaches the activity through SDKImp.instance, which must be
 * set first. JavaScript calls are queued on the GL thread, and dialogs and toasts on the UI
 * thread.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import org.cocos2dx.javascript.util.Base64;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class LdUtil {
    public static void callJs(final LdJson json) {

        // Base64 keeps the JSON's quotes and backslashes out of the single-quoted JS literal, so
        // gg.reflection.callJs receives the payload as Base64 text.
        SDKImp.instance.appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String jsonStr=json.getJsonStr();
                String base64=Base64.encode(jsonStr.getBytes());
                Cocos2dxJavascriptJavaBridge.evalString("gg.reflection.callJs('"+base64+"')");
            }
        });
    }

    public static void callJs2(String cmd) {
        LdJson json=new LdJson();
        json.addStr(cmd,"cmd");
        callJs(json);

    }
    /**
     * Sends the JSON as plain text instead of Base64, so it must be escaped by hand below.
     */
    public static void callJs3(String cmd) {
        final LdJson json=new LdJson();
        json.addStr(cmd,"cmd");
        SDKImp.instance.appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String jsonStr=json.getJsonStr();
                // escape for the single-quoted JS string literal
                jsonStr=jsonStr.replace("\\","\\\\").replace("'","\\'");
                Cocos2dxJavascriptJavaBridge.evalString("gg.reflection.callJs('"+jsonStr+"')");
            }
        });

    }

    /**
     * Logs at error level and also shows the message in an alert dialog.
     */
    public static void complain(String message) {
        Log.e("cocos2d-x", "**** TrivialDrive Error: " + message);
        alert("Error: " + message);
    }

    public static void alert(final String message) {
        SDKImp.instance.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Created inside the UI-thread runnable because dialogs must be built and shown on
                // the main thread. The OK button has no listener, so it only closes the dialog.
                AlertDialog.Builder bld = new AlertDialog.Builder(SDKImp.instance.appActivity);
                bld.setMessage(message);
                bld.setNeutralButton("OK", null);
                Log.d("cocos2d-x", "Showing alert dialog: " + message);
                bld.create().show();
            }
        });
    }

    public static void log(String message){
        Log.d("cocos2d-x", message);
    }

    /**
     * toast 在主线程执行
     *
     * @param message
     */
    public static void toast(final String message) {
        SDKImp.instance.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //弹出 prompt 提示
                Toast.makeText(SDKImp.instance.appActivity, message,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

}
