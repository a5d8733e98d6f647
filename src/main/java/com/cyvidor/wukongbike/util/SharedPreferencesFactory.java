/*
 * Maps a bean's fields to SharedPreferences keys by reflection. Each declared field tagged with
 * @Property is read from, or written to, the key given by its name attribute. getBean builds a new
 * instance and fills it, while saveBean writes every tagged field of an existing instance. Both go
 * through parseBeanClassProperty with a read or write mode flag.
 */
package com.cyvidor.wukongbike.util;

import android.content.SharedPreferences;

import com.cyvidor.wukongbike.util.annotation.Property;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

public class SharedPreferencesFactory {
    private static final int MODE_READ=1;
    private static final int MODE_WRIT=2;

    public static <T> T getBean(SharedPreferences sp,Class<T> tClass){
        T t=null;
        try {
             // Requires an accessible no-argument constructor. If instantiation fails, the stack
             // trace is printed and null is returned. If a field fails later, the partly filled
             // bean is returned.
             t=tClass.newInstance();
            // getDeclaredFields covers only the class itself, so fields inherited from a
            // superclass are neither read nor saved.
            Field[] fields=tClass.getDeclaredFields();
            for(int i=0;i<fields.length;i++){
                parseBeanClassProperty(t,fields[i],sp,MODE_READ);
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return t;
    }

    public static <T> void saveBean(SharedPreferences sp,T t){
        Field[] fields=t.getClass().getDeclaredFields();
        // Each field commits on its own, so saving a bean with five tagged fields means five
        // synchronous writes. A failure on one field does not stop the others from being saved.
        for(int i=0;i<fields.length;i++){
            try {
                parseBeanClassProperty(t,fields[i],sp,MODE_WRIT);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    private static void parseBeanClassProperty(Object obj, Field field, SharedPreferences sp, int ops) throws IllegalAccessException {
        field.setAccessible(true);
        if(field.isAnnotationPresent(Property.class)){
            Type fieldType=field.getType();
            String keyName=field.getAnnotation(Property.class).name();
            // Only String, int, boolean, float and long fields are handled. A tagged field of any
            // other type, such as double, is skipped without any error.
            if(fieldType==String.class){
                if(ops==MODE_READ){
                    // Missing keys read as "", 0, false, 0f or 0L. Writing a null String removes
                    // its key, so that field reads back as "".
                    field.set(obj,sp.getString(keyName,""));
                }else if (ops==MODE_WRIT){
                    SharedPreferences.Editor e=sp.edit();
                    e.putString(keyName,(String)field.get(obj));
                    e.commit();
                }
            }else if(fieldType==int.class){
                if(ops==MODE_READ){
                    field.setInt(obj,sp.getInt(keyName,0));
                }else if (ops==MODE_WRIT){
                    SharedPreferences.Editor e=sp.edit();
                    e.putInt(keyName,field.getInt(obj));
                    e.commit();
                }
            }else if(fieldType==boolean.class){
                if(ops==MODE_READ){
                    field.setBoolean(obj,sp.getBoolean(keyName,false));
                }else if(ops==MODE_WRIT){
                    SharedPreferences.Editor e=sp.edit();
                    e.putBoolean(keyName,field.getBoolean(obj));
                    e.commit();
                }
            }else if(fieldType==float.class){
                if(ops==MODE_READ){
                    field.setFloat(obj,sp.getFloat(keyName,0f));
                }else if(ops==MODE_WRIT){
                    SharedPreferences.Editor e=sp.edit();
                    e.putFloat(keyName,field.getFloat(obj));
                    e.commit();
                }
            }else if(fieldType==long.class){
                if(ops==MODE_READ){
                    field.setLong(obj,sp.getLong(keyName,0));
                }else if(ops==MODE_WRIT){
                    SharedPreferences.Editor e=sp.edit();
                    e.putLong(keyName,field.getLong(obj));
                    e.commit();
                }
            }
        }

    }

    public static void clear(SharedPreferences sharedPreferences){
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.clear().commit();
    }
}
