// Stand-in for the image picker's ImageProvider: where a picked image comes from.
package com.github.dhaval2404.imagepicker.constant

enum class ImageProvider { GALLERY, CAMERA, BOTH }
