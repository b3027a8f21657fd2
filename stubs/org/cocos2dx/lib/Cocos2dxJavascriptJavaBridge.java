// Stand-in for the Cocos2d-x JavaScript bridge, which no registry serves: there is no JavaScript
// engine here, so the script is printed instead of run.
package org.cocos2dx.lib;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        // Prints the script, while Cocos2d-x evaluates it in its JavaScript engine.
        System.out.println(script);
    }
}
