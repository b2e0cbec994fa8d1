/*
 * Shows frames from a producer, such as a camera or decoder, through an external OES texture. On
 * attach, if no texture exists yet, it creates one, wraps it in a SurfaceTexture and hands that to
 * the MediaStateObserver, which feeds it frames. The first changed layout copies the
 * SurfaceTexture transform into two matrices, one per camera facing, and adds a rotation in camera
 * mode. Each draw latches the newest frame and draws it with the chosen matrix, combined with the
 * crop matrix when one is in use, through a registered shader program if one is set.
 */
package com.taobao.lego.virtualview.view;

import android.graphics.SurfaceTexture;
import android.opengl.Matrix;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.taobao.lego.base.IRSize;
import com.taobao.lego.base.canvas.IRCanvas;
import com.taobao.lego.base.texture.IROESTexture;
import com.taobao.lego.base.texture.IRTexture;

public class IRMediaView extends IRCustomView {

    public IRMediaView(int type, MediaStateObserver mediaStateObserver) {
        super();
        mObserver = mediaStateObserver;
        Matrix.setIdentityM(transform, 0);
        mType = type;
    }

    private int mType;

    public void setType(int type) {
        if (mType == type) {
            return;
        }
        mType = type;
        // Switching to camera appends a 270 degree rotation and a -1 x shift to the main matrix,
        // and 90 degrees with a -1 y shift to the facing one, as onLayout does. Switching back
        // appends the inverse steps in reverse order, so the net adjustment returns to none. Calls
        // with the same type return early, so the steps are never stacked twice.
        if (type == TYPE_CAMERA) {
            Matrix.rotateM(s_transform, 0, 270, 0, 0, 1);
            Matrix.translateM(s_transform, 0, -1.0f, 0, 0);
            Matrix.rotateM(s_transform_facing, 0, 90, 0, 0, 1);
            Matrix.translateM(s_transform_facing, 0, 0.0f, -1.0f, 0);
        } else {
            Matrix.translateM(s_transform, 0, 1.0f, 0, 0);
            Matrix.rotateM(s_transform, 0, -270, 0, 0, 1);
            Matrix.translateM(s_transform_facing, 0, 0.0f, 1.0f, 0);
            Matrix.rotateM(s_transform_facing, 0, -90, 0, 0, 1);
        }
    }

    public int getType() {
        return mType;
    }

    // GL_TEXTURE_EXTERNAL_OES texture backing the SurfaceTexture
    private IROESTexture mTexture;
    private SurfaceTexture mSurfaceTexture;
    private int mDX;
    private int mDY;
    private int mWidth;
    private int mHeight;
    private boolean mUseTransfMatrix = false;
    private final float[] transform = new float[16];
    private MediaStateObserver mObserver;
    private final float[] s_transform = new float[16];
    private final float[] s_transform_facing = new float[16];
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_OTHER = 2;
    /**
     * Scratch output of onDraw, rebuilt every frame from the selected matrix and the crop
     * transform.
     */
    float[] tras = new float[16];
    /**
     * Set once the SurfaceTexture matrices have been captured, so later layouts neither overwrite
     * them nor add the camera rotation again.
     */
    private boolean atted = false;
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_XY;

    private final IRSize<Integer> mMediaSize = new IRSize<>(0, 0);

    public void updateSize(int width, int height) {
        mMediaSize.width = width;
        mMediaSize.height = height;
        // Recomputes only once the view has a nonzero size, since the crop maths divides by
        // amounts derived from it.
        if (v_size.width != 0 && v_size.height != 0) {
            calcImageTransform();
        }
    }

    public IROESTexture getTexture() {
        return mTexture;
    }

    /**
     * Returns the live array, not a copy, so callers see later changes made by setType and
     * onLayout.
     */
    public float[] getTransform() {
        return s_transform;
    }

    public IRSize<Integer> getMediaSize() {
        return mMediaSize;
    }

    public final void setScaleType(ImageView.ScaleType type) {
        mScaleType = type;
    }

    private int mFacing = 1;

    public void setCameraFacing(int facing) {
        mFacing = facing;
        // Facing 0 sets flip type 1 and any other value sets flip type 0; separately, onDraw uses
        // the main matrix only for facing 1 and the facing matrix otherwise.
        if (facing == 0) {
            mViewNode.setFlipType(1);
        } else {
            mViewNode.setFlipType(0);
        }
    }

    public interface MediaStateObserver {
        void onSurfaceTextureRdy(SurfaceTexture surfaceTexture);
    }

    public void resetSurfaceTexture() {
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
        }
        // Needs mTexture, so it works only after attach. The new SurfaceTexture reuses the same GL
        // texture name and is passed to the observer again.
        mSurfaceTexture = new SurfaceTexture(mTexture.getName());
        if (mObserver != null) {
            mObserver.onSurfaceTextureRdy(mSurfaceTexture);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && mTexture != null) {
            if (!atted) {
                // Both matrices start from the SurfaceTexture's own transform; camera mode then
                // rotates each of them for its facing.
                mSurfaceTexture.getTransformMatrix(s_transform);
                mSurfaceTexture.getTransformMatrix(s_transform_facing);
                if (mType == TYPE_CAMERA) {
                    Matrix.rotateM(s_transform, 0, 270, 0, 0, 1);
                    Matrix.translateM(s_transform, 0, -1.0f, 0, 0);
                    Matrix.rotateM(s_transform_facing, 0, 90, 0, 0, 1);
                    Matrix.translateM(s_transform_facing, 0, 0.0f, -1.0f, 0);
                }
                atted = true;
            }
            // Runs on every changed layout, because the crop depends on the view size.
            calcImageTransform();
        }
    }

    @Override
    protected void onDraw(IRCanvas canvas, String tag, long drawingTime, boolean isAnimation) {
        super.onDraw(canvas, tag, drawingTime, isAnimation);
        if (mUseTransfMatrix) {
            if (mFacing == 1) {
                // tras is the selected matrix times the crop matrix, so texture coordinates are
                // narrowed first and then mapped by the SurfaceTexture transform.
                Matrix.multiplyMM(tras, 0, s_transform, 0, transform, 0);
            } else {
                Matrix.multiplyMM(tras, 0, s_transform_facing, 0, transform, 0);
            }
        } else {
            System.arraycopy(mFacing == 1 ? s_transform : s_transform_facing, 0, tras, 0, 16);
        }
        try {
            // Latches the newest producer frame into the OES texture before drawing, so the draw
            // samples the current frame.
            mSurfaceTexture.updateTexImage();
            //外部使用了registerShader, 使用注册的Shader进行绘制
            if (getRegisterShaderProgram() != null) {
                canvas.drawTexturesWithProgramAndTransformMatrix(getRegisterShaderProgram(),mDX,mDY,mWidth,mHeight,tras,getFlipType(),mTexture);
            } else {
                canvas.drawTexture(mDX, mDY, mWidth, mHeight, tras, getFlipType(), mTexture);
            }
        } catch (IllegalStateException e) {
          e.printStackTrace();
        } catch (RuntimeException e1) {
            throw new RuntimeException( "error;", e1);
        }
    }

    @Override
    protected void onDrawTexture(IRCanvas canvas, IRTexture texture) {
        /*
         * in case of flip type 2, flip the texture vertically before drawing
         */
        canvas.pushTransform();
        // Flip type 2 mirrors vertically: y is scaled by -1 and then shifted by the height, so y =
        // 0 maps to the height and the height maps to 0.
        if (getFlipType() == 2) {
            Transformation trans = canvas.getTransformation();
            mTempTransformation.getMatrix().setScale(1,-1);
            mTempTransformation.getMatrix().postTranslate(0,v_size.height);
            trans.compose(mTempTransformation);
        }
        canvas.drawTexture(v_bounds.left, v_bounds.top, v_size.width, v_size.height, getFlipType(), texture);
        // Popping the transform pushed above keeps the flip local to this draw.
        canvas.popTransform();
    }

    private Transformation mTempTransformation = new Transformation();

    @Override
    protected void onAttachedToSurface() {
        super.onAttachedToSurface();

        // The texture and SurfaceTexture are created once; later attaches keep them and do not
        // notify the observer again.
        if (mTexture == null) {
            mTexture = new IROESTexture();
            requestAttachToGL(mTexture);
            mSurfaceTexture = new SurfaceTexture(mTexture.getName());
            if (mObserver != null) {
                mObserver.onSurfaceTextureRdy(mSurfaceTexture);
            }
        }
    }

    @Override
    protected void onDetachedFromSurface() {
        super.onDetachedFromSurface();
    }

    private SurfaceTexture.OnFrameAvailableListener onFrameAvailableListener = new SurfaceTexture.OnFrameAvailableListener() {
        @Override
        public void onFrameAvailable(SurfaceTexture surfaceTexture) {
             invalidate();
        }
    };

    private void calcImageTransform() {

        // ration is the media width over height from updateSize. CENTER_INSIDE here only places a
        // smaller rectangle and leaves mUseTransfMatrix false, so onDraw uses the plain selected
        // matrix.
        final float ration = mMediaSize.aspectRatio();

        switch (mScaleType) {
            case FIT_XY:
                mUseTransfMatrix = false;
                mDX = mDY = 0;
                mWidth = v_size.width;
                mHeight = v_size.height;
                break;
            case CENTER_INSIDE:
                mUseTransfMatrix = false;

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

                break;

            case CENTER_CROP:
                mUseTransfMatrix = true;
                mDX = mDY = 0;
                mWidth = v_size.width;
                mHeight = v_size.height;

                if (v_size.aspectRatio() > ration) { //view wider than bitmap, need to translate on Y axis
                    float bitmap_v_width = v_size.width / ration;

                    float deltaH = bitmap_v_width - v_size.height;
                    float scaleY = (float) (v_size.height) / bitmap_v_width;

                    Matrix.setIdentityM(transform, 0);
                    Matrix.translateM(transform, 0, 0, deltaH / 2 / bitmap_v_width, 0.0f);
                    Matrix.scaleM(transform, 0, 1, scaleY, 1);
                } else {
                    // Example for a tall view: a 100x200 view (0.5) and square media give
                    // bitmap_v_width_x 200, deltaW 100, scaleX 0.5 and a shift of 0.25. Texture x
                    // then maps to 0.5x + 0.25, so the centre half of each row is shown.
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
