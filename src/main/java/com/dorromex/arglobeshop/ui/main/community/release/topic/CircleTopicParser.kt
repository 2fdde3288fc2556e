package com.dorromex.arglobeshop.ui.main.community.release.topic

import com.dorromex.arglobeshop.ui.main.community.CircleTopicBean
import com.dorromex.libs.net.ResponseParser

/**
 * A named subclass fixes List<CircleTopicBean> as the parser's result type.
 */
class CircleTopicParser : ResponseParser<List<CircleTopicBean>>()
