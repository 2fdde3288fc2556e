// Stand-in for PictureSelector 3.10's PictureSelectionModel.isAllFilesAccessOf11 (com.luck.picture.lib.basic), gone
// in v3.11.1. On Android 11+ 3.10 asked for "all files access" before opening the gallery; v3.11.1 asks for the
// media permissions it needs itself, so the flag changes nothing and the model is handed back for chaining.
package com.luck.picture.lib.basic

fun PictureSelectionModel.isAllFilesAccessOf11(isAllFilesAccess: Boolean): PictureSelectionModel = this
