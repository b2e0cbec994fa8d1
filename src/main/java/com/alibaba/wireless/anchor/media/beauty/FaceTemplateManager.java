/*
 * Loads face-template configurations from JSON assets and keeps per-template shape settings and
 * one global BeautyData persisted in SharedPreferences. The constructor fills the
 * item-type-to-drawable map and then loads or creates the BeautyData, so `context` must be set
 * before either step runs. The two template loaders parse their assets into TPFaceInfo entries,
 * pairing each default ShapeData built from the "sub" array with a current ShapeData restored from
 * storage. Callers edit the live objects returned by getCurrentBeauty and getShapeData and then
 * call saveBeautyInfo or saveShapeInfo to persist them. Values are stored through saveBean2Sp and
 * read back through getBeanFromSp, which use Java serialization in Base64 form.
 */
package com.alibaba.wireless.anchor.media.beauty;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.alibaba.wireless.anchor.media.beauty.business.face.BeautyData;
import com.alibaba.wireless.anchor.media.beauty.business.face.ShapeData;
import com.alibaba.wireless.seller.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FaceTemplateManager {

    private static final String TAG = "FaceTemplateManager";
    private Context context;

    public BeautyData getCurrentBeauty() {
        return currentBeauty;
    }

    private BeautyData currentBeauty;

    public static final String BEAUTY_KEY = "live_beautydata";

    /**
     * Drawables are assigned by array position: template i in a config file gets mFaceImg[i]. A
     * config array therefore must have at most nine entries.
     */
    private static int [] mFaceImg = new int[] {
            R.drawable.taopai_face_tpl_none,
            R.drawable.taopai_face_tpl_natural,
            R.drawable.taopai_face_tpl_babi_gz,
            R.drawable.taopai_face_tpl_wanghong,
            R.drawable.taopai_face_tpl_girl,
            R.drawable.taopai_face_tpl_modern_queen,
            R.drawable.taopai_face_tpl_tianxin,
            R.drawable.taopai_face_tpl_tongyan,
            R.drawable.taopai_face_tpl_goddess
    };

    /**
     * Maps an item type, which is the numeric key in tpfacebeauty.json, to the icon drawable used
     * in getAliBeautyitemInfos. The map is raw, so values come back as Object and are cast to int
     * there.
     */
    HashMap map = new HashMap<>();

    @Inject
    public FaceTemplateManager (Context context) {
        this.context = context;
        initBeauty();
        initBeautyInfo();
    }

    /**
     * Every key that tpfacebeauty.json uses must be listed here. A missing key makes map.get
     * return null, and the int cast in getAliBeautyitemInfos then fails.
     */
    public void initBeauty() {
        map.put(2, R.drawable.kb_face_facestrength1);
        map.put(1, R.drawable.kb_face_facestrength2);
        map.put(3, R.drawable.kb_face_facestrength3);
        map.put(6, R.drawable.kb_face_headstrength);
        map.put(8, R.drawable.kb_face_eyestrength);
        map.put(9, R.drawable.kb_face_eyeangle);
        map.put(10, R.drawable.kb_face_eyedist);
        map.put(14, R.drawable.kb_face_nosestrength);
        map.put(15, R.drawable.kb_face_nosewing);
        map.put(4, R.drawable.kb_face_chin);
        map.put(18, R.drawable.kb_face_mouthstrength);
    }

    /**
     * Set only through updateFaceInfo. While it is null, getShapeData hands out a fresh default
     * and saveShapeInfo does nothing.
     */
    private TPFaceInfo currentFaceInfo;
    public String shapeFile = "shapebean";
    public String beautyFile = "beautyfile";
    /**
     * Never cleared, so each call to either loader appends another entry for every template to
     * this same list and returns it.
     */
    private List< TPFaceInfo > faceInfos = new ArrayList< TPFaceInfo >();

    public void updateFaceInfo(TPFaceInfo info) {
        currentFaceInfo = info;
    }

    /**
     * On first run nothing is stored, so a default BeautyData is created, initialised and written
     * at once. Later runs read that stored copy back.
     */
    public void initBeautyInfo() {
        currentBeauty = getBeanFromSp(context, beautyFile, BEAUTY_KEY);
        if (currentBeauty == null) {
            currentBeauty = new BeautyData();
            currentBeauty.init();
            saveBean2Sp(context, currentBeauty, beautyFile, BEAUTY_KEY);
        }
    }


    /**
     * Returns the current template's live ShapeData, so edits to it show up in saveShapeInfo. The
     * fallback object is initialised but is stored nowhere, so edits to it are lost.
     */
    public ShapeData getShapeData() {
        ShapeData data = null;
        if (currentFaceInfo != null && currentFaceInfo.currentBShape != null) {
            data = currentFaceInfo.currentBShape;
        } else {
            data = new ShapeData();
            data.init();
        }
        return data;
    }

    public void saveBeautyInfo() {
        if (currentBeauty != null) {
            saveBean2Sp(context, currentBeauty, beautyFile, BEAUTY_KEY);
        }
    }

    public void saveShapeInfo() {
        if (currentFaceInfo != null) {
            saveFaceInfo(currentFaceInfo);
        }
    }

    public static class TPFaceInfo {
        public String name;
        public String image;
        public String templateID;
        public int type;
        public String modelPath;
        public ShapeData defaultBShape;
        public ShapeData currentBShape;
        public boolean choosed = false;
        public int drawableId;
        public int filterIndex;
        public int chooseCount;
    }


    /**
     * Loader for tpfacebeautyconfig.json. It builds the default shapes in AM mode (amBeauty true,
     * strength only) and records each entry's position in filterIndex. Shapes are saved under
     * shapeFile keyed by templateID, so a tid that also appears in facebeautyconfig.json shares
     * its saved shape.
     */
    public List< TPFaceInfo > getAliBeautyFaceInfos() {
        try {
            // 使用InputStreamReader类获取对应的txt字符流
            InputStreamReader in = new InputStreamReader(context.getAssets().open("tpfacebeautyconfig.json"), "UTF-8");
            // 存入 StringBuilder 对象便于追加转换
            StringBuilder builder = new StringBuilder();
            BufferedReader br = new BufferedReader(in);
            String line = null;
            //分行读取
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
            br.close();
            in.close();
            JSONArray favorite = new JSONArray(builder.toString());
            for (int i = 0; i < favorite.length(); i++) {
                TPFaceInfo info = new TPFaceInfo();
                JSONObject object = favorite.getJSONObject(i);
                info.templateID = object.getString("tid");
                info.name = object.getString("title");
                info.image = object.getString("image");
                // Throws ArrayIndexOutOfBoundsException for a tenth entry, which neither catch
                // block handles.
                info.drawableId = mFaceImg[i];
                info.filterIndex = i;
                info.defaultBShape = initBeautyShape(object.getJSONArray("sub"), true);
                // A stored shape replaces the default as the current value. Only when nothing is
                // stored, or the read fails, does the block below seed it.
                info.currentBShape = (ShapeData)getBeanFromSp(context, shapeFile, info.templateID);
                if (info.currentBShape == null) {
                    try {
                        info.currentBShape = (ShapeData)info.defaultBShape.clone();
                    } catch (Exception e) {
                        info.currentBShape = new ShapeData();
                    }
                    // The default is written once so that later loads find a stored shape. Because
                    // the current shape is a clone, both hold the same values at this point.
                    saveBean2Sp(context, info.defaultBShape, shapeFile, info.templateID);
                }
                faceInfos.add(info);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return faceInfos;
    }

    /**
     * Same flow as getAliBeautyFaceInfos but for facebeautyconfig.json. Default shapes carry
     * radius as well as strength, and filterIndex is left at 0.
     */
    public List< TPFaceInfo > getFaceInfos() {
        try {
            // 使用InputStreamReader类获取对应的txt字符流
            InputStreamReader in = new InputStreamReader(context.getAssets().open("facebeautyconfig.json"), "UTF-8");
            // 存入 StringBuilder 对象便于追加转换
            StringBuilder builder = new StringBuilder();
            BufferedReader br = new BufferedReader(in);
            String line = null;
            //分行读取
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
            br.close();
            in.close();
            JSONArray favorite = new JSONArray(builder.toString());
            for (int i = 0; i < favorite.length(); i++) {
                TPFaceInfo info = new TPFaceInfo();
                JSONObject object = favorite.getJSONObject(i);
                info.templateID = object.getString("tid");
                info.name = object.getString("title");
                info.image = object.getString("image");
                info.drawableId = mFaceImg[i];
                info.defaultBShape = initBeautyShape(object.getJSONArray("sub"), false);
                info.currentBShape = (ShapeData)getBeanFromSp(context, shapeFile, info.templateID);
                if (info.currentBShape == null) {
                    // As in the AM loader, a copy, so edits to the current shape leave the default
                    // untouched. If cloning fails, an uninitialized ShapeData is used instead.
                    try {
                        info.currentBShape = (ShapeData)info.defaultBShape.clone();
                    } catch (Exception e) {
                        info.currentBShape = new ShapeData();
                    }
                    saveBean2Sp(context, info.defaultBShape, shapeFile, info.templateID);
                }
                faceInfos.add(info);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return faceInfos;
    }

    //初始化美型效果
    public ShapeData initBeautyShape(JSONArray array, boolean amBeauty) throws JSONException {
        ShapeData shapeBean = new ShapeData();
        if (array == null || array.length() <= 0) {
            return shapeBean;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            if (!amBeauty) {
                shapeBean.setRadiusByIndex(Float.parseFloat(object.getString("radius")), array.getJSONObject(i).getInt("type"));
                shapeBean.setValueByIndex(Float.parseFloat(object.getString("strength")), array.getJSONObject(i).getInt("type"));
            } else {
                shapeBean.setAMValueByIndex(Float.parseFloat(object.getString("strength")), array.getJSONObject(i).getInt("type"));
            }
        }
        return shapeBean;
    }

    /**
     * Serializes t with ObjectOutputStream, so t must be Serializable. The bytes are
     * Base64-encoded and stored under key + "live" in the private preferences file spName. apply()
     * writes asynchronously. A serialization failure is only printed, and nothing is stored.
     */
    public static < T > void saveBean2Sp(Context context, T t, String spName, String key) {
        key += "live";
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
        ByteArrayOutputStream baos = null;
        ObjectOutputStream oos = null;
        try {
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(t);
            byte[] bytes = baos.toByteArray();
            String content = Base64.encodeToString(bytes, Base64.DEFAULT);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString(key, content);
            edit.apply();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (oos != null) {
                    oos.flush();
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reverses saveBean2Sp, using the same "live" key suffix. Any read or class-lookup failure,
     * including when nothing is stored yet, is printed and yields null, which callers treat as
     * "not saved". The cast to T is unchecked, so a wrong T fails only at the caller's use.
     */
    public static < T > T getBeanFromSp(Context context, String spName, String key) {
        T bean = null;
        key += "live";
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
        String content = sp.getString(key, "");
        byte[] base64 = Base64.decode(content, Base64.DEFAULT);
        ByteArrayInputStream bais = null;
        ObjectInputStream ois = null;

        try {
            bais = new ByteArrayInputStream(base64);
            ois = new ObjectInputStream(bais);
            bean = (T)ois.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (ois != null) {
                    ois.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bean;
    }

    /**
     * Persists the current shape, not the default, under the template's ID. The next load then
     * restores it instead of seeding from the config.
     */
    public void saveFaceInfo(TPFaceInfo info) {
        saveBean2Sp(context, info.currentBShape, shapeFile, info.templateID);
    }

    /**
     * Appends one EditInfo per object-valued entry in tpfacebeauty.json. Each entry's key is
     * parsed as the item type and used to look up the icon in `map`. For example, key "8" gives
     * type 8 and the kb_face_eyestrength drawable. The key order follows JSONObject.keys(), not
     * the file.
     */
    public void getAliBeautyitemInfos(ArrayList<FaceDetailEditAdapter.EditInfo> items) {

        try {
            // 使用InputStreamReader类获取对应的txt字符流
            InputStreamReader in = new InputStreamReader(context.getAssets().open("tpfacebeauty.json"), "UTF-8");
            // 存入 StringBuilder 对象便于追加转换
            StringBuilder builder = new StringBuilder();
            BufferedReader br = new BufferedReader(in);
            String line = null;
            //分行读取
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
            br.close();
            in.close();
            JSONObject object = new JSONObject(builder.toString());
            Iterator< String > iterator = object.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object objItem = object.get(key);
                if (objItem instanceof JSONObject) {
                    JSONObject item = (JSONObject)objItem;
                    String name = item.getString("name");
                    String image = item.getString("image");
                    String max = item.getString("max");
                    String min = item.getString("min");
                    int itemType = Integer.parseInt(key);
                    int picID = (int)map.get(itemType);
                    items.add(new FaceDetailEditAdapter.EditInfo(name, picID, 100, 0, itemType));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
}
