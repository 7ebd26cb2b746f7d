/*
 * Declares a picture selector style subclass that adds no members of its own.
 */
package com.alrelio.app.middlegolds.widget

import com.luck.picture.lib.style.PictureSelectorStyle

class CustomPictureSelecterMainStyle : PictureSelectorStyle()
