/*
 * Holds mutable score data for a component. Its nullable model contains abilities, each with
 * scored items, and each item has a task with an action URL and tips. Summary and double-score tip
 * texts sit beside them. Every nested field defaults to an empty or zero value.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.data

import com.alibaba.wireless.roc.data.ComponentData

class NewCoinPOJO : ComponentData {
    /**
     * Stays null until assigned, so readers must check it before reading nested fields.
     */
    var model: NewCoinModel? = null


    class NewCoinModel {
        /**
         * Defaults to an empty list, so an unset list reads as empty rather than null.
         */
        var abilityList: List<Ability> = ArrayList()

        var animation = ""

        var doubleScore = false

        var doubleScoreTips = DoubleScoreTips()

        var isKing = false

        var summary = Summary()

        data class DoubleScoreTips(
            var linkUrl: String = "",
            var text: String = ""
        )

        data class Summary(
            var scoreHistoryUrl: String = "",
            var scoreText: String = ""
        )

        data class Ability(
            var items: List<Item> = ArrayList(),
            var maxScore: Int = 0,
            var name: String = "",
            var score: Int = 0
        )

        /**
         * A missing task defaults to an empty Task, whose fields are empty strings.
         */
        data class Item(
            var avgScore: Int = 0,
            var indexCode: String = "",
            var maxScore: Int = 0,
            var name: String = "",
            var score: Int = 0,
            var task: Task = Task()
        )

        data class Task(
            var actionUrl: String = "",
            var tips: String = ""
        )
    }
}
