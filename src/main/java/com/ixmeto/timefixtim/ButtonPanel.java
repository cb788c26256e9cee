/*
 * Builds the two buttons that float beside the selected block: a 96 by 96 rotate handle and a 32
 * by 32 close button marked "X". Both create methods read owner.skin and add their button straight
 * to owner.uiStage, so owner must be assigned before they run. Each button gets a per-frame follow
 * action that places it from the block's projected position or hides it. Its listeners either turn
 * the block (DragStartListener then SliderDragListener) or discard it (DeselectListener).
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;

class ButtonPanel extends Actor {
	final LevelHud owner;
	Button rotateButton;

	Button closeButton;

	public ButtonPanel(LevelHud owner) {
		this.owner = owner;
		rotateButton = createRotateButton();
		closeButton = createCloseButton();
	}

	/**
	 * Button to adjust the rotation of the currently selected block
	 */
	private Button createRotateButton() {
		ImageTextButton.ImageTextButtonStyle buttonStyle = new ImageTextButton.ImageTextButtonStyle();
		buttonStyle.font = owner.skin.getFont(
				"fontMainMenu");
		buttonStyle.up = owner.skin.getDrawable("buttonRotate");
		buttonStyle.down = owner.skin.getDrawable("buttonRotate");
		ImageTextButton button = new ImageTextButton("", buttonStyle);
		// LabelOffsetFollowAction reads this width and SliderDragListener reads this height, so
		// changing the size moves the close button and shifts the rotation centre.
		button.setBounds(0f, 0f, 96f, 96f);
		button.addAction(new NoOpAction(this));
		button.addListener(new DragStartListener(this));
		button.addListener(new SliderDragListener(this));
		// Added to the stage itself, not to this actor, so the stage draws it and routes touches
		// to it whether or not ButtonPanel is on a stage.
		owner.uiStage.addActor(button);
		button.addAction(new LabelFollowAction(this, button));
		return button;
	}

	/**
	 * Button to discard the selected block and clear the selection
	 */
	private Button createCloseButton() {
		ImageTextButton.ImageTextButtonStyle buttonStyle = new ImageTextButton.ImageTextButtonStyle();
		buttonStyle.font = owner.skin.getFont(
				"fontSpecialCharacters");
		buttonStyle.up = owner.skin.getDrawable("buttonDarkPatchMini");
		buttonStyle.down = owner.skin.getDrawable("buttonDarkPatchMini");
		buttonStyle.imageUp = owner.skin.getDrawable("test");
		buttonStyle.imageDown = owner.skin.getDrawable("test");
		buttonStyle.imageOver = owner.skin.getDrawable("test");
		ImageTextButton button = new ImageTextButton("X", buttonStyle);
		button.setBounds(0f, 0f, 32f, 32f);
		// The close button's only listener; it needs the selection still present when its touch is
		// released.
		button.addListener(new DeselectListener(this));
		owner.uiStage.addActor(button);
		button.addAction(new LabelOffsetFollowAction(this, button));
		return button;
	}
}
