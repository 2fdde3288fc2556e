/*
 * Holds a community page's activities text and its post list.
 */
package com.dorromex.arglobeshop.ui.main.community.communityItem

class CommunityItem {
    var activities:String=""
    var list = ArrayList<CircleTheme>()
}
