/*
 * Adds derived attributes to each statistics event before it is logged: a fixed app type, plus
 * list, page and article names taken from the moduleID, viewName and articleUrl attributes. Each
 * helper returns null when its input attributes are missing or are not Strings.
 */
package se.obnetor.frt.statistics

import android.net.Uri

class TealiumEventInterceptor : StatisticsEventInterceptor {
    override fun onEvent(event: StatisticsEvent): StatisticsEvent {
        // All five attributes are set on every event, even when a helper returns null.
        return event.buildUpon()
            .attribute("appType", "Android")
            .attribute("listEventName", getListEventName(event))
            .attribute("pageType", getPageType(event))
            .attribute("articleViewName", getArticleViewName(event))
            .attribute("articlePathName", getArticlePathName(event))
            .build()
    }

    private fun getArticlePathName(event: StatisticsEvent): String? {
        if (event.attributes["viewName"] == "article") {
            val articleUrl = event.attributes["articleUrl"] as? String
            if (articleUrl != null) {
                return Uri.parse(articleUrl).path
            }
        }

        return null
    }

    private fun getArticleViewName(event: StatisticsEvent): String? {
        if (event.attributes["viewName"] == "article") {
            val moduleId = event.attributes["moduleID"] as? String
            // Any moduleID starting with prayer is reported as prayer times; every other article
            // view gets the generic name.
            if(moduleId != null && moduleId.startsWith("prayer")) {
                return "prayer_times"
            }

            return "article_view"
        }

        return null
    }

    private fun getPageType(event: StatisticsEvent): String? {
        val moduleId = event.attributes["moduleID"] as? String
        if(moduleId != null) {
            // topstories becomes homepage; any other ID, such as sport, becomes "sport page".
            return if (moduleId == "topstories") {
                "homepage"
            } else {
                "$moduleId page"
            }
        }


        return null
    }

    private fun getListEventName(event: StatisticsEvent): String? {
        val moduleId = event.attributes["moduleID"] as? String
        if (moduleId != null) {
            return if (moduleId == "topstories") {
                "homepage"
            } else {
                "main_view"
            }
        }

        return null
    }
}
