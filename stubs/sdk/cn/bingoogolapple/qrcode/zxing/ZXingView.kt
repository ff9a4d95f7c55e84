// Stand-in for BGAQRCode's ZXingView (not served): the QRCodeView whose picture decoding is ZXing's,
// through ImagePathResolver.
package cn.bingoogolapple.qrcode.zxing

import android.content.Context
import android.util.AttributeSet
import cn.bingoogolapple.qrcode.core.QRCodeView
import scanlib.core.decode.image.ImagePathResolver

class ZXingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : QRCodeView(context, attrs) {

    override fun decodePicture(picturePath: String): String? = ImagePathResolver.resolveImagePath(picturePath)
}
