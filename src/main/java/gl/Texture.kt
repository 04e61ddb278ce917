/*
 * Wraps a GL texture. Without an id it generates one, allocates storage if all five size and
 * format values are given, and sets four sampling parameters while bound. A supplied id is adopted
 * as is, with nothing set. bind activates the texture's unit and then binds it to target, and
 * unbind clears the binding and resets the active unit. Every call needs a current GL context.
 */
package gl

import android.opengl.GLES20
import com.otaliastudios.opengl.core.Egloo
import com.otaliastudios.opengl.core.GlBindable
import com.otaliastudios.opengl.core.use

class Texture(
    textureUnit: Int,
    target: Int,
    id: Int?,
    width: Int?,
    height: Int?,
    format: Int?,
    internalFormat: Int?,
    type: Int?
) : GlBindable {

    @JvmField
    val format: Int? = format

    @JvmField
    val target: Int = target

    @JvmField
    val height: Int? = height

    @JvmField
    val type: Int? = type

    @JvmField
    val width: Int? = width

    @JvmField
    val textureId: Int

    @JvmField
    val textureUnit: Int = textureUnit

    init {
        val intValue: Int
        // Only a null id triggers generation. A supplied id is trusted to exist and keeps whatever
        // storage and parameters it already has.
        if (id == null) {
            val textureIdArray = IntArray(1)
            textureIdArray[0] = textureIdArray[0]
            GLES20.glGenTextures(1, textureIdArray, 0)
            textureIdArray[0] = textureIdArray[0]
            Egloo.checkGlError("glGenTextures")

            intValue = textureIdArray[0]
        } else {
            intValue = id
        }
        this.textureId = intValue
        if (id == null) {
            // A newly generated texture gets its storage and sampling parameters while bound
            this.use {
                val imageWidth = this.width
                val imageHeight = this.height
                val imageFormat = this.format
                val imageType = this.type
                // Storage is allocated only when all five values are non-null. The three-argument
                // constructor passes none, so its textures get parameters but no image. The null
                // pixel pointer reserves storage without uploading data.
                if (imageWidth != null && imageHeight != null && imageFormat != null &&
                    internalFormat != null && imageType != null
                ) {
                    GLES20.glTexImage2D(
                        this.target, 0, internalFormat, imageWidth, imageHeight, 0,
                        imageFormat, imageType, null
                    )
                }
                // These parameters are set whether or not storage was allocated. One checkGlError
                // labelled glTexParameter covers all four calls, so a reported error does not show
                // which call failed.
                GLES20.glTexParameterf(this.target, 10241, 9728.0f)
                GLES20.glTexParameterf(this.target, 10240, 9729.0f)
                GLES20.glTexParameteri(this.target, 10242, 33071)
                GLES20.glTexParameteri(this.target, 10243, 33071)
                Egloo.checkGlError("glTexParameter")
            }
        }
    }

    /**
     * Passes fixed unit and target constants with a null id, so a new texture is generated with
     * sampling parameters and no storage.
     */
    constructor(ignored: Int) : this(33984, 36197, null)

    /**
     * Leaves the size and format values null, which skips storage allocation for generated
     * textures.
     */
    constructor(textureUnit: Int, target: Int, id: Int?) : this(textureUnit, target, id, null, null, null, null, null)

    override fun unbind() {
        GLES20.glBindTexture(this.target, 0)
        // Resets the active unit to the same constant the one-argument constructor uses as its
        // unit, not to this texture's own unit.
        GLES20.glActiveTexture(33984)
        Egloo.checkGlError("unbind")
    }

    override fun bind() {
        // The unit must be activated first, because glBindTexture attaches to whichever unit is
        // active. Reversing the two calls would bind to the previous unit.
        GLES20.glActiveTexture(this.textureUnit)
        GLES20.glBindTexture(this.target, this.textureId)
        Egloo.checkGlError("bind")
    }
}
