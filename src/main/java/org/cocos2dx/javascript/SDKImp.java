/*
 * Static handle to the running AppActivity; it stays null until AppActivity.onCreate runs.
 */
package org.cocos2dx.javascript;

public class SDKImp {
    public static SDKImp instance;
    public AppActivity appActivity;
}
