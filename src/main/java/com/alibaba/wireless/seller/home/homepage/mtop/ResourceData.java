/*
 * Data tree for a strategy task resource: a success flag and a DataDTO holding task identifiers,
 * status, types, actions, template, feedback settings and view template. Actions appear twice, as
 * direct entries under taskTrace and as top-level entries that wrap an action with its actionId.
 * Each action lists states whose items hold weex, h5 and pc renderings, each with a dpl and a
 * linker. Every level is a plain public-field class with no logic, so the caller must check for
 * null at each step.
 */
package com.alibaba.wireless.seller.home.homepage.mtop;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ResourceData implements IMTOPDataObject {
    /**
     * Stays false when the key is absent.
     */
    public boolean isSuccess;
    public DataDTO data;


    public static class DataDTO {
        public String projectId;
        public String projectGroupId;
        /**
         * Holds the same project and group ids as the top level plus feed group, feed scene and
         * task id, which match the five arguments of RequestService.resourceFeedback.
         */
        public TaskTraceDTO taskTrace;
        /**
         * Status, logMeta and the other scalar values stay strings, so any numeric or enum meaning
         * is parsed by the caller.
         */
        public String status;
        public String logMeta;
        public BizTypeDTO bizType;
        public BizLv2TypeDTO bizLv2Type;
        public String strategyId;
        public List<ActionsDTO> actions;
        public TemplateDTO template;
        public FeedbackConfigDTO feedbackConfig;
        public ViewTemplateDTO viewTemplate;
        /**
         * The element type is unknown, so the parser yields generic values such as maps, lists,
         * strings or numbers rather than typed objects.
         */
        public List<?> targetConfig;

        public static class TaskTraceDTO {
            public String projectId;
            public String feedGroup;
            public String feedScene;
            public String projectGroupId;
            public String taskId;
            /**
             * Entries here are actions directly, unlike the top-level actions list, whose entries
             * wrap an action with its actionId.
             */
            public List<ActionsDTO> actions;

            /**
             * Has the same fields as ActionsDTO.ActionDTO but is a separate type, so values from
             * the two lists cannot be assigned to each other, and a change to one shape must be
             * made to both.
             */
            public static class ActionsDTO {
                public String name;
                public String status;
                public String code;
                public String owner;
                /**
                 * gmtCreate and gmtModified stay raw strings; no date parsing happens here.
                 */
                public String gmtCreate;
                public String gmtModified;
                public String remark;
                public String operator;
                public String id;
                public List<StatesDTO> states;

                public static class StatesDTO {
                    public ConditionDTO condition;
                    public String conditionName;
                    public String code;
                    public String name;
                    public ItemsDTO items;

                    /**
                     * children is untyped, so nested conditions arrive as generic values, not
                     * ConditionDTO objects.
                     */
                    public static class ConditionDTO {
                        public String type;
                        public String relation;
                        public List<?> children;
                    }

                    /**
                     * Holds one rendering per client kind; weex, h5 or pc is null when the JSON
                     * omits it.
                     */
                    public static class ItemsDTO {
                        public WeexDTO weex;
                        public H5DTO h5;
                        public PcDTO pc;

                        /**
                         * Each client kind declares its own DplDTO and LinkerDTO with identical
                         * fields. They are distinct nested types, so code handling weex, h5 and pc
                         * must name each one.
                         */
                        public static class WeexDTO {
                            public String type;
                            public DplDTO dpl;
                            public LinkerDTO linker;

                            public static class DplDTO {
                                public String code;
                                public String version;
                                public String ext;
                            }

                            public static class LinkerDTO {
                                public String label;
                                public String url;
                            }
                        }

                        public static class H5DTO {
                            public String type;
                            public DplDTO dpl;
                            public LinkerDTO linker;

                            public static class DplDTO {
                                public String code;
                                public String version;
                                public String ext;
                            }

                            public static class LinkerDTO {
                                public String label;
                                public String url;
                            }
                        }

                        public static class PcDTO {
                            public String type;
                            public DplDTO dpl;
                            public LinkerDTO linker;

                            public static class DplDTO {
                                public String code;
                                public String version;
                                public String ext;
                            }

                            public static class LinkerDTO {
                                public String label;
                                public String url;
                            }
                        }
                    }
                }
            }
        }

        public static class BizTypeDTO {
            public String id;
            public String name;
        }

        public static class BizLv2TypeDTO {
            public String id;
            public String name;
        }

        public static class TemplateDTO {
            public String viewSchema;
            public List<EnvItemsDTO> envItems;

            public static class EnvItemsDTO {
                public String valueType;
                public String name;
                public String enumValue;
                public String key;
            }
        }

        /**
         * Top-level action entry: actionId sits next to the action itself, which repeats the shape
         * of the taskTrace actions.
         */
        public static class ActionsDTO {
            public String actionId;
            public ActionDTO action;

            public static class ActionDTO {
                public String name;
                public String status;
                public String code;
                public String owner;
                public String gmtCreate;
                public String gmtModified;
                public String remark;
                public String operator;
                public String id;
                public List<StatesDTO> states;

                public static class StatesDTO {
                    public ConditionDTO condition;
                    public String conditionName;
                    public String code;
                    public String name;
                    public ItemsDTO items;

                    public static class ConditionDTO {
                        public String type;
                        public String relation;
                        public List<?> children;
                    }

                    public static class ItemsDTO {
                        public WeexDTO weex;
                        public H5DTO h5;
                        public PcDTO pc;

                        public static class WeexDTO {
                            public String type;
                            public DplDTO dpl;
                            public LinkerDTO linker;

                            public static class DplDTO {
                                public String code;
                                public String version;
                                public String ext;
                            }

                            public static class LinkerDTO {
                                public String label;
                                public String url;
                            }
                        }

                        public static class H5DTO {
                            public String type;
                            public DplDTO dpl;
                            public LinkerDTO linker;

                            public static class DplDTO {
                                public String code;
                                public String version;
                                public String ext;
                            }

                            public static class LinkerDTO {
                                public String label;
                                public String url;
                            }
                        }

                        public static class PcDTO {
                            public String type;
                            public DplDTO dpl;
                            public LinkerDTO linker;

                            public static class DplDTO {
                                public String code;
                                public String version;
                                public String ext;
                            }

                            public static class LinkerDTO {
                                public String label;
                                public String url;
                            }
                        }
                    }
                }
            }
        }

        /**
         * The feedback switches arrive as strings, not booleans, so callers compare the text
         * themselves.
         */
        public static class FeedbackConfigDTO {
            public String canIgnore;
            public String canNegaFeedback;
            public String canPosFeedback;
            public String feedbackMode;
        }

        public static class ViewTemplateDTO {
            public DataValuesDTO dataValues;
            public String templateId;
            public String viewSchema;

            public static class DataValuesDTO {
                /**
                 * The JSON keys URL1 and URL differ from the field names uRL1 and url, so these
                 * Gson annotations are what map them; background would map by name anyway.
                 */
                @SerializedName("URL1")
                public URL1DTO uRL1;
                @SerializedName("URL")
                public URLDTO url;
                @SerializedName("background")
                public BackgroundDTO background;

                /**
                 * URL1DTO, URLDTO and BackgroundDTO share the type and value shape but are
                 * separate classes.
                 */
                public static class URL1DTO {
                    public String type;
                    public String value;
                }

                public static class URLDTO {
                    public String type;
                    public String value;
                }

                public static class BackgroundDTO {
                    public String type;
                    public String value;
                }
            }
        }
    }
}
