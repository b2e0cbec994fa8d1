/*
 * Name-based registry for four kinds of Function, each kind kept in its own map keyed by
 * mFunctionName. The addFunction overload is chosen by the function's static type, and the
 * invokeFunction overload by the arguments passed: none, a param, a Class for the result, or both.
 * A lookup searches only its own kind's map, so the same name can be registered once per kind
 * without clashing. Unknown names print a stack trace and give nothing or null back.
 */
package com.taobao.taopai.container.base.function;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;

/**
 * 功能对外暴露的管理器
 */
public class FunctionManager {
    /**
     * Registering a name again in the same map replaces the earlier function under that name.
     */
    private HashMap<String, FunctionNoParamNoResult> mFunctionNoParamNoResultHashMap = new HashMap<>();
    private HashMap<String, FunctionWithParamOnly> mFunctionWithParamOnlyHashMap = new HashMap<>();
    private HashMap<String, FunctionWithResultOnly> mFunctionWithResultOnlyHashMap = new HashMap<>();
    private HashMap<String, FunctionWithParamAndResult> mFunctionWithParamAndResultHashMap = new HashMap<>();
    /**
     * Created on the first getInstance() call and reused afterwards.
     */
    private static FunctionManager instance;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * 获得功能管理器的实例对象
     *
     * @return 实例对象
     */
    public static FunctionManager getInstance() {
        if (instance == null) {
            instance = new FunctionManager();
        }
        return instance;
    }

    private FunctionManager() {
    }

    /**
     * 添加功能
     *
     * @param fragment 所属Fragment对象
     * @param function 功能对象
     */
    public FunctionManager addFunction(Fragment fragment, FunctionNoParamNoResult function) {
        // The key is read from mFunctionName at registration, so changing the name later does not
        // move the entry; a null function throws NullPointerException. Returns this so
        // registrations can be chained.
        mFunctionNoParamNoResultHashMap.put(function.mFunctionName, function);
        return this;
    }

    /**
     * 根据名称执行功能
     *
     * @param functionName 功能名称
     */
    public void invokeFunction(String functionName) {
        // TextUtils.isEmpty treats null and an empty name alike, so both return without a lookup
        // or a log.
        if (TextUtils.isEmpty(functionName)) {
            return;
        }
        if (mFunctionNoParamNoResultHashMap != null) {
            FunctionNoParamNoResult function = mFunctionNoParamNoResultHashMap.get(functionName);
            if (function != null) {
                function.function();
            }

            // The exception is thrown and caught right here only to print a stack trace for an
            // unknown name; callers never see it.
            try {
                if (function == null) {
                    throw new FunctionException(" has no this function:" + functionName);
                }
            } catch (FunctionException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加功能
     *
     * @param fragment 所属Fragment对象
     * @param function 功能对象
     */
    public FunctionManager addFunction(Fragment fragment, FunctionWithParamOnly function) {
        mFunctionWithParamOnlyHashMap.put(function.mFunctionName, function);
        return this;
    }

    /**
     * 根据名称执行功能
     *
     * @param functionName 功能名称
     */
    public <Param> void invokeFunction(String functionName, Param param) {
        if (TextUtils.isEmpty(functionName)) {
            return;
        }
        if (mFunctionWithParamOnlyHashMap != null) {
            FunctionWithParamOnly function = mFunctionWithParamOnlyHashMap.get(functionName);
            if (function != null) {
                // The caller's argument is passed through as is; its type is not checked against
                // the function's Param.
                function.function(param);
            } else {
                try {
                    throw new FunctionException(" has no this function:" + functionName);
                } catch (FunctionException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 添加功能
     *
     * @param fragment 所属Fragment对象
     * @param function 功能对象
     */
    public FunctionManager addFunction(Fragment fragment, FunctionWithResultOnly function) {
        mFunctionWithResultOnlyHashMap.put(function.mFunctionName, function);
        return this;
    }

    /**
     * 根据名称执行功能
     *
     * @param functionName 功能名称
     */
    public <Result> Result invokeFunction(String functionName, final Class<Result> clazz) {
        // A call whose second argument is a Class object resolves to this overload rather than the
        // param-only one, since Java picks the more specific signature.
        if (TextUtils.isEmpty(functionName)) {
            return null;
        }
        if (mFunctionWithParamOnlyHashMap != null) {
            FunctionWithResultOnly function = mFunctionWithResultOnlyHashMap.get(functionName);
            if (function != null) {
                // Without clazz the cast is unchecked, so a wrong type only fails later where the
                // caller uses the value; with clazz, Class.cast throws ClassCastException here,
                // and a null result passes either way.
                if (clazz == null) {
                    return (Result) function.function();
                }
                return clazz.cast(function.function());
            } else {
                try {
                    throw new FunctionException(" has no this function:" + functionName);
                } catch (FunctionException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 添加功能
     *
     * @param fragment 所属Fragment对象
     * @param function 功能对象
     */
    public FunctionManager addFunction(Fragment fragment, FunctionWithParamAndResult function) {
        mFunctionWithParamAndResultHashMap.put(function.mFunctionName, function);
        return this;
    }

    /**
     * 根据名称执行功能
     *
     * @param functionName 功能名称
     */
    public <Result, Param> Result invokeFunction(String functionName, Param param, final Class<Result> clazz) {
        if (TextUtils.isEmpty(functionName)) {
            return null;
        }
        if (mFunctionWithParamOnlyHashMap != null) {
            // Searches only the param-and-result map; a name registered as another kind is not
            // found here and is reported as missing.
            FunctionWithParamAndResult function = mFunctionWithParamAndResultHashMap.get(functionName);
            if (function != null) {
                if (clazz == null) {
                    return (Result) function.function(param);
                }
                return clazz.cast(function.function(param));
            } else {
                try {
                    throw new FunctionException(" has no this function:" + functionName);
                } catch (FunctionException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
