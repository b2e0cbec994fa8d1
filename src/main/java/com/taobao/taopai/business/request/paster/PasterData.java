/*
 * Groups paster items under a paster type so they can be shown together. Three constructors fill
 * the items list. One keeps a caller's ready list of PasterItemBean objects. One copies fields
 * from AR template entries and also keeps the source list in module. One copies fields from
 * material data entries and leaves type and module null. The static newInstance methods only
 * forward to the matching constructor, so both paths produce the same object.
 */
package com.taobao.taopai.business.request.paster;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.request.areffects.ArTemplateListModel;
import com.taobao.taopai.business.request.material.data.MaterialDataResultModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PasterData implements Serializable {
    public PasterType type;
    public List<PasterItemBean> items;
    public ArrayList<ArTemplateListModel.ArTemplateItemInfo> module;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    /**
     * Stores the given list reference as is; module stays null and items may be null if the caller
     * passes null.
     */
    public PasterData(PasterType type, List<PasterItemBean> items) {
        this.type = type;
        this.items = items;
    }

    /**
     * Items starts empty, so a null module gives an empty list rather than a null field. Each
     * template entry becomes one PasterItemBean, with logoUrl mapped to coverUrl.
     */
    public PasterData(PasterType type, ArrayList<ArTemplateListModel.ArTemplateItemInfo> module) {
        this.items = new ArrayList<>();
        this.type = type;
        this.module = module;
        if(null != module){
            for(int i=0; i < module.size(); i++){
                PasterItemBean item = new PasterItemBean();
                item.tid = module.get(i).tid;
                item.coverUrl = module.get(i).logoUrl;
                item.materialType = module.get(i).materialType;
                item.materialVersion = module.get(i).materialVersion;
                item.channelCode = module.get(i).channelCode;
                item.style = module.get(i).style;
                item.name = module.get(i).name;
                this.items.add(item);
            }
        }

    }

    /**
     * Type and module stay null here; a null module again yields an empty items list.
     */
    public PasterData(ArrayList<MaterialDataResultModel.MaterialDataItemInfo> module) {
        this.items = new ArrayList<>();
        if (null != module) {
            for(int i=0; i < module.size(); i++){
                PasterItemBean item = new PasterItemBean();
                // String concatenation turns the tid and material type into strings, so a tid of
                // 42 becomes "42".
                item.tid = module.get(i).getTid() + "";
                item.coverUrl = module.get(i).getLogoUrl();
                item.materialType = module.get(i).getMaterialType() + "";
                item.name = module.get(i).getName();
                // The resource address becomes zipUrl, which the template constructor never sets.
                item.zipUrl = module.get(i).getResourceUrl();
                this.items.add(item);
            }
        }
    }

    /**
     * Factory form of the list constructor; the same list reference is kept.
     */
    public static PasterData newInstance(PasterType type, List<PasterItemBean> items) {
        return new PasterData(type, items);
    }

    public static PasterData newInstance(PasterType type, ArrayList<ArTemplateListModel.ArTemplateItemInfo> module) {
        return new PasterData(type, module);
    }
    public static PasterData newInstance(ArrayList<MaterialDataResultModel.MaterialDataItemInfo> module) {
        return new PasterData(module);
    }
}
