/*
 * Sets up the game: it creates the assets and the JSON serializer, loads player data from a local
 * save file, then shows the intro or the main menu. The save is JSON, Base64-encoded, with each
 * character XORed by a fixed value. loadPlayerData and savePlayerData apply these steps in
 * opposite order. The class also captures screenshots to external storage and forwards messages
 * and shutdown to the host listener.
 */
package com.ixmeto.timefixtim;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MainGame extends Game
{
	public GameListener listener;
	public PlayerData playerData;
	boolean skipIntro=false;
	IntroScreen introScreen;
	MainMenuScreen mainMenuScreen;
	Assets assets;
	Json json;
	FileHandle saveFile;

	public MainGame(GameListener listener)
	{
		super();
		this.listener = listener;
	}
	
	@Override
	public void create()
	{
		assets = new Assets();
		json = new Json();
		// With prototypes off, every field is written, even one that equals its default value.
		json.setUsePrototypes(false);

		playerData = new PlayerData();
		
		saveFile = Gdx.files.local("save/player.dat");
		loadPlayerData();

		introScreen = new IntroScreen(assets, this);
		
		if (skipIntro)
		{
			mainMenuScreen = new MainMenuScreen(assets, this);
			setScreen(mainMenuScreen);
		}
		else
		{
			setScreen(introScreen);
		}
	}
	
	public void loadPlayerData()
	{		
		if (saveFile.exists())
		{
			// Reading reverses saving: XOR the characters, Base64-decode the result, then parse
			// the JSON into PlayerData.
			playerData = json.fromJson(PlayerData.class, new String(Base64Coder.decode(xorChars(saveFile.readString().toCharArray()))));		
		}
		else
		{
			// When there is no save yet, the default PlayerData is written first and then read
			// back, so the file exists afterwards.
			saveFile.writeString(xorChars(Base64Coder.encode(json.toJson(playerData).getBytes())), false);
			playerData = json.fromJson(PlayerData.class, new String(Base64Coder.decode(xorChars(saveFile.readString().toCharArray()))));		
		}
	}
	
	public void savePlayerData()
	{
		saveFile.writeString(xorChars(Base64Coder.encode(json.toJson(playerData).getBytes())), false);
	}
	
	public String xorChars(char[] arg)
	{
		char[] result = new char[arg.length];
		
		for (int i=0;i<arg.length;i++)
		{
			// XOR with the same value undoes itself, so this one method both encodes and decodes.
			result[i] = (char) (116 ^ arg[i]);
		}
		return new String(result);
	}
	
	public ScreenshotResult captureScreenshot()
	{
		byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);		
		//Set the alpha to opaque.
		for(int i = 3; i < pixels.length; i += 4) 
		{
			pixels[i] = (byte) 0xff;
		}
		String screenshotFileName = "TimeFixTim/timeFixTim_" + new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss", Locale.UK).format(new Date())+".png";		
		Pixmap mainPixmap = new Pixmap(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), Pixmap.Format.RGBA8888);

		BufferUtils.copy(pixels, 0, mainPixmap.getPixels(), pixels.length);
		// getVersion() is 0 outside Android, so there the file is written whatever the storage
		// check says.
		if(Gdx.files.isExternalStorageAvailable() || Gdx.app.getVersion()==0)
		{
			PixmapIO.writePNG(Gdx.files.external(screenshotFileName), mainPixmap);
			return new ScreenshotResult(this, screenshotFileName, mainPixmap);
		}
		else
		{
			// On failure the pixmap is freed here and both result fields are null. On success it
			// is handed over undisposed.
			mainPixmap.dispose();
			return new ScreenshotResult(this, null, null);
		}
	}

	public void notifyMessage(String message)
	{
		if (listener != null)
			listener.onMessage(message);
	}
	
	public void shutdown()
	{
		if(Gdx.app.getVersion()!=0){
		listener.onFinish();
		}
		assets.dispose();
		Gdx.app.exit();
	}
}
