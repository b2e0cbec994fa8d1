/*
 * Holds one group of quick reply phrases as read from a response; ReplyPhaseAdapter shows the
 * group name as a group row and each PhaseInfo as a child row.
 */
package com.alibaba.wireless.im.feature.reply.model;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * One group of quick reply phrases: its id, name and phrases.
 */
public class PhaseResult implements IMTOPDataObject {

    /**
     * The group id is an int, while a phrase id is a String.
     */
    private int id;
    private String groupName;
    /**
     * May be null; ReplyPhaseAdapter then shows the group with no children.
     */
    private List<PhaseInfo> dataList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<PhaseInfo> getDataList() {
        return dataList;
    }

    public void setDataList(List<PhaseInfo> dataList) {
        this.dataList = dataList;
    }

    /** One phrase: its id, short code and text. */
    public static class PhaseInfo implements IMTOPDataObject {

        private String id;
        /**
         * When it is non-empty, the adapter shows it in front of the text as "/code".
         */
        private String code;
        private String text;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
