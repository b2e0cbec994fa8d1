/*
 * Describes a mission workbench component as a tree of plain mutable holders: Model holds tabs,
 * each Tab holds an optional header, cards and a more-action link, and each Card carries an action
 * whose context nests share parameters. Every field except model and header starts with a non-null
 * default, so an absent value leaves an empty string, empty list or fresh default object instead
 * of null.
 */
package com.alibaba.wireless.anchor.feature.workbrench.mission.data

import com.alibaba.wireless.roc.data.ComponentData

class MissionPOJO: ComponentData {

    /**
     * Null until set, so callers must check it before reaching tabs.
     */
    var model: Model? = null

    class Model {

        var tabs: List<Tab> = emptyList()
        /**
         * Held as a String, not an Int, so a reader must parse it before indexing into tabs.
         */
        var tabIndex: String = "0"

        class Tab {

            var header: Header? = null
            var cards: List<Card> = emptyList()
            var code: String = ""
            var moreAction: MoreAction = MoreAction()
            var titlePic: String = ""
            /**
             * The only string here with a non-empty default, so it still has text when no value is
             * supplied.
             */
            var noDataText: String = "暂无加分任务，敬请期待"
            var cardTitle: String = ""

            class MoreAction {

                var linkUrl: String = ""
                var text: String = ""

            }

            class Header {

                /**
                 * Reuses the Card.Action and Card.FormatName types, so a header carries the same
                 * action and text-and-color pieces as a card.
                 */
                var action: Card.Action = Card.Action()
                var description: String = ""
                var formatNames: List<Card.FormatName> = emptyList()
                var type: String = ""

            }

            class Card {

                var action: Action = Action()
                var description: String = ""
                var formatNames: List<FormatName> = emptyList()
                var id: String = ""
                var prefixItem: PrefixItem = PrefixItem()

                class FormatName {

                    var color: String = ""
                    var text: String = ""

                }

                class PrefixItem {

                    var title: String = ""
                    var type: String = ""
                    var subTitle: String = ""

                }

                class Action {

                    /**
                     * Starts at 0.0; nothing here limits its range.
                     */
                    var completeRate: Double = 0.toDouble()
                    var context: Context = Context()
                    var linkUrl: String = ""
                    var reward: String = ""
                    var title: String = ""
                    var type: String = ""
                    var display: String = ""

                    class Context {

                        var shareParam: ShareParam = ShareParam()

                        class ShareParam {

                            var describe: String = ""
                            var extraInfo: ExtraInfo = ExtraInfo()
                            var imageUrls: List<String> = emptyList()
                            var originUrl: String = ""
                            var shareContentStringTemplate: String = ""
                            var source: String = ""
                            var templateUrlString: String = ""
                            var title: String = ""

                            class ExtraInfo {

                                var miniAppId: String = ""
                                var miniAppPath: String = ""

                            }

                        }
                    }
                }
            }
        }
    }
}
