/*
 * Draws the beam on an OpenGL ES 2 surface and turns touches into edits of the shared
 * BeamState.nodes list. Touch pixels are mapped to a -1..1 range and rounded to a grid set by the
 * x_y_scale preference, or to hundredths once cursor.dirty is set. While node placement is open,
 * presses add nodes and moves reposition the newest one. After that, presses pick an existing
 * node, and moves update that node and report it to the listener until release.
 */
package com.bellemex.apps.beamcalculator_lite.arbitrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.bellemex.apps.beamcalculator_lite.R;

import java.util.regex.Pattern;

class ArbitraryGlView extends GLSurfaceView {
	Context context;
	ArbitraryActivity parent;
	SharedPreferences prefs;
	/**
	 * Singleton whose flags (hasFixedStart, hasRoller, hasLeftEnd, hasSpring, dirty) decide how
	 * each touch is handled.
	 */
	BeamState cursor = BeamState.getInstance();
	/**
	 * -1 until a press selects a node; release does not reset it.
	 */
	public int selectedIndex = -1;
	boolean dragging = false;

	PointChangeListener listener;
	
	public ArbitraryGlView(Context context, ArbitraryActivity parent, PointChangeListener listener) {
		super (context);
		this.context = context;
		this.parent = parent;

		setEGLContextClientVersion(2);
		setEGLConfigChooser(new EglConfigChooser());
		setRenderer(new BeamRenderer());
		// Frames are drawn only when requestRender is called, which the touch handler does after
		// each change.
		setRenderMode(RENDERMODE_WHEN_DIRTY);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
		
		this.listener = listener;
	}
	
	/**
	 * Snaps to a grid of 1/10 for scale "1" or 1/5 for scale "2"; e.g. scale "1", 0.37 →
	 * round(3.7) = 4 → 0.4.
	 */
	private float roundToScale(float input) {
		float max = 0;
		String factorString = prefs.getString("x_y_scale", "");
		if (factorString.equals("1")) max = 10f;	
		else if (factorString.equals("2")) max = 5f;

		return Math.round(input * max) / max;
	}
	
	private float touchX(MotionEvent event) {
		float max;
		if (cursor.dirty == false) {
			max = 0;
			String factorString = prefs.getString("x_y_scale", "");
			if (factorString.equals("1")) max = 10f;	
			else if (factorString.equals("2")) max = 5f;
		} else max = 100f;
		
		// Half-width is integer-divided, then pixels map to -1..1; e.g. width 800, x 600 → 600/400
		// - 1 = 0.5.
		float rawX = event.getX() / (getWidth() / 2) - 1;

		return Math.round(rawX * max) / max;
	}	
	private float touchY(MotionEvent event) {
		float max;
		if (cursor.dirty == false) {
			max = 0;
			String factorString = prefs.getString("x_y_scale", "");
			if (factorString.equals("1")) max = 10f;	
			else if (factorString.equals("2")) max = 5f;
		} else max = 100f;
		
		// Y is flipped so up is positive; e.g. height 800, y 200 → 1 - 200/400 = 0.5.
		float rawY = 1 - event.getY() / (getHeight() / 2);

		return Math.round(rawY * max) / max;
	}

	@Override 
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Keeps the view square so -1..1 spans equal distances on both axes; the width is also
		// stored in cursor.type.
		setMeasuredDimension(width, width);
		cursor.type = width;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {	
		case MotionEvent.ACTION_MOVE:
			
			float xi = touchX(event);
			float yi = touchY(event);
			// Accepts x ≤ 1 with y in (-1.2, 1], or x ≤ -1.2 with y ≤ -1; moves outside this are
			// ignored.
			boolean isOnScreen = (((xi <= 1 && yi <= 1) && ((xi <= 1) && !(yi <= -1.2f)) && ((xi <= 1) && !(yi <= -1.2f)))) || ((xi <= -1.2f) && (yi <= -1f));

			if (isOnScreen == true) {
				if (dragging == true) {
					// The listener gets the index before the node's position is overwritten.
					listener.onPointChange(selectedIndex);
					
					BeamState.nodes.get(selectedIndex).xPosition = touchX(event);
					BeamState.nodes.get(selectedIndex).yPosition = touchY(event);
				}
					// Move the node that this touch placed while node placement is still open
					if (!cursor.hasFixedStart && !cursor.hasRoller && !cursor.hasLeftEnd || 
							cursor.hasFixedStart && !cursor.hasFixedEnd && !cursor.hasLeftEnd ) {
						
						if (cursor.hasFixedStart) {
							cursor.hasRoller = true;
						}
						
						BeamState node = new BeamState();
						node.xPosition = touchX(event);
						node.yPosition = touchY(event);

						// At the point_limit resource the touch placed no node and set hasSpring,
						// so nothing is moved.
						if(!cursor.hasSpring) {
							// Replaces the node that the press appended, so dragging during
							// placement repositions it instead of adding more nodes.
							BeamState.nodes.set(BeamState.nodes.size() - 1, node);
							requestRender();
						} else {
							cursor.hasSpring = true;
						}

						requestRender();
					}

				requestRender();
			}
			break;

		case MotionEvent.ACTION_DOWN:
			if (!cursor.hasFixedStart && !cursor.hasRoller && !cursor.hasLeftEnd || 
					cursor.hasFixedStart && !cursor.hasFixedEnd && !cursor.hasLeftEnd ) {

				// Once a fixed start exists, each placement press also sets hasRoller.
				if (cursor.hasFixedStart) {
					cursor.hasRoller = true;				
				}

				BeamState node = new BeamState();
				node.xPosition = touchX(event);
				node.yPosition = touchY(event);

				// Nodes are appended only while the count is below point_limit.
				if(BeamState.nodes.size() < getResources().getInteger(R.integer.point_limit)) {
					BeamState.nodes.add(node);
					requestRender();
				} else {
					cursor.hasSpring = true;
				}

				requestRender();

			} else if (cursor.hasLeftEnd == true) {
				// Select the node under the touch point for dragging
				Pattern wholeMatcher = Pattern.compile("^-?([0-1]{1,1})?$");
				Pattern fractionMatcher = Pattern.compile("^-?(([0-1]{1,1})?\\.[0-0]{1,1})?$");
				
				// The first matching node wins, because the loop breaks on a hit.
				for (int i = 0; i < BeamState.nodes.size(); i++) {
					String nodeXRaw = BeamState.nodes.get(i).xPosition + "";
					String nodeYRaw = BeamState.nodes.get(i).yPosition + "";
					
					// Unless both coordinates pass both patterns, touch and node are compared
					// after roundToScale; e.g. with scale "1", a node at 0.28 and a touch at 0.3
					// both become 0.3.
					if (!wholeMatcher.matcher(nodeXRaw).matches() || !wholeMatcher.matcher(nodeYRaw).matches() || 
							!fractionMatcher.matcher(nodeXRaw).matches() || !fractionMatcher.matcher(nodeYRaw).matches()) {
						float nodeX = roundToScale(BeamState.nodes.get(i).xPosition);
						float nodeY = roundToScale(BeamState.nodes.get(i).yPosition);

						if (roundToScale(touchX(event)) == nodeX && roundToScale(touchY(event)) == nodeY) {
							selectedIndex = i;
							dragging = true;
							break;
						}
					} else {
						if (touchX(event) == BeamState.nodes.get(i).xPosition && touchY(event) == BeamState.nodes.get(i).yPosition) {
							selectedIndex = i;
							dragging = true;
							break;
						}
					}
				}
			}
			break;
			
		case MotionEvent.ACTION_UP:
			dragging = false;
			break;
			
		default:
			break;
		}
	
		// Every event is consumed so that move and up events keep arriving after the down.
		return true;
	}
	
}
