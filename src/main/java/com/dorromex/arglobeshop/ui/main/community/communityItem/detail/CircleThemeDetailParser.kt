/*
 * Binds ResponseParser to CommunityDetailBean for decoding the CircleThemeDetail reply in
 * CommunityDetailViewModel.
 */
package com.dorromex.arglobeshop.ui.main.community.communityItem.detail

import com.dorromex.libs.net.ResponseParser

class CircleThemeDetailParser: ResponseParser<CommunityDetailBean>() {
}
