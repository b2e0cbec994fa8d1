/*
 * Holds the level component's data: a model wrapping a list of grades. Each grade carries display
 * text, images, score values kept as strings, flags for being current or locked, an optional apply
 * entry and a list of rights. The classes are plain mutable fields with defaults and no logic.
 */
package com.alibaba.wireless.anchor.feature.workbrench.level.data

import com.alibaba.wireless.roc.data.ComponentData

class LevelPOJO : ComponentData {
    var model: ModelDTO? = null

    class ModelDTO {
        /**
         * Nullable, yet it starts as an empty list, so it is null only if something assigns null.
         */
        var grades: MutableList<Grades>? = mutableListOf()

        class Grades {
            /**
             * auth : true
             * icon :
             * tips :
             * title :
             */
            class GradeApply {
                /**
                 * auth defaults to false, and the string fields default to empty text rather than
                 * null.
                 */
                var auth : Boolean = false
                var icon : String? =""
                var tips : String? = ""
                var title : String? = ""
                var type : String?=""
                var url : String? = ""
            }

            /**
             * text : C1级专享权益1
             */
            class Rights {
                var text: String? = null
            }

            var backgroundImg //背景图 满屏展示在头部
                    : String? = null
            var current //当前的分层等级，当前选中的分层
                    = false
            var currentGradeScore //保级分 根据后端略逻辑

                    : String? = null
            var degradeTips //等级升降表提示 降低会怎样
                    : String? = null
            var grade //当前等级
                    : String? = null
            var gradeApply: GradeApply? = null
            var gradeTitle //当前的主播能力说明，由后端出文案
                    : String? = null
            var icon //  当前的主播能力icon，有后端进行下发
                    : String? = null
            // lock and current are non-null booleans defaulting to false, unlike the nullable
            // strings around them.
            var lock: Boolean =false//主播进行层级时，未到达晋级的主播分层等级会被锁
            var nextGradeScore //达到哪个级别 到达下一个层级的分值
                    : String? = null
            var progressRate // 丸底和比例值

                    : String? = null
            var progressTips // 点击之后跳转到对应的tips页面 积分规则
                    : String? = null
            var rights: MutableList<Rights>? = mutableListOf()//等级的权益
            var rightsUrl : String? =null
            // Scores are kept as strings, so numeric use needs a parse first.
            var score // 当前的积分值 1500
                    : String? = null
            var scoreIcon :String? = null
            var scoreUrl : String?=null
            var scoreTips // 积分说明
                    : String? = null
        }
    }
}
