/*
 * Shows a bitmap in a GL view. Each setter only stores the bitmap, marks it dirty and invalidates.
 * The GL texture is created, refilled or detached later in updateTextureIfNeeded, which runs on
 * attach, layout and draw, so uploads happen on the render path. calcImageTransform turns the
 * scale type into a target rectangle and, for cropping, a texture-coordinate matrix that onDraw
 * applies. Detaching from the surface recycles the bitmap and releases the texture.
 */
package com.taobao.lego.virtualview.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.widget.ImageView;

import com.taobao.lego.base.canvas.IRCanvas;
import com.taobao.lego.base.texture.IRBitmapTexture;
import com.taobao.lego.utils.RenderFileUtil;

public class IRImageView extends IRView {
    private final Resources mResources;
    private Bitmap mBitmap;
    private IRBitmapTexture mTexture;
    private boolean mUseTransfMatrix = false;
    private int mDX;
    private int mDY;
    private int mWidth;
    private int mHeight;

    private final float[] transform = new float[16];
    private boolean mTextureUpdated = false;
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_XY;
    private BitmapFactory.Options mOptions = new BitmapFactory.Options();

    public IRImageView(Resources resources) {
        super();
        // inScaled false keeps resource images at their pixel size instead of scaling them for
        // screen density.
        mOptions.inScaled = false;
        mResources = resources;
    }

    public final void setScaleType(ImageView.ScaleType type) {
        mScaleType = type;
    }

    public final void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        //make GL texture be created and attached on the next layout or draw
        mTextureUpdated = true;
        invalidate();
    }
    public final void setImageResource(int resId) {
        mBitmap = BitmapFactory.decodeResource(mResources, resId, mOptions);
        mTextureUpdated = true;
        invalidate();
    }
    public final void setImagePath(String path) {
        mBitmap = RenderFileUtil.getBitmapFromFile(path);
        mTextureUpdated = true;
        invalidate();
    }
    public final void setImageAssert(String path) {
        mBitmap = RenderFileUtil.getImageFromAssetsFile(path);
        mTextureUpdated = true;
        invalidate();
    }
    private void updateTextureIfNeeded() {
        if (!mTextureUpdated) {
            return;
        }
        // The flag is cleared first, so each setter call causes at most one upload, however many
        // of the three callers run afterwards.
        mTextureUpdated = false;

        // Setting a null bitmap releases the current texture, and later draws then show nothing.
        if (mBitmap == null) {
            //detach existing gpu texture
            if (mTexture != null) {
                requestDetachFromGL(mTexture);
                mTexture = null;
            }
        } else {
            if (mTexture == null) {
                mTexture = new IRBitmapTexture(mBitmap,mBitmap.getWidth(),mBitmap.getHeight());
                requestAttachToGL(mTexture);
            } else {
                // The existing texture object is refilled with the new bitmap instead of a second
                // one being attached.
                requestAttachToGL(mTexture.updateImage(mBitmap,mBitmap.getWidth(),mBitmap.getHeight()));
            }
            calcImageTransform();
            // Requests another frame so the new texture is shown with the transform just computed.
            invalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed,left,top,right,bottom);
        updateTextureIfNeeded();
        // The transform depends on view size and texture aspect, and is computed on a changed
        // layout with a texture and on each texture upload. Until then mUseTransfMatrix is false
        // and the image fills the view.
        if (changed && mTexture != null) {
            calcImageTransform();
        }
    }

    @Override
    protected void onDraw(IRCanvas canvas, String id, long delayTime,boolean isAnimation) {
        updateTextureIfNeeded();

        // With no texture nothing is drawn; only the GL clear colour is set to transparent.
        if (mTexture == null) {
            GLES20.glClearColor(0, 0, 0, 0);
        } else {
            if (mUseTransfMatrix) {
                canvas.drawTexture(mDX, mDY, mWidth, mHeight, transform, getFlipType(), mTexture);
            } else {
                canvas.drawTexture(0, 0, v_size.width, v_size.height, getFlipType(), mTexture);
            }
        }
    }

    @Override
    protected void onAttachedToSurface() {
        super.onAttachedToSurface();

        updateTextureIfNeeded();
    }

    //when onDetach is called, the bitmap and the GL texture are released
    @Override
    protected void onDetachedFromSurface() {
        // Any pending upload is dropped. The bitmap is recycled here, so a bitmap given to
        // setImageBitmap must not be used by the caller after detach.
        mTextureUpdated = false;
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
        //detach from GL
        if (mTexture != null) {
            requestDetachFromGL(mTexture);
            mTexture = null;
        }
    }

    private void calcImageTransform() {

        // Needs a texture, since it reads the texture size. ration is width over height, which
        // matches the later comment where mWidth equals height times ration.
        final float ration = mTexture.size.aspectRatio();

        switch (mScaleType) {
            case FIT_XY:
                mUseTransfMatrix = false;
                mDX = mDY = 0;
                mWidth = v_size.width;
                mHeight = v_size.height;
                break;
            case CENTER_INSIDE:
                mUseTransfMatrix = true;

                // Example: a 200x100 view (2.0) and a square texture (1.0). The view is wider, so
                // the image is 100x100 with mDX = (200 - 100) / 2 = 50, centred with empty bands
                // left and right; the matrix stays identity.
                if (v_size.aspectRatio() > ration) {
                    // mWidth / ration = v_size.height
                    mWidth = (int) (v_size.height * ration);
                    mHeight = v_size.height;
                    mDX = (v_size.width - mWidth) / 2;
                    mDY = 0;
                } else {
                    mWidth = v_size.width;
                    mHeight = (int) (v_size.width / ration);
                    mDX = 0;
                    mDY = (v_size.height - mHeight) / 2;
                }

                Matrix.setIdentityM(transform, 0);
                break;

            case CENTER_CROP:
                mUseTransfMatrix = true;
                mDX = mDY = 0;
                mWidth = v_size.width;
                mHeight = v_size.height;

                if (v_size.aspectRatio() > ration) { //view wider than bitmap, need to translate on Y axis
                    // Example: a 200x100 view and a square texture. bitmap_v_width is 200, the
                    // height the image would need at full view width, so deltaH is 100, scaleY is
                    // 0.5 and the shift is 100 / 2 / 200 = 0.25. Texture y then maps to 0.5y +
                    // 0.25, so only the middle half is sampled.
                    float bitmap_v_width = v_size.width / ration;

                    float deltaH = bitmap_v_width - v_size.height;
                    float scaleY = (float) (v_size.height) / bitmap_v_width;

                    Matrix.setIdentityM(transform, 0);
                    Matrix.translateM(transform, 0, 0, deltaH / 2 / bitmap_v_width, 0.0f);
                    Matrix.scaleM(transform, 0, 1, scaleY, 1);
                } else {
                    // Mirror case for a view taller than the image: the x texture range is
                    // narrowed and centred in the same way.
                    float bitmap_v_width_x = v_size.height * ration;
                    float deltaW = bitmap_v_width_x - (float) v_size.width;
                    float scaleX = (float) v_size.width / bitmap_v_width_x;

                    Matrix.setIdentityM(transform, 0);
                    Matrix.translateM(transform, 0, deltaW / 2 / bitmap_v_width_x, 0.0f, 0.0f);
                    Matrix.scaleM(transform, 0, scaleX, 1, 1);
                }
                break;
            case FIT_START:
                break;
            case FIT_END:
                break;
        }
    }
}
