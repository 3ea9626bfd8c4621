/*
 * Draws a white anti-aliased circle with a light gray drop shadow and centers an optional bitmap
 * over it at the bitmap's own size. The bitmap comes either from the Image attribute or from
 * setImage, and sharedBitmap records which source supplied it so that setImage recycles only
 * bitmaps it was given.
 */
package com.obmedor.arecycle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.obmedor.arecycle.R;

public class CircleShadowImage extends View {
	private int viewWidth;
	private int viewHeight;
	private Paint paint;
	private Bitmap bitmap;
	private int bitmapHeight;
	private Rect destRect;
	private int bitmapWidth;
	private boolean hasImage=false;
	// The Image attribute's bitmap belongs to the shared resource cache and is never recycled.
	private boolean sharedBitmap=false;

	public CircleShadowImage(Context context) {
		this(context,null);
	}

	public CircleShadowImage(Context context, AttributeSet attrs) {
		this(context,attrs,0);
	}

	public CircleShadowImage(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		destRect=null;
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		int color=0xffe7e7e7;
		// The shadow has a blur radius of 3 and is offset 5 px downward, in a light gray.
		paint.setShadowLayer(3, 0, 5, color);
		// the shadow layer needs software rendering
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		TypedArray arr=context.obtainStyledAttributes(attrs, R.styleable.CircleShadowImage,defStyle,0);
		Drawable drawable=arr.getDrawable(R.styleable.CircleShadowImage_Image);
		if(drawable!=null){
			hasImage=true;
		}
		if(hasImage){
			// The cast requires the Image attribute to resolve to a BitmapDrawable.
			bitmap=((BitmapDrawable)drawable).getBitmap();
			sharedBitmap=true;
		}
		arr.recycle();	
		destRect=new Rect();
	}
	

	@Override
	public void onDraw(Canvas canvas) {
		viewWidth = getWidth();
		viewHeight = getHeight();
		// The radius depends only on the height, so a 100x100 view gets a circle of radius 45 at
		// (50, 50), and a wide view does not get a wider circle.
		canvas.drawCircle(viewWidth / 2, viewHeight / 2,
				viewHeight / 2-5, paint);
		if(hasImage){
			bitmapWidth=bitmap.getWidth();
			bitmapHeight=bitmap.getHeight();
			// Integer halving can lose a pixel: a 31-px-wide bitmap in a 100-px view gets 35..65,
			// a 30-px rectangle, so it is scaled slightly to fit.
			destRect.set(viewWidth/2-bitmapWidth/2, viewHeight/2-bitmapHeight/2, viewWidth/2+bitmapWidth/2, viewHeight/2+bitmapHeight/2);
			canvas.drawBitmap(bitmap, null, destRect, null);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	/**
	 * The previous bitmap is recycled, unless it came from the Image attribute, so callers must not
	 * use it afterwards; passing null removes the image.
	 */
	public void setImage(Bitmap source){
		if(bitmap!=null && !sharedBitmap){
			bitmap.recycle();
		}
		// From here on the current bitmap counts as owned by this view, so the next setImage call
		// recycles it.
		sharedBitmap=false;
		bitmap=source;
		hasImage=bitmap!=null;
		invalidate();
	}
}
