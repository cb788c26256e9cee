package com.ixmeto.timefixtim;

import com.badlogic.gdx.f.a.b.a;
import com.badlogic.gdx.f.a.b.i;
import com.badlogic.gdx.f.a.b.j;
import com.badlogic.gdx.f.a.b_2;

/**
 * Rotate and close buttons for the selected block; each joins uiStage and is positioned by its own
 * action every call.
 */
class ButtonPanel extends b_2 {
	final LevelHud owner;
	a rotateButton;

	a closeButton;

	public ButtonPanel(LevelHud owner) {
		this.owner = owner;
		rotateButton = createRotateButton();
		closeButton = createCloseButton();
	}

	/**
	 * Button to adjust the rotation of the currently selected block
	 */
	private a createRotateButton() {
		j buttonStyle = new j();
		buttonStyle.s = owner.skin.a(
				"fontMainMenu");
		buttonStyle.a = owner.skin.e("buttonRotate");
		buttonStyle.b = owner.skin.e("buttonRotate");
		i button = new i("", buttonStyle);
		button.a(0f, 0f, 96f, 96f);
		button.a(new NoOpAction(this));
		// A press stores the body's base angle; the drag then sets angle to base plus an offset.
		button.a(new DragStartListener(this));
		button.a(new SliderDragListener(this));
		owner.uiStage.b(button);
		button.a(new LabelFollowAction(this, button));
		return button;
	}

	/**
	 * Button to discard the selected block and clear the selection
	 */
	private a createCloseButton() {
		j buttonStyle = new j();
		buttonStyle.s = owner.skin.a(
				"fontSpecialCharacters");
		buttonStyle.a = owner.skin.e("buttonDarkPatchMini");
		buttonStyle.b = owner.skin.e("buttonDarkPatchMini");
		buttonStyle.m = owner.skin.e("test");
		buttonStyle.n = owner.skin.e("test");
		buttonStyle.o = owner.skin.e("test");
		// The close button's 32 width enters the edge-flip offset in LabelOffsetFollowAction.
		i button = new i("X", buttonStyle);
		button.a(0f, 0f, 32f, 32f);
		button.a(new DeselectListener(this));
		owner.uiStage.b(button);
		button.a(new LabelOffsetFollowAction(this, button));
		return button;
	}
}
