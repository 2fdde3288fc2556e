/*
 * Fixes the topic request's parsed result type as List<CircleTopicBean>.
 */
package com.dorromex.arglobeshop.ui.main.community

import com.dorromex.libs.net.ResponseParser

class CircleTopicResponseParser : ResponseParser<List<CircleTopicBean>>()
