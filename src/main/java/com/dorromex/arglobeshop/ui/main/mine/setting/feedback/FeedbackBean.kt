/*
 * Holds the is_feedback string parsed from the feedback response, empty by default.
 */
package com.dorromex.arglobeshop.ui.main.mine.setting.feedback

class FeedbackBean {
    var is_feedback: String = ""
}
