/*
 * Keeps one android.graphics.Canvas and retargets it between bitmaps: updateCanvasSize binds it to
 * the surface's back buffer at each frame start, and pushRenderTargetTexture and
 * popRenderTargetTexture nest texture targets, saving the previous bitmap and transformation as a
 * pair. The transformation, target and blend stacks form the state each draw reads. Every draw
 * saves the canvas, concatenates the current matrix, paints with a new Paint carrying the current
 * blend mode, then restores. Draws are skipped while no target bitmap is bound.
 */
package com.taobao.lego.base.canvas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.Matrix;
import android.view.animation.Transformation;

import com.taobao.lego.base.BlendFunc;
import com.taobao.lego.base.IRSize;
import com.taobao.lego.base.context.IREGLContext;
import com.taobao.lego.base.program.IRProgram;
import com.taobao.lego.base.texture.IREmptyTexture;
import com.taobao.lego.base.texture.IRTexture;
import com.taobao.lego.shader.IFrameShaderDescribe;
import com.taobao.lego.shader.canvas.CanvasCircleShaderDescrible;
import com.taobao.lego.shader.canvas.CanvasShapeShaderDescrible;
import com.taobao.lego.shader.shape.CornerShaderDescrible;
import com.taobao.lego.shader.shape.RectangleShaderDescrible;

import java.util.ArrayDeque;
import java.util.HashMap;

/**
 * Draws the lego view tree on android.graphics.Canvas: into the back buffer of the context's
 * current surface, or into a texture pushed as render target. Draws go through the current
 * transformation (matrix and alpha) and blend function. The shape programs the views use are
 * built in; others are put by the decor view when a view binds them.
 */
public class IRCanvas {

    /**
     * The same IRSize object is updated in place at each frame start, so anyone holding it sees
     * the new surface size.
     */
    public final IRSize<Integer> size = new IRSize<>(0, 0);

    private IREGLContext mContext;

    /**
     * Keyed by describe name; putProgram with an existing name replaces the earlier program.
     */
    private final HashMap<String, IRProgram> mPrograms = new HashMap<>();

    /**
     * One canvas serves every target; only its bitmap changes.
     */
    private final Canvas mCanvas = new Canvas();

    /**
     * The bitmap now drawn into; while it is null every draw returns early.
     */
    private Bitmap mTarget;

    private Transformation mTransformation = new Transformation();

    /**
     * pushTransform stores the current object and continues on a copy, so popTransform brings back
     * the exact state from before the push.
     */
    private final ArrayDeque<Transformation> mTransformStack = new ArrayDeque<>();

    /**
     * Each entry is {previous target bitmap, previous transformation}.
     */
    private final ArrayDeque<Object[]> mTargetStack = new ArrayDeque<>();

    private BlendFunc mBlendFunc = BlendFunc.NORMAL;

    private final ArrayDeque<BlendFunc> mBlendStack = new ArrayDeque<>();

    private final float[] mTexCoord = new float[8];

    /**
     * The built-in programs are attached at once and registered under their describe names;
     * drawCircle and drawLine look theirs up by class name, which matches the default describe
     * name.
     */
    public IRCanvas() {
        IFrameShaderDescribe[] builtIn = {new RectangleShaderDescrible(), new CornerShaderDescrible(),
                new CanvasCircleShaderDescrible(), new CanvasShapeShaderDescrible()};
        for (IFrameShaderDescribe describe : builtIn) {
            IRProgram program = new IRProgram(describe);
            program.attach();
            putProgram(describe.getDescirbeName(), program);
        }
    }

    public void setContext(IREGLContext context) {
        mContext = context;
    }

    /**
     * Sizes the canvas to the current surface and starts a frame on it: identity transformation,
     * no pushed render target.
     */
    public void updateCanvasSize(IRSize<Integer> surfaceSize) {
        size.width = surfaceSize.width;
        size.height = surfaceSize.height;
        // With no context, no current surface or a non-positive size, obtainSurfaceBuffer gives
        // null and the whole frame's draws are skipped.
        mTarget = mContext == null ? null : mContext.obtainSurfaceBuffer(size.width, size.height);
        if (mTarget != null) {
            // The back buffer is reused across frames while the size holds, so it is cleared to
            // transparent first.
            mTarget.eraseColor(0);
            mCanvas.setBitmap(mTarget);
        }
        // Transforms and texture targets left over from an unbalanced previous frame are dropped
        // here.
        mTransformation = new Transformation();
        mTransformStack.clear();
        mTargetStack.clear();
    }

    public IRProgram getProgram(String name) {
        return mPrograms.get(name);
    }

    public void putProgram(String name, IRProgram program) {
        mPrograms.put(name, program);
    }

    public Transformation getTransformation() {
        return mTransformation;
    }

    public void pushTransform() {
        Transformation copy = new Transformation();
        copy.set(mTransformation);
        mTransformStack.push(mTransformation);
        mTransformation = copy;
    }

    /**
     * Pops beyond the pushes are ignored and keep the current transformation.
     */
    public void popTransform() {
        if (!mTransformStack.isEmpty()) {
            mTransformation = mTransformStack.pop();
        }
    }

    /**
     * Draws into the texture (cleared, in its own coordinates) until popRenderTargetTexture.
     */
    public void pushRenderTargetTexture(IREmptyTexture texture) {
        // Saved before switching so the pop restores both the outer bitmap and the transformation
        // in force outside.
        mTargetStack.push(new Object[]{mTarget, mTransformation});
        if (!texture.isAttached()) {
            texture.attach();
        }
        // The texture's bitmap follows its current size; for an empty size it is null and draws
        // are skipped until the pop.
        mTarget = texture.ensureSize();
        if (mTarget != null) {
            mTarget.eraseColor(0);
            mCanvas.setBitmap(mTarget);
        }
        // Draws into the texture start from identity, in its own coordinates, not under the outer
        // matrix.
        mTransformation = new Transformation();
    }

    public void popRenderTargetTexture() {
        if (mTargetStack.isEmpty()) {
            return;
        }
        Object[] previous = mTargetStack.pop();
        mTarget = (Bitmap) previous[0];
        mTransformation = (Transformation) previous[1];
        // A null saved target leaves the canvas bitmap as it is; mTarget being null still blocks
        // draws.
        if (mTarget != null) {
            mCanvas.setBitmap(mTarget);
        }
    }

    public void setBlendFunc(BlendFunc blendFunc) {
        mBlendStack.push(mBlendFunc);
        mBlendFunc = blendFunc;
    }

    public void restoreBlendFunc() {
        // A restore without a matching set falls back to NORMAL.
        mBlendFunc = mBlendStack.isEmpty() ? BlendFunc.NORMAL : mBlendStack.pop();
    }

    public void drawTexture(float x, float y, float width, float height, IRTexture texture) {
        drawTexture(x, y, width, height, 0, texture);
    }

    public void drawTexture(float x, float y, float width, float height, int flipType, IRTexture texture) {
        drawTexture(x, y, width, height, null, flipType, texture);
    }

    /**
     * transform maps the quad's texture coordinates (0..1) into the texture, e.g. to crop it.
     */
    public void drawTexture(float x, float y, float width, float height, float[] transform, int flipType, IRTexture texture) {
        drawTexturesWithProgramAndTransformMatrix(null, x, y, width, height, transform, flipType, texture);
    }

    public void drawTexturesWithProgram(IRProgram program, float x, float y, float width, float height, int flipType, IRTexture... textures) {
        drawTexturesWithProgramAndTransformMatrix(program, x, y, width, height, null, flipType, textures);
    }

    public void drawTexturesWithProgramAndTransformMatrix(IRProgram program, float x, float y, float width, float height,
                                                          float[] transform, int flipType, IRTexture... textures) {
        if (mTarget == null || width <= 0 || height <= 0) {
            return;
        }
        // Only textures[0] supplies pixels to the describe or to the plain bitmap draw.
        IRTexture texture = textures != null && textures.length > 0 ? textures[0] : null;
        // A detached texture gives null, so nothing is drawn unless a program's describe paints
        // without a source.
        Bitmap source = texture == null ? null : texture.getBitmap();
        // A null src rectangle makes drawBitmap use the whole bitmap.
        Rect src = source == null ? null : sourceRect(source, transform);
        IFrameShaderDescribe describe = program == null ? null : program.getProgramDescribe();
        mCanvas.save();
        // Concatenated after save, so the matrix affects only this draw and is undone by restore.
        mCanvas.concat(mTransformation.getMatrix());
        if (flipType == 1) {
            // mirrored left to right about the quad's centre
            mCanvas.scale(-1, 1, x + width / 2, y + height / 2);
        }
        RectF dst = new RectF(x, y, x + width, y + height);
        Paint paint = newPaint();
        // A program's describe takes over the painting; without one the source bitmap is drawn
        // straight into dst.
        if (describe != null) {
            describe.onDraw(mCanvas, dst, paint, source, src);
        } else if (source != null && !source.isRecycled()) {
            mCanvas.drawBitmap(source, src, dst, paint);
        }
        mCanvas.restore();
    }

    public void drawCircle(float cx, float cy, float radius, int flipType, Paint paint) {
        if (mTarget == null || radius <= 0) {
            return;
        }
        // Relies on the constructor having registered the circle program.
        IRProgram program = getProgram(CanvasCircleShaderDescrible.class.getName());
        CanvasCircleShaderDescrible describe = (CanvasCircleShaderDescrible) program.getProgramDescribe();
        Paint p = newPaint(paint);
        // When the describe has a colour, it replaces the paint's colour and its alpha is scaled
        // by the transformation alpha, e.g. colour alpha 200 at transformation alpha 0.5 gives
        // 100; otherwise the caller's paint is used without that scaling.
        if (describe.getColor() != null) {
            p.setColor(describe.getColor().toArgb());
            p.setAlpha(Math.round(p.getAlpha() * mTransformation.getAlpha()));
        }
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        mCanvas.save();
        mCanvas.concat(mTransformation.getMatrix());
        int type = (int) describe.getType();
        // Types 2 to 5 pick a start angle; type 3 starts at 270 degrees and sweeps 90 clockwise,
        // the top-right quarter, drawn as an arc without a wedge to the centre. Any other type
        // draws the full oval.
        if (type >= 2 && type <= 5) {
            // top-left, top-right, bottom-left, bottom-right quarter
            float[] starts = {180, 270, 90, 0};
            mCanvas.drawArc(oval, starts[type - 2], 90, false, p);
        } else {
            mCanvas.drawOval(oval, p);
        }
        mCanvas.restore();
    }

    public void drawLine(float startX, float startY, float stopX, float stopY, int flipType, Paint paint) {
        if (mTarget == null) {
            return;
        }
        // Like drawCircle, relies on the built-in shape program and takes its colour the same way.
        IRProgram program = getProgram(CanvasShapeShaderDescrible.class.getName());
        CanvasShapeShaderDescrible describe = (CanvasShapeShaderDescrible) program.getProgramDescribe();
        Paint p = newPaint(paint);
        if (describe.getColor() != null) {
            p.setColor(describe.getColor().toArgb());
            p.setAlpha(Math.round(p.getAlpha() * mTransformation.getAlpha()));
        }
        mCanvas.save();
        mCanvas.concat(mTransformation.getMatrix());
        mCanvas.drawLine(startX, startY, stopX, stopY, p);
        mCanvas.restore();
    }

    private Paint newPaint() {
        // Filtering smooths scaled bitmaps; transformation alpha 0.5 gives paint alpha
        // round(127.5) = 128.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(Math.round(255 * mTransformation.getAlpha()));
        paint.setXfermode(new PorterDuffXfermode(mBlendFunc.mode));
        return paint;
    }

    private Paint newPaint(Paint base) {
        // Copying the caller's paint keeps it free of the blend mode set here.
        Paint paint = base == null ? new Paint(Paint.ANTI_ALIAS_FLAG) : new Paint(base);
        paint.setXfermode(new PorterDuffXfermode(mBlendFunc.mode));
        return paint;
    }

    /**
     * The part of the source the quad shows: the texture coordinates of the quad's corners through
     * the transform, as a pixel rectangle.
     */
    private Rect sourceRect(Bitmap source, float[] transform) {
        // No transform means the whole source, shown as a null src.
        if (transform == null) {
            return null;
        }
        float minU = Float.MAX_VALUE, minV = Float.MAX_VALUE, maxU = -Float.MAX_VALUE, maxV = -Float.MAX_VALUE;
        float[] in = new float[4];
        // i walks the unit square's corners (0,0), (1,0), (0,1), (1,1) as homogeneous points (u,
        // v, 0, 1).
        for (int i = 0; i < 4; i++) {
            in[0] = i % 2;
            in[1] = i / 2;
            in[2] = 0;
            in[3] = 1;
            // transform is a 4x4 column-major matrix, as android.opengl.Matrix expects.
            Matrix.multiplyMV(mTexCoord, 0, transform, 0, in, 0);
            minU = Math.min(minU, mTexCoord[0]);
            maxU = Math.max(maxU, mTexCoord[0]);
            minV = Math.min(minV, mTexCoord[1]);
            maxV = Math.max(maxV, mTexCoord[1]);
        }
        int w = source.getWidth();
        int h = source.getHeight();
        // Corners are clamped to 0..1 and scaled to pixels, e.g. a transform halving u on a
        // 200-wide source gives u from 0 to 0.5, so left 0 and right 100.
        Rect src = new Rect(Math.round(clamp(minU) * w), Math.round(clamp(minV) * h),
                Math.round(clamp(maxU) * w), Math.round(clamp(maxV) * h));
        // If the transform collapses a side, the empty rectangle falls back to the whole source.
        return src.isEmpty() ? null : src;
    }

    private static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }
}
