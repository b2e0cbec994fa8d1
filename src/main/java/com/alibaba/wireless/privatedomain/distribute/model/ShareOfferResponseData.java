/*
 * Offer share payload whose main and detail image lists are counted and indexed as one sequence:
 * main images first, then detail images, with a null list counting as empty.
 */
package com.alibaba.wireless.privatedomain.distribute.model;

import java.util.ArrayList;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ShareOfferResponseData implements IMTOPDataObject {
    public String description;
    public String url;
    public String price;
    public String title;
    public ArrayList<String> mainImages;
    public ArrayList<String> detailImages;

    public ShareOfferResponseData() {
    }

    public int allImageCount(){
        int count = 0;
        if (mainImages != null){
            count += mainImages.size();
        }
        if (detailImages != null){
            count += detailImages.size();
        }
        return count;
    }

    public String getImageUrlByIndex(int position){
        if (mainImages != null && mainImages.size() > position){
            return mainImages.get(position);
        }

        // Shifts past the main images: with 3 main and 2 detail images, position 4 gives detail
        // index 1, and position 5 falls through to the empty string.
        int detailIndex = position - (mainImages == null ? 0 : mainImages.size());
        if (detailImages != null && detailImages.size() > detailIndex ){
            return detailImages.get(detailIndex);
        }

        return "";
    }
}
