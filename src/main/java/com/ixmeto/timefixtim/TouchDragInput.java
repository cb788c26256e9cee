package com.ixmeto.timefixtim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;

/**
 * Turns drags into a camera velocity and pinches into zoom flags. GameScreen reads the public
 * fields each frame, then reset() clears them.
 */
public class TouchDragInput implements GestureDetector.GestureListener {

	public boolean dragged = false;
    public boolean pinching = false;
    public float scale = 0f;
	public float panX = 0f;
	private float zoomThresholdLow = 0.997f;
	private float zoomThresholdHigh = 1.003f;
	public float velocityX = 0f;
	public float velocityY = 0f;
	private float lastX = 0f;
	private float lastY = 0f;
	public float maxSpeed = 400.6f;
	public float decayRate = .00007f;
	private int sensitivityX = 0;
	private int sensitivityY = 0;
	private float lastDistance;
	public boolean tapped = false;
	public boolean zoomedIn = false;
	public boolean zoomedOut = false;
	public boolean touched = false;
	
	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		
		touched = true;
		
		// While tapped is set, a new touch does not move the drag origin until reset() clears
		// tapped.
		if (!tapped) {
			lastX = x;
			lastY = y;
		}
		return true;
	}
	
	@Override
	public boolean tap(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float x, float y, int amount) {
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		dragged = true;
		
		if (!pinching) {
		    //drag camera
		    float xdir = x - lastX;
		    float ydir = y - lastY;
		    
		    // to get the direction.
			float xdirSign = Math.signum(xdir);
			float ydirSign = Math.signum(ydir);
			xdir = Math.abs(xdir);
			ydir = Math.abs(ydir);
			
			  // sensitivityX and sensitivityY are 0 until setViewport runs, which
			  // resize(int, int) calls with the screen size.
			  velocityX = ProgressMath.clampedRatio(0f, xdir,
		                sensitivityX) * maxSpeed;

			  velocityY = ProgressMath.clampedRatio(0f, ydir,
		                sensitivityY) * maxSpeed;
			  
			velocityX *= xdirSign;
			velocityY *= ydirSign;
			
			// Only X is negated; Y keeps the sign of the finger movement.
			velocityX *= -1.0f;
			
			lastX = x;
			lastY = y;
		}

		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		tapped = true;
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		// The ±0.3% band ignores jitter: with lastDistance 200, distance must go below 199.4 or
		// above 200.6. lastDistance starts at 0, so the first positive distance sets zoomedIn.
		if (distance < lastDistance*zoomThresholdLow)
		{
			zoomedOut = true;
		}
		else if (distance > lastDistance*zoomThresholdHigh)
		{
			zoomedIn = true;
		}
		lastDistance = distance;
		// scale holds the raw pinch distance; GameScreen multiplies it by decayRate, e.g. 300 ×
		// 0.00007 = 0.021 per frame.
		this.scale = distance;
		pinching = true;
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
			Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public void pinchStop() {
	}

	public void reset()
	{
		dragged = false;
		tapped = false;
		velocityX = 0f;
		velocityY = 0f;
		zoomedIn = false;
		zoomedOut = false;
		
		// keep the pinch state while a finger is still down
		if (!Gdx.input.isTouched())
		{	
		// Clearing this only when no finger is down stops drag events in the middle of a pinch
		// from panning the camera.
		pinching = false;
		}			
	}
	
	public void setViewport(int i, int j) {
		this.sensitivityX = i;
		this.sensitivityY = j;
	}
}
