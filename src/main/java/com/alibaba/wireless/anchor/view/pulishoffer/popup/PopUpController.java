/*
 * Keeps a stack of open popups and drives their lifecycle in response to EventBus events. mHash
 * maps class names to live instances, and mAllPopUp keeps the same names in open order, with its
 * last entry as the top. A PopShowEvent creates the named popup by reflection, opens it and pauses
 * its starter. A PopFinishEvent tears down the named popup and resumes the one now on top, and a
 * PopPhotoEvent forwards a URL to a popup. The constructor registers on the default bus, and the
 * controller stops receiving events once destroy unregisters it.
 */
package com.alibaba.wireless.anchor.view.pulishoffer.popup;

import android.app.Activity;

import com.alibaba.wireless.anchor.view.pulishoffer.publish.PublishOfferPopUp;
import com.alibaba.wireless.util.Handler_;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PopUpController {
    private HashMap<String, BasePopUp>mHash;
    private Activity mActivity;
    private boolean mIsAutoDownAndUp;//是否自处理启动后pop的down&up调用，否则则通过各个Pop内部自行判断
    /**
     * Names of open popups in opening order; the last entry is the top one, which back closes and
     * a finish resumes.
     */
    private List<String> mAllPopUp ;
    public PopUpController(Activity activity){
        mActivity = activity;
        mHash = new HashMap<>();
        mAllPopUp = new ArrayList<>();
        EventBus.getDefault().register(this);
    }

    public int getShowPopupNum(){
        return mAllPopUp.size();
    }

    public void back(){
        //没有展示中的pop时直接销毁，否则结束最后一个
        if (mAllPopUp.size() == 0){
            destroy();
            return;
        }
        // Closing goes through the bus rather than a direct call, so it follows the same teardown
        // and resume path as any other finish.
        String last = mAllPopUp.get(mAllPopUp.size() - 1);
        PopFinishEvent event = new PopFinishEvent();
        event.setFinish(last);
        EventBus.getDefault().post(event);
    }

    public void destroy(){
        // Unregistering first stops new events from reaching the controller while the teardown
        // below waits on the handler.
        EventBus.getDefault().unregister(this);
        //为了处理时序
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().unregister(this);
                Iterator<Map.Entry<String, BasePopUp>> iterator = mHash.entrySet().iterator();
                while(iterator.hasNext()){
                    Map.Entry<String, BasePopUp> entry = iterator.next();
                    BasePopUp value = entry.getValue();
                    //处理所有pop销毁
                    try {
                        value.destroy();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                mHash.clear();
                mAllPopUp.clear();
            }
        });

    }

    public void startPublish(){
        PopShowEvent event = new PopShowEvent();
        // An empty start name finds no popup in mHash, so no popup is paused when the publish flow
        // opens.
        event.setStart("");
        event.setTarget(PublishOfferPopUp.class.getCanonicalName());
        EventBus.getDefault().post(event);
    }

    @Subscribe
    public void onEventMainThread(PopFinishEvent event){
        String finish = event.getFinish();
        // An unknown name gives null here; the resulting exception is caught and printed, and the
        // removals below still run.
        BasePopUp pop = mHash.get(finish);
        try {
            pop.down();
            pop.onPause();
            pop.destroy();
        }catch (Exception e){
            e.printStackTrace();
        }

        mAllPopUp.remove(finish);
        mHash.remove(finish);

        // After the removal, the last remaining name is the new top. Given a stack of A then B,
        // finishing B with params holding HUN_PI calls A.onResume with that map.
        if (mAllPopUp.size() > 0){
            String last = mAllPopUp.get(mAllPopUp.size() -1);
            BasePopUp newPop = mHash.get(last);//展示new

            HashMap params = event.getParams();

            if (newPop != null){
                try{
                    newPop.onResume(params);

                    if (mIsAutoDownAndUp){
                        newPop.reUp();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Subscribe
    public void onEventMainThread(PopPhotoEvent event){
        String target = event.getmTargetClassFullName();
        // A name not in mHash gives null, and the exception from the call below is caught and
        // printed.
        BasePopUp start = mHash.get(target);
        try {
            start.setPhotoUrl(event.getPhotoUrl());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEventMainThread(PopShowEvent event){
        BasePopUp target = mHash.get(event.getTarget());
        BasePopUp start = mHash.get(event.getStart());

        if (target == null){//如果当前target未创建 创建且缓存
            // Returns null when the class cannot be loaded or built, in which case nothing is
            // cached or shown.
            BasePopUp basePopUp = createPupUp(event.getTarget());
            if (basePopUp == null){//没创建成功 返回
                return;
            }
            // The map key is the requested name and the list entry is getName(); the two agree
            // when the request uses the canonical class name, as startPublish does.
            mHash.put(event.getTarget(),basePopUp);
            mAllPopUp.add(basePopUp.getName());
            try {
                // createAndUp runs before onResume, so the popup is already attached and shown
                // when it receives its params.
                basePopUp.createAndUp(event.getParams());
                basePopUp.onResume(event.getParams());
            }catch (Exception e){
                e.printStackTrace();
            }

            if (start != null){//如果存在启动起点，down and pause
                try {
                    if (mIsAutoDownAndUp){
                        start.down();
                    }
                    start.onPause();
                }catch (Exception e){
                    e.printStackTrace();
                }

                if (event.isFinishSelf()) {//启动起点 自销毁
                    try {
                        //如果自动down&up 此时已经down过了， 如果不是自动down&up 此时没有down,所以需要过滤
                        if (!mIsAutoDownAndUp){
                            start.down();
                        }
                        start.destroy();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Removing the starter from both collections keeps a later finish from trying
                    // to resume a destroyed popup.
                    mAllPopUp.remove(start.getName());
                    mHash.remove(start.getName());
                }
            }
        }else {//已经存在展示pop，强制下次展示
            //非正常处理，除非必要不采用此方案（例如清理）
            //调用时：先pause，后destory
            mAllPopUp.remove(target.getName());
            // The cached target is removed from both collections before it is destroyed, so the
            // re-posted event below does not find it.
            mHash.remove(target.getName());
            try {
                if (start != null){
                    start.onPause();//起点场景onPause
                }
                target.destroy();//自身销毁
            }catch (Exception e){
                e.printStackTrace();
            }
            // The re-posted event finds no cached target and takes the creation branch, building a
            // fresh instance; the start popup, still cached, is paused there again and destroyed
            // too if finishSelf is set.
            EventBus.getDefault().post(event);//重新启动自身
        }
    }
    /**
     * Loads the class by name and calls its public constructor that takes an Activity. A missing
     * class, a missing constructor, a constructor exception or a class that is not a BasePopUp is
     * printed and yields null.
     */
    public BasePopUp createPupUp(String targetClassFullName){
        BasePopUp target = null;
        try {
            Class aClass = Class.forName(targetClassFullName);
            Constructor constructor = aClass.getConstructor(Activity.class);
            Object targetNew = constructor.newInstance(mActivity);
            target = (BasePopUp) targetNew;
        }catch (Exception e){
            e.printStackTrace();
        }
        return target;
    }
}
