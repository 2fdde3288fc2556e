/*
 * Makes ResponseParser yield a List<String> for the user_browse_del reply.
 */
package com.dorromex.arglobeshop.ui.main.mine.browse

import com.dorromex.libs.net.ResponseParser

class UserBrowseDelParser : ResponseParser<List<String>>()
