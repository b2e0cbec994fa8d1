/*
 * Holds one process-wide registry of abilities, keyed by module name concatenated with ability
 * name, with separate maps for the asynchronous and synchronous kinds. Registration is
 * synchronized and replaces any earlier entry under the same key. Lookups read the concurrent maps
 * without locking. Lookups never return null: a missing key yields a shared empty ability.
 */
package com.alibaba.wireless.cbumessage.ability;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 对外提供Ability注册能力
 */
public class GlobalAbilityFactory {

    /**
     * Empty async ability: it does nothing and never calls complete.
     */
    protected static final IBaseAsyncAbility  EMPTY_ASYNC_REPOSITORY = (IBaseAsyncAbility) (mContext, jsonParam, complete) -> { };
    /**
     * Empty sync ability: it returns a new empty JSONObject on every call, so one caller's changes
     * never reach another.
     */
    protected static final IBaseSyncAbility  EMPTY_SYNC_REPOSITORY = (IBaseSyncAbility) (mContext, jsonParam) -> {
        return new JSONObject();
    };

    /**
     * 存放 Ability 的容器类
     * key 对应 IBaseAsyncAbility 的 key 值
     * value 对应 IBaseAsyncAbility 指向  IBaseAsyncAbility 的地址值
     */
    protected Map<String, IBaseAsyncAbility> mAsyncAbilities = new ConcurrentHashMap<>(100);
    /**
     * Keys are plain concatenations, so distinct pairs can collide: module "ab" with name "c" and
     * module "a" with name "bc" both map to "abc".
     */
    protected Map<String, IBaseSyncAbility> mSyncAbilities = new ConcurrentHashMap<>(100);

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and class
     * initialization guarantees there is only one.
     */
    private static class SingletonHolder {
        private static GlobalAbilityFactory instance = new GlobalAbilityFactory();
    }

    public static GlobalAbilityFactory getInstance() {

        return SingletonHolder.instance;
    }


    /**
     * 注入 Ability 对象
     */
    public synchronized <T> void registerAsyncAbility(String abilityModuleName, String abilityName, IBaseAsyncAbility baseAsyncAbility) {
        // A null module stores the empty ability under a key that starts with "null", because
        // string concatenation renders null that way. For example, module null and name "x" give
        // the key "nullx".
        if (abilityModuleName == null) {

            mAsyncAbilities.put(abilityModuleName + abilityName, EMPTY_ASYNC_REPOSITORY);

        } else {

            mAsyncAbilities.put(abilityModuleName + abilityName, baseAsyncAbility);
        }
    }

    public IBaseAsyncAbility getAsyncAbility(String abilityModuleName, String abilityName) {
        if (mAsyncAbilities != null) {
            try {
                IBaseAsyncAbility baseAsyncAbility = mAsyncAbilities.get(abilityModuleName + abilityName);
                if (baseAsyncAbility == null) {
                    return EMPTY_ASYNC_REPOSITORY;
                } else {
                    return baseAsyncAbility;
                }
            }  catch (Exception e) {
                e.printStackTrace();
            }
        }
        return EMPTY_ASYNC_REPOSITORY;
    }

    /**
     * Returns the live registry map, not a copy, so changes made through it affect every later
     * lookup.
     */
    public Map<String, IBaseAsyncAbility> getAllAsyncAbilities() {

        return mAsyncAbilities;
    }


    /**
     * 注入 Ability 对象
     */
    public synchronized <T> void registerSyncAbility(String abilityModuleName, String abilityName, IBaseSyncAbility baseSyncAbility) {
        if (abilityModuleName == null) {

            mSyncAbilities.put(abilityModuleName + abilityName, EMPTY_SYNC_REPOSITORY);

        } else {

            mSyncAbilities.put(abilityModuleName + abilityName, baseSyncAbility);
        }
    }

    public IBaseSyncAbility getSyncAbility(String abilityModuleName, String abilityName) {
        if (mSyncAbilities != null) {
            try {
                IBaseSyncAbility baseSyncAbility = mSyncAbilities.get(abilityModuleName + abilityName);
                if (baseSyncAbility == null) {
                    return EMPTY_SYNC_REPOSITORY;
                } else {
                    return baseSyncAbility;
                }
            }  catch (Exception e) {
                e.printStackTrace();
            }
        }
        return EMPTY_SYNC_REPOSITORY;
    }
}
