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
    public float pinchDistance = 0f;
	public float panX = 0f;
	private float zoomThresholdLow = 0.997f;
	private float zoomThresholdHigh = 1.003f;
	public float velocityX = 0f;
	public float velocityY = 0f;
	private float lastX = 0f;
	private float lastY = 0f;
	public float maxSpeed = 400.6f;
	public float zoomRate = .00007f;
	private int viewportWidth = 0;
	private int viewportHeight = 0;
	private float lastDistance;
	public boolean panStopped = false;
	public boolean zoomedIn = false;
	public boolean zoomedOut = false;
	public boolean touched = false;
	
	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		
		touched = true;
		
		// While panStopped is set, a new touch does not move the drag origin until reset() clears
		// panStopped.
		if (!panStopped) {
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
			
			  // viewportWidth and viewportHeight are 0 until setViewport runs, which
			  // resize(int, int) calls with the screen size.
			  velocityX = ProgressMath.clampedRatio(0f, xdir,
		                viewportWidth) * maxSpeed;

			  velocityY = ProgressMath.clampedRatio(0f, ydir,
		                viewportHeight) * maxSpeed;
			  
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
		panStopped = true;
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
		// pinchDistance holds the raw pinch distance; GameScreen multiplies it by zoomRate, e.g. 300 ×
		// 0.00007 = 0.021 per frame.
		this.pinchDistance = distance;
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
		panStopped = false;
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
		this.viewportWidth = i;
		this.viewportHeight = j;
	}
}
