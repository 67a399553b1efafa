package b.b.a.a.z;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import b.b.a.a.f0.j;

/**
 * Stand-in for the renamed Material border drawable: a ring of width h around the oval, shaded
 * from top to end through the colours i (top outer), j (top inner), the tint, k (end inner) and
 * l (end outer). b is its stroke paint; n marks the shading for a rebuild.
 */
public class a_2 extends Drawable {
    public final Paint b = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float h;
    public int i;
    public int j;
    public int k;
    public int l;
    public boolean n = true;
    int tint;

    public a_2(j shape) {
        b.setStyle(Paint.Style.STROKE);
    }

    /** Sets the tint the ring blends through, in the drawable's current state. */
    public void b(ColorStateList tintList) {
        if (tintList != null) {
            tint = tintList.getColorForState(getState(), tint);
        }
        n = true;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        RectF oval = new RectF(getBounds());
        if (n) {
            b.setShader(new LinearGradient(0, oval.top, 0, oval.bottom,
                    new int[]{i, j, tint, k, l}, null, Shader.TileMode.CLAMP));
            n = false;
        }
        float inset = b.getStrokeWidth() / 2;
        oval.inset(inset, inset);
        canvas.drawOval(oval, b);
    }

    @Override
    public void setAlpha(int alpha) {
        b.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        b.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
