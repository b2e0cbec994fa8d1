/*
 * Plain holders for the ordering card's response: one result with a title, a list of floors and a
 * pop-up link, reached through getters and setters with no other logic.
 */
package com.alibaba.wireless.anchor.publish.component.ordering.data;

import java.util.List;

/**
 * Data of the anchor workbench's ordering card: a title with the current and total counts, the
 * floors (a coloured text and a button with its link each) and the pop-up link.
 */
public class OrderingPOJO {

    /**
     * Null until set; every field of these classes starts as null, and each setter stores the
     * given object as it is, without a copy.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Body of the card; any field never set stays null, so readers check before use.
     */
    public static class ResultBean {
        private TitleBean title;
        private List<FloorsBean> floors;
        /**
         * Link for the card's pop-up, kept as a raw string.
         */
        private String popLink;

        public TitleBean getTitle() {
            return title;
        }

        public void setTitle(TitleBean title) {
            this.title = title;
        }

        public List<FloorsBean> getFloors() {
            return floors;
        }

        public void setFloors(List<FloorsBean> floors) {
            this.floors = floors;
        }

        public String getPopLink() {
            return popLink;
        }

        public void setPopLink(String popLink) {
            this.popLink = popLink;
        }

        /**
         * Header of the card; current and total are strings, so a caller that wants numbers parses
         * them itself.
         */
        public static class TitleBean {
            private String word;
            private String current;
            private String total;
            private String link;

            public String getWord() {
                return word;
            }

            public void setWord(String word) {
                this.word = word;
            }

            public String getCurrent() {
                return current;
            }

            public void setCurrent(String current) {
                this.current = current;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }

        /**
         * One floor: its text as a list of segments, each with its own colour, and one button.
         */
        public static class FloorsBean {
            private List<WordBean> word;
            private ButtonBean button;

            public List<WordBean> getWord() {
                return word;
            }

            public void setWord(List<WordBean> word) {
                this.word = word;
            }

            public ButtonBean getButton() {
                return button;
            }

            public void setButton(ButtonBean button) {
                this.button = button;
            }

            /**
             * One text segment; color is a string kept as given, for the view to parse.
             */
            public static class WordBean {
                private String value;
                private String color;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }
            }

            /**
             * The floor's button text and the link it opens.
             */
            public static class ButtonBean {
                private String word;
                private String link;

                public String getWord() {
                    return word;
                }

                public void setWord(String word) {
                    this.word = word;
                }

                public String getLink() {
                    return link;
                }

                public void setLink(String link) {
                    this.link = link;
                }
            }
        }
    }
}
