/*
 * Calls public methods on an object by name through reflection, returning null or a caller-given
 * default instead of throwing when the method is missing, inaccessible or throws itself.
 */
package com.duowan.gamebox.app.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionUtils {

    public static Object tryInvoke(Object object, String methodName, Object... params){
        Class<?>[] paramClasses = new Class[params.length];
        
        for (int i = 0; i < params.length; i++){
            // Parameter types come from the runtime classes of the arguments, so a method declared
            // with int or a supertype is not found; every argument must be non-null.
            paramClasses[i] = params[i].getClass();
    }
        return tryInvoke(object, methodName, paramClasses, params);
    }

    @SuppressWarnings("rawtypes")
	public static Object tryInvoke(Object object, String methodName, Class<?>[] paramTypes, Object... params){
        Method method = null;
        try{
            method = object.getClass().getMethod(methodName, paramTypes);
            Object result = method.invoke(object, params);
            return result;
        }catch(NoSuchMethodException e){
        }catch (IllegalAccessException e){
        }catch(InvocationTargetException e){
        }
        return null;
    }

    public static <E> E callWithDefault(Object object, String methodName, E defaultVal){
        Method method = null;
        try{
            // Looks up a public no-argument method; because the cast is unchecked, a result of the
            // wrong type fails only where the caller uses it.
            method = object.getClass().getMethod(methodName, (Class[])null);
            Object result = method.invoke(object);
            return (E)result;
        }catch(NoSuchMethodException e){
        }catch (IllegalAccessException e){
        }catch(InvocationTargetException e){
         
        }
        return defaultVal;
    }
}
