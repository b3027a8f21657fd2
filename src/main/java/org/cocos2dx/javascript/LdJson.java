/*
 * Wraps one JSONObject as a typed bag of values: the add methods fill it, and the get methods or
 * getJsonStr read it back. Every method catches JSONException and prints it. Writers therefore
 * skip a bad entry without notice, and readers return a default of 0, an empty string or an empty
 * list. LdUtil turns the serialized text into a call into JavaScript.
 */
package org.cocos2dx.javascript;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.cocos2dx.javascript.util.Base64;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LdJson {
    private JSONObject _jo = new JSONObject();

    LdJson(){}

    void addInt(int val,String key){
        try {
            _jo.put(key,val);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-decodes the platform-default bytes as UTF-8, then stores the Base64 of the result's
     * default-charset bytes under key. Only JSONException is caught, so a null val throws out of
     * the method.
     */
    void addStrBase64(String val,String key){
        LdUtil.log("addStrBase64");
        LdUtil.log(val);
        try {
            byte[] bytes=val.getBytes();
            try {
                LdUtil.log("1111 "+val);
                val=new String(bytes,"UTF-8");
                LdUtil.log("2222 "+val);
            } catch (UnsupportedEncodingException e) {
                LdUtil.log("3333 "+val);
                e.printStackTrace();
            }

            _jo.put(key,Base64.encode(val.getBytes()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    void addStrArr(ArrayList<String> val, String key){
        try {
            JSONArray arr=new JSONArray();
            for(int i=0;i<val.size();i++){
                arr.put(val.get(i));
            }
            _jo.put(key,arr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void addIntArr(ArrayList<Integer> val, String key){
        try {
            JSONArray arr=new JSONArray();
            for(int i=0;i<val.size();i++){
                int t=val.get(i);
                arr.put(t);
            }
            _jo.put(key,arr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void addStr(String val,String key){
        try {
            _jo.put(key,val);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each top-level key of the parsed text into this object, overwriting keys of the same
     * name. Text that fails to parse adds nothing, because parsing finishes before any put.
     */
    void addJsonStr(String val){
        try {
            JSONObject t=new JSONObject(val);
            Iterator<String> it=t.keys();
            while(it.hasNext()){
                String key=it.next();
                _jo.put(key,t.get(key));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing key or a value that can't be coerced to an int returns 0, indistinguishable from a
     * stored 0.
     */
    int getInt(String key){
        int value=0;
        try {
             value=_jo.getInt(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * A missing key returns an empty string.
     */
    String getStr(String key){
        String value="";
        try {
            value=_jo.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * An absent key gives an empty list; if an element fails partway through, the entries read so
     * far are returned.
     */
    List<String> getStrArr(String key){
        List<String> arr=new ArrayList<String>();
        try {
            if(_jo.has(key)){
                JSONArray temp=_jo.getJSONArray(key);
                for(int i=0;i<temp.length();i++){
                    LdUtil.log(temp.getString(i));
                    arr.add(temp.getString(i));
                }
            }
        } catch (JSONException e) {
            LdUtil.log("getStrArr error");
            e.printStackTrace();
        }

        return arr;
    }

    /**
     * Same rules as getStrArr: an empty list for an absent key, and a partial list if an element
     * can't be read as an int.
     */
    List<Integer> getIntArr(String key){
        List<Integer> arr=new ArrayList<Integer>();
        try {
            if(_jo.has(key)){
                JSONArray temp=_jo.getJSONArray(key);
                for(int i=0;i<temp.length();i++){
                    arr.add(temp.getInt(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return arr;
    }

    /**
     * Text form of everything added so far; LdUtil.callJs encodes it before handing it to
     * JavaScript.
     */
    String getJsonStr(){
        return _jo.toString();
    }



}
