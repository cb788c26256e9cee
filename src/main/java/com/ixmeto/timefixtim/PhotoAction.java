package com.ixmeto.timefixtim;

import com.badlogic.gdx.graphics.Color;

class PhotoAction extends com.badlogic.gdx.scenes.scene2d.Action {

    final PhotoClickListener parent;

    PhotoAction(PhotoClickListener photoClickListener) {
        this.parent = photoClickListener;
    }

    @Override
    public boolean act(float delta) {
        // overlayGroup is set false before showShareDialog runs. The popup lasts 4 s at offset y
        // 100 and has no sound.
        parent.hud.overlayGroup.setVisible(false);
        parent.hud.showShareDialog(parent.hud.session.menuScreen.game.captureScreenshot());
        parent.hud.popupQueue.add(                        new TimedEffect("Picture taken!", parent.hud.assets.bigFont,                                        new Color(1f, 1f, 1f, 1f),
                1, 0f, 0f,                                4f, null, 0f, 100f, 1f,
                null, null));
        return true;
    }
}
