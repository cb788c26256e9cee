/*
 * Saves progress, clears it, loads it back, and decodes the save file by reversing its encoding to
 * check that it holds JSON with star counts.
 */
package com.ixmeto.timefixtim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Base64Coder;

import org.junit.Test;

public class PlayerDataTest
{
	@Test
	public void progressIsSavedInTheGamesFormatAndLoadedAgain() throws Exception
	{
		MainGame game = GameRunner.start();
		String json = GameRunner.onGameThread(() -> {
			game.playerData.setCell(1, 2, 0, 0);
			game.playerData.find(1, 2).setStars(3);
			game.savePlayerData();
			game.playerData = new PlayerData();
			game.loadPlayerData();
			String saved = Gdx.files.local("save/player.dat").readString();
			// The file holds XOR-scrambled Base64, so xorChars is applied first and then the
			// Base64 is decoded.
			return new String(Base64Coder.decode(game.xorChars(saved.toCharArray())));
		});
		// The star count is read on the game thread, after loadPlayerData has replaced the cleared
		// data.
		assertEquals(3, GameRunner.onGameThread(() -> game.playerData.find(1, 2).getStars()).intValue());
		assertTrue(json, json.startsWith("{") && json.contains("stars"));
	}
}
